/*
 * Click handler for the menu's Image Editor button; each click constructs a new ImageScreen and
 * hands it to CameraFiles.game.pushScreen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class ImageEditorListener extends ClickListener {
    final MenuScreen2 screen;

    ImageEditorListener(MenuScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.pushScreen(new ImageScreen());
    }
}
