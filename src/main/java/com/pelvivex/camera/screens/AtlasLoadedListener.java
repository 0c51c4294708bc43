package com.pelvivex.camera.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvivex.camera.panel.AtlasItemCallback;

class AtlasLoadedListener implements AtlasItemCallback {
    final GalleryScreen owner;

    AtlasLoadedListener(GalleryScreen galleryScreen) {
        owner = galleryScreen;
    }

    /**
     * Adds the chosen atlas region to the canvas, then calls remove() on the gallery bar.
     */
    @Override
    public void onSelected(TextureAtlas atlas, String regionName) {
        owner.canvas.addRegion(atlas, regionName);
        owner.galleryBar.remove();
    }
}
