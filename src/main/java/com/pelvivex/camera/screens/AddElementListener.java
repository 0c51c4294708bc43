package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.panel.FileExplorerDialog;

/**
 * Opens a file picker; the chosen file is added to the collage.
 */
class AddElementListener extends ClickListener {
    final GalleryScreen owner;

    AddElementListener(GalleryScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A new dialog per click is stored on the screen, so ElementChosenListener can remove the
        // one that is open.
        owner.popupGallery = new FileExplorerDialog("gallery", CameraFiles.skin, new ElementChosenListener(this));
        float winWidth = owner.stage.getWidth() * 0.8f;
        owner.popupGallery.setWidth(winWidth);
        owner.popupGallery.setHeight(200);
        // 80% of the stage width, centred: a 440 x 680 stage gives 352 wide at x = 44, y = 240.
        owner.popupGallery.setX((owner.stage.getWidth() - winWidth) / 2);
        owner.popupGallery.setY((owner.stage.getHeight() - 200) / 2);
        owner.stage.addActor(owner.popupGallery);
    }
}
