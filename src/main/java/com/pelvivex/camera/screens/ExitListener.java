package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class ExitListener extends ClickListener {
    final ImageViewScreen owner;

    ExitListener(ImageViewScreen imageViewScreen) {
        owner = imageViewScreen;
    }

    /**
     * Pops the game's screen stack. Unlike ConfirmListener, nothing is shared on this path.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
