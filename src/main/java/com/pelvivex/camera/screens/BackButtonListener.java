/*
 * Click handler for the image screen's reply button; it returns to the previous screen by calling
 * popScreen on the shared game object.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class BackButtonListener extends ClickListener {
    final ImageScreen screen;

    BackButtonListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
