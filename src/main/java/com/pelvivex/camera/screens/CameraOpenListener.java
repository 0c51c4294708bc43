/*
 * Click handler on the home menu that builds a new HelpScreen with the shared skin and pushes it
 * onto the game's screens, so each click creates a fresh HelpScreen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class CameraOpenListener extends ClickListener {
    final MenuScreen2 home;

    CameraOpenListener(MenuScreen2 home) {
        this.home = home;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        HelpScreen helpScreen = new HelpScreen(CameraFiles.skin);
        CameraFiles.game.pushScreen(helpScreen);
    }
}
