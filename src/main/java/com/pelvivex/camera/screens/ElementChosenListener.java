/*
 * Callback handed to the file explorer by AddElementListener. The chosen file is added to the
 * GalleryScreen canvas and the explorer popup is removed; only the file handle is used.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.pelvivex.camera.panel.FileSelectCallback;

class ElementChosenListener implements FileSelectCallback {
    final AddElementListener owner;

    ElementChosenListener(AddElementListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(TextureRegion tex, FileHandle file) {
        owner.owner.canvas.addFile(file);
        owner.owner.popupGallery.remove();
    }
}
