/*
 * Click handler bound to one ImageViewScreen and one Window. The screen supplies the file to
 * share, and the window is the actor that is faded and removed afterwards.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class CloseWindowListener2 extends ClickListener {
    final ImageViewScreen owner;
    /**
     * Held so the fade-and-remove sequence targets this window, whichever actor fired the click.
     */
    private final Window window;

    CloseWindowListener2(ImageViewScreen imageViewScreen, Window window) {
        owner = imageViewScreen;
        this.window = window;
    }

    /**
     * Shares the viewed file first. The window then fades out over one second and
     * removes itself.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.share(owner.file);
        window.addAction(Actions.sequence(Actions.fadeOut(1.f), Actions.removeActor()));
    }
}
