/*
 * Click listener that MenuScreen2 attaches to its Setting button, holding a reference to that menu
 * screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingListener extends ClickListener {
    final MenuScreen2 screen;

    SettingListener(MenuScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
