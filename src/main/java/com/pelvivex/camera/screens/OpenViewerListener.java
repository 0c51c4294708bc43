/*
 * Opens the strip viewer: a click pushes a PagedGallery over CameraFiles.stripDir(), built with
 * arguments 4 and 4, whose thumbnail selections go to a ViewerOptionsMenu holding this listener.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class OpenViewerListener extends ClickListener {
    final MenuScreen owner;

    OpenViewerListener(MenuScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PagedGallery dialog = new PagedGallery(CameraFiles.stripDir(), 4, 4, new ViewerOptionsMenu(this));
        CameraFiles.game.pushScreen(dialog);
    }
}
