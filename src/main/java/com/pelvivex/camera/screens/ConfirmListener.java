/*
 * Click handler for an ImageViewScreen that shares the screen's file. The file is read from owner
 * at click time, so it is whatever file the screen holds then.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ConfirmListener extends ClickListener {
    final ImageViewScreen owner;

    ConfirmListener(ImageViewScreen imageViewScreen) {
        owner = imageViewScreen;
    }

    /**
     * Shares the viewer's current file. The viewer stays open.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.share(owner.file);
    }
}
