/*
 * Click handler for the help screen's Back button; each click asks the shared CameraFiles.game to
 * pop the current screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class HelpBackListener extends ClickListener {
    final HelpScreen screen;

    HelpBackListener(HelpScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
