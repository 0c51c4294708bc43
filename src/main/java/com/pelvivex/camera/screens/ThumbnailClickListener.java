/*
 * Click handler for one thumbnail in PagedGallery; it forwards the gallery, its stage, the texture
 * shown and the original file to the gallery's ThumbnailListener.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThumbnailClickListener extends ClickListener {
    final PagedGallery owner;
    private final TextureRegion region;
    private final FileHandle file;

    ThumbnailClickListener(PagedGallery pagedGallery, TextureRegion textureRegion, FileHandle file) {
        owner = pagedGallery;
        this.region = textureRegion;
        this.file = file;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // owner.listener is read at click time, so a replaced listener takes effect.
        owner.listener.onSelect(owner, owner.stage, region, file);
    }
}
