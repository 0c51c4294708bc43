/*
 * Saves the gallery canvas as a new strip PNG. It snapshots the canvas to a pixmap, writes it,
 * registers the file through CameraGame.scanFile, then pushes an ImageViewScreen showing the saved
 * strip with a message.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;

class SaveStripListener extends ClickListener {
    final GalleryScreen owner;

    SaveStripListener(GalleryScreen galleryScreen) {
        owner = galleryScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Pixmap pix = owner.canvas.snapshot();
        FileHandle file = CameraFiles.newStripFile();
        // Written before scanFile and the viewer receive the handle, so both get the finished
        // PNG.
        PixmapIO.writePNG(file, pix);
        // The pixmap is needed only for the write and is disposed right after it.
        pix.dispose();
        CameraGame.scanFile(file);
        ImageViewScreen message = new ImageViewScreen(file, "Strip saved sucessfully. Share it with your friends!");
        CameraFiles.game.pushScreen(message);
    }
}
