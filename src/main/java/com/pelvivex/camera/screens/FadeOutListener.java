package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FadeOutListener extends ClickListener {
    final ImageViewScreen owner;
    private final Window window;

    FadeOutListener(ImageViewScreen imageViewScreen, Window window) {
        owner = imageViewScreen;
        this.window = window;
    }

    /**
     * Same dismissal as CloseWindowListener2 but with no sharing: a one-second fade,
     * then the window is removed.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        window.addAction(Actions.sequence(Actions.fadeOut(1.f), Actions.removeActor()));
    }
}
