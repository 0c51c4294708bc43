/*
 * Background thread that copies an imported file into the image directory with
 * CameraGame.exportFile. It then hands the UI update to the render thread through postRunnable,
 * because scene2d actors are updated on that thread.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraGame;
import com.pelvivex.camera.panel.ProcessingDialog;

class CopyThread extends Thread {
    final ImportListener importer;
    private final FileHandle source;
    private final FileHandle target;
    private final ProcessingDialog dialog;
    CopyThread(ImportListener importer, FileHandle file, FileHandle external, ProcessingDialog processingDialog) {
        this.importer = importer;
        source = file;
        target = external;
        dialog = processingDialog;
    }

    @Override
    public void run() {
        CameraGame.exportFile(source, target);
        // The runnable is posted only after exportFile returns, so the preview refresh and the
        // dialog removal follow the copy.
        Gdx.app.postRunnable(new PostCopyRunnable(this, target, dialog));
    }
}
