/*
 * Click handler created with a GalleryScreen; a click pops the top of the game's screen stack
 * through CameraFiles.game.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class ActionClickListener2 extends ClickListener {
    final GalleryScreen owner;

    ActionClickListener2(GalleryScreen galleryScreen) {
        owner = galleryScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraFiles.game.popScreen();
    }
}
