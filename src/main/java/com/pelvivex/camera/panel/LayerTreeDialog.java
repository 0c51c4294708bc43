/*
 * Builds a window showing a page's layers as a tree: a root node, one numbered node per
 * CaptureGroup from page.getSprites, and under each a row per PanelItem. Each row has a 48 px
 * thumbnail and up, down, flip and remove buttons. Every button gets a listener holding the row's
 * node, the photo and, for moves, its group and layer node, so one click edits both the tree and
 * the scene graph. indexOfChild lets the move listeners find a row's position, and the OK button
 * removes the window.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.SnapshotArray;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.comic.PageRenderer;
import com.pelvivex.camera.comic.PanelItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class LayerTreeDialog extends Window {
    public LayerTreeDialog(String title, Skin skin, final PageRenderer page) {
        super(title, skin);

        Table table = new Table();
        table.setFillParent(true);

        add(table).fill().expand();

        Tree tree = new Tree(skin);

        table.add(new ScrollPane(tree, skin)).fill().expand().pad(20).row();

        TextButton closeButton = new TextButton("OK", skin);
        closeButton.addListener(new CloseListener(this));
        table.add(closeButton).size(90, 30).padBottom(15);

        Label root = new Label("root", skin);
        Tree.Node rootNode = new Tree.Node(root) {};
        tree.add(rootNode);

        int i = 1;
        // The unchecked cast needs getSprites to hold only CaptureGroup elements, or iteration
        // throws ClassCastException. Layers are labelled from 1 in iteration order.
        for (CaptureGroup group : (Collection<CaptureGroup>) page.getSprites()) {
            Label layerLabel = new Label("" + i, skin);
            Tree.Node layerNode = new Tree.Node(layerLabel) {};
            rootNode.add(layerNode);
            i++;

            SnapshotArray<Actor> children = group.getChildren();
            ArrayList<PanelItem> photos = new ArrayList<PanelItem>();

            // Only PanelItem children get rows; any other actor in the group is left out of the
            // tree.
            for (Actor actor : children) {
                if (actor instanceof PanelItem) {
                    PanelItem photo = (PanelItem) actor;
                    photos.add(photo);
                }
            }

            // Rows follow PanelItem's natural ordering, which is the order the up and down buttons
            // then step through.
            Collections.sort(photos);

            for (final PanelItem p : photos) {
                Image image = new Image(p.getDrawable());
                Table subTable = new Table();
                // The thumbnail is stretched to 48 by 48 whatever the photo's aspect ratio.
                subTable.add(image).size(48);
                image.setSize(48, 48);
                image.setScaling(Scaling.stretch);

                final Tree.Node photoNode = new Tree.Node(subTable) {};
                layerNode.add(photoNode);


                Image upIconImage = new Image(CameraFiles.editAtlas.findRegion("arrow-up"));
                Button upIcon = new Button(upIconImage, skin);
                upIcon.addListener(new MoveUpListener(this, layerNode, photoNode, p, group));

                Image downIconImage = new Image(CameraFiles.editAtlas.findRegion("arrow-down"));
                Button downIcon = new Button(downIconImage, skin);
                downIcon.addListener(new MoveDownListener(this, layerNode, photoNode, p, group));

                Image flipIconImage = new Image(CameraFiles.editAtlas.findRegion("tab"));
                Button flipIcon = new Button(flipIconImage, skin);
                // The flip listener gets the thumbnail too, so the row's image mirrors along with
                // the photo.
                flipIcon.addListener(new FlipListener(this, image, p));

                Image removeIconImage = new Image(CameraFiles.editAtlas.findRegion("close"));
                Button removeIcon = new Button(removeIconImage, skin);
                removeIcon.addListener(new RemoveListener(this, photoNode, p));

                subTable.add(upIcon).size(40).pad(4);
                subTable.add(downIcon).size(40).pad(4);
                subTable.add(flipIcon).size(40).pad(4);
                subTable.add(removeIcon).size(40).pad(4);
            }
        }

        // Opens every layer node so all photo rows show at once.
        tree.expandAll();
    }

    /**
     * Index of child among parent's direct children, compared by identity, or -1.
     */
    static int indexOfChild(Tree.Node parent, Tree.Node child) {
        Array<Tree.Node> children = parent.getChildren();

        // Matches by identity, so an equal but distinct node is not found.
        for(int i = 0; i < children.size; i++) {
            if(child == children.get(i))
                return i;
        }

        return -1;
    }
}
