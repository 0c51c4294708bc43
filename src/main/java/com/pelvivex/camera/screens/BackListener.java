/*
 * Back-button handler for PagedGallery: a click pops the game's screen stack through
 * CameraFiles.game, the same action ExitListener performs for the image viewer.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class BackListener extends ClickListener {
    final PagedGallery owner;

    BackListener(PagedGallery pagedGallery) {
        owner = pagedGallery;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
