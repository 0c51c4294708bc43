/*
 * On click, removes the layer dialog from its stage; the dialog is held only for that call.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final LayerTreeDialog dialog;

    CloseListener(LayerTreeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.dialog.remove();
    }
}
