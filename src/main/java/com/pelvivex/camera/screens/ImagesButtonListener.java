/*
 * Click handler for the image screen's images button; it calls CameraGame.pickImage, whatever the
 * click position.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ImagesButtonListener extends ClickListener {
    final ImageScreen screen;

    ImagesButtonListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.pickImage();
    }
}
