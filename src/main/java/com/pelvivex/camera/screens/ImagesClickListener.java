/*
 * Click handler for the menu's Images button. It pushes a PagedGallery of the image directory,
 * built with 4, 4 and a FileOptionsMenu bound to this listener, on top of the current screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class ImagesClickListener extends ClickListener {
    final MenuScreen owner;

    ImagesClickListener(MenuScreen menu) {
        this.owner = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        PagedGallery screen = new PagedGallery(CameraFiles.imageDir(), 4, 4, new FileOptionsMenu(this));
        CameraFiles.game.pushScreen(screen);
    }
}
