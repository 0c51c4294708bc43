package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ShareListener extends ClickListener {
    final MenuScreen2 screen;

    ShareListener(MenuScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The share icon button calls the static CameraGame.shareLink; no menu state is used.
        CameraGame.shareLink();
    }
}
