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
     * Calls CameraGame.resetThumbs, which acts game-wide and not only on the viewer's current
     * file.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.resetThumbs();
    }
}
