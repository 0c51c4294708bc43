package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ClearListener extends ClickListener {
    final ImageViewScreen owner;

    ClearListener(ImageViewScreen imageViewScreen) {
        owner = imageViewScreen;
    }

    /**
     * Calls CameraGame.rate, which rates the app and does not depend on the viewer's current file.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.rate();
    }
}
