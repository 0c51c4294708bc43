/*
 * Click handler for a GalleryScreen button. It creates a new ImageScreen with the flag true and
 * pushes it onto the game's screen stack rather than replacing the current screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class NewScreenListener extends ClickListener {

    final GalleryScreen owner;
    NewScreenListener(GalleryScreen galleryScreen) {
        owner=galleryScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        ImageScreen image = new ImageScreen(true);
        CameraFiles.game.pushScreen(image);
    }
}
