/*
 * Click handler for the menu's Work Manager button; each click creates a fresh MenuScreen and
 * pushes it through CameraFiles.game.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class WorkManagerListener extends ClickListener {
    final MenuScreen2 screen;

    WorkManagerListener(MenuScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.pushScreen(new MenuScreen());
    }
}
