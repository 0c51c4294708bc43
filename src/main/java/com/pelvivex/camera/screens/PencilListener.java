/*
 * Pencil toolbar button: a click calls CameraGame.requestText with 200 and 19 and hands it a
 * PencilResultListener, which adds the resulting file to the canvas.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class PencilListener extends ClickListener {
    final GalleryScreen owner;

    PencilListener(GalleryScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.requestText(new PencilResultListener(this), 200, 19);
    }
}
