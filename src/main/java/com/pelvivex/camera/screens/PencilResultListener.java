/*
 * Receives the file produced after the pencil button's request and adds it to the GalleryScreen
 * canvas, passing false as addFile's second argument.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.platform.FileCallback;

class PencilResultListener implements FileCallback {
    final PencilListener owner;

    PencilResultListener(PencilListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(FileHandle target) {
        owner.owner.canvas.addFile(target, false);
    }
}
