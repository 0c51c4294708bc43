package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PreviousPageListener extends ClickListener {
    final PagedGallery owner;

    PreviousPageListener(PagedGallery pagedGallery) {
        owner = pagedGallery;
    }

    /**
     * Goes back one page. prevPage stops at the first page.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.prevPage();
    }
}
