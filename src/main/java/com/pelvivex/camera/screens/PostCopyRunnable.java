/*
 * Runs on the render thread after a copy finishes. It makes the copied file the image screen's
 * current file, shows its texture from the strip as the preview, and removes the waiting dialog.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.panel.ProcessingDialog;

class PostCopyRunnable implements Runnable {
    final CopyThread thread;
    private final FileHandle target;
    private final ProcessingDialog dialog;

    PostCopyRunnable(CopyThread thread, FileHandle target, ProcessingDialog processingDialog) {
        this.thread = thread;
        this.target = target;
        dialog = processingDialog;
    }

    @Override
    public void run() {
        thread.importer.screen.currentFile = target;
        // The strip is looked up through the copy thread's ImportListener, which links back to the
        // same screen that started the import.
        thread.importer.screen.setPreview(thread.importer.screen.gallery.selectFile(thread.importer.screen.currentFile));
        dialog.remove();
    }
}
