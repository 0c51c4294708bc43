/*
 * Opens a properties dialog listing the gallery canvas's slots, sized and placed relative to the
 * gallery's stage.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.panel.LayerTreeDialog;

class PropertiesClickListener extends ClickListener {
    final GalleryScreen owner;

    PropertiesClickListener(GalleryScreen galleryScreen) {
        owner = galleryScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        LayerTreeDialog dialog = new LayerTreeDialog("properties", CameraFiles.skin, owner.canvas.getSlots());
        float width = owner.stage.getWidth();
        dialog.setWidth(0.8f * width);
        dialog.setHeight(450);
        dialog.setX(width * 0.1f);
        // An x of 10% with an 80% width centres the dialog horizontally. Vertically the 450-high
        // dialog is centred and then raised by 40; with stage height 800, y is 40 + 175 = 215.
        dialog.setY(40 + (owner.stage.getHeight() - 450) / 2);
        owner.stage.addActor(dialog);
    }
}
