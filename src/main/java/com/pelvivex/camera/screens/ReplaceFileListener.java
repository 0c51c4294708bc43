/*
 * Swaps the current image with the file of the same name in the photo directory, using a backup
 * file next to the current image so that neither version is lost during the swap.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

import java.io.File;

class ReplaceFileListener extends ClickListener {
    final ImageScreen screen;

    ReplaceFileListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // currentFile must be non-null here; both exists checks come after this lookup.
        FileHandle target = Gdx.files.external(CameraFiles.photoDir() + File.separator + screen.currentFile.name());
        // Nothing happens unless both files exist.
        if (screen.currentFile.exists() && target.exists()) {
            String bakPath = screen.currentFile.path() + "tmp";
            FileHandle bakFile = Gdx.files.external(bakPath);
            target.copyTo(bakFile);
            screen.currentFile.copyTo(target);
            screen.currentFile.delete();
            // Renaming the backup into the freed name completes the swap. For example, photo A and
            // image B end up with B in the photo directory and A in the image directory.
            bakFile.file().renameTo(screen.currentFile.file());
            screen.setPreview(screen.gallery.selectFile(screen.currentFile));
        }
    }
}
