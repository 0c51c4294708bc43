/*
 * Click handler for the image screen's insert button. In pick mode it hands the current file back
 * to the gallery screen below; otherwise it opens frame selection for that file.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class EditButtonListener extends ClickListener {
    final ImageScreen screen;

    EditButtonListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if(screen.pickMode) {
            // Popping first makes the screen below current, and the next line casts it to
            // GalleryScreen; any other screen there would throw ClassCastException.
            CameraFiles.game.popScreen();
            ((GalleryScreen) CameraFiles.game.getScreen()).loadFile(screen.currentFile);
        } else {
            FrameSelectionScreen selection = new FrameSelectionScreen(screen.currentFile);
            CameraFiles.game.setScreen(selection);
        }
    }
}
