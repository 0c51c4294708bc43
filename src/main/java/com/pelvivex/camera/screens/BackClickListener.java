/*
 * Click handler for MenuScreen's Back button; it leaves the menu by calling popScreen on the
 * shared game object.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class BackClickListener extends ClickListener {
    final MenuScreen menu;

    BackClickListener(MenuScreen menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
