/*
 * Keeps the image screen in step with its file strip: each selection becomes the preview and the
 * current file, which the edit and replace buttons then read.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelvivex.camera.panel.FileSelectCallback;

class GalleryListener implements FileSelectCallback {
    final ImageScreen screen;

    GalleryListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSelected(TextureRegion region, FileHandle file) {
        screen.setPreview(region);
        screen.currentFile = file;
    }
}
