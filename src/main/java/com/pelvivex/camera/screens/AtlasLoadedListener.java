package com.pelvivex.camera.screens;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.pelvivex.camera.panel.AtlasItemCallback;

class AtlasLoadedListener implements AtlasItemCallback {
    final GalleryScreen owner;

    AtlasLoadedListener(GalleryScreen galleryScreen) {
        owner = galleryScreen;
    }

    /**
     * Applies the chosen atlas region to the file list, then calls remove() on the gallery bar.
     */
    @Override
    public void onSelected(TextureAtlas atlas, String regionName) {
        owner.fileList.addRegion(atlas, regionName);
        owner.galleryBar.remove();
    }
}
