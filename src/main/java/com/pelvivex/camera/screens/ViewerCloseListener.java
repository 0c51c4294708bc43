/*
 * Back button of the viewer options window: a click removes the window from the stage and does
 * nothing else, so the PagedGallery screen underneath stays in place.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ViewerCloseListener extends ClickListener {
    final ViewerOptionsMenu owner;
    private final Window win;

    ViewerCloseListener(ViewerOptionsMenu owner, Window win) {
        this.owner = owner;
        this.win = win;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        win.remove();
    }
}
