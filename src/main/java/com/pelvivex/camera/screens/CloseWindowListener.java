/*
 * Back button of the file options window: removing the window from the stage is its only effect,
 * so the gallery beneath stays as it was.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseWindowListener extends ClickListener {
    final FileOptionsMenu owner;
    private final Window win;

    CloseWindowListener(FileOptionsMenu owner, Window win) {
        this.owner = owner;
        this.win = win;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        win.remove();
    }
}
