/*
 * On click, deletes a photo from the layer dialog and the page alike by removing its tree node and
 * its actor from their parents; the dialog stays open.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.comic.PanelItem;

class RemoveListener extends ClickListener {
    final LayerTreeDialog dialog;
    private final Tree.Node node;
    private final PanelItem photo;

    RemoveListener(LayerTreeDialog dialog, Tree.Node node, PanelItem photo) {
        this.dialog = dialog;
        this.node = node;
        this.photo = photo;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        node.remove();
        photo.remove();
    }
}
