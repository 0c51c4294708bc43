/*
 * Handles the bubble option of the element menu: it opens an atlas gallery bar built from
 * CameraFiles.dialogAtlas on the GalleryScreen behind the menu, then removes the menu window.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class BubbleChoiceListener extends ClickListener {
    final ElementMenuListener owner;
    private final Window optionsMenu;

    BubbleChoiceListener(ElementMenuListener owner, Window optionsMenu) {
        this.owner = owner;
        this.optionsMenu = optionsMenu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // owner.owner is the GalleryScreen, reached through the ElementMenuListener that built
        // this listener.
        owner.owner.addGalleryBar(CameraFiles.dialogAtlas);
        optionsMenu.remove();
    }
}
