/*
 * On click, moves a photo one row down in its layer's tree node and reinserts it into its group at
 * getZOrder() - 1, a lower child index that draws earlier. The last row does nothing.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.comic.PanelItem;

class MoveDownListener extends ClickListener {
    final LayerTreeDialog dialog;
    private final Tree.Node parentNode;
    private final Tree.Node node;
    private final PanelItem photo;
    private final CaptureGroup group;

    MoveDownListener(LayerTreeDialog dialog, Tree.Node parentNode, Tree.Node node, PanelItem photo, CaptureGroup group) {
        this.dialog = dialog;
        this.parentNode = parentNode;
        this.node = node;
        this.photo = photo;
        this.group = group;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        int i = LayerTreeDialog.indexOfChild(parentNode, node);

        if (i < parentNode.getChildren().size - 1) {
            i = i + 1;
            // The node leaves the list before insert: for rows [a, b, c] with b at 1, removal
            // gives [a, c], and inserting at 2 gives [a, c, b].
            node.remove();
            parentNode.insert(i, node);

            int z = photo.getZOrder() - 1;

            photo.remove();

            group.addActorAt(z, photo);
        }
    }
}
