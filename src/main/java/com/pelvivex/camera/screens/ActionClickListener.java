/*
 * Click handler for the home menu that starts the comment action through CameraGame.comment,
 * whatever the click position.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ActionClickListener extends ClickListener {
    final MenuScreen2 home;

    ActionClickListener(MenuScreen2 home) {
        this.home = home;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.comment();
    }
}
