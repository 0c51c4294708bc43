/*
 * Click handler for the gallery's Next button; all paging logic, including the thumbnail and label
 * refresh, lives in PagedGallery.nextPage.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NextPageListener extends ClickListener {
    final PagedGallery owner;

    NextPageListener(PagedGallery pagedGallery) {
        owner = pagedGallery;
    }

    /**
     * Advances one page. nextPage clamps at the last page.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.nextPage();
    }
}
