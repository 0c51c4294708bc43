/*
 * Handles a picked file for ImageScreen. It shows a waiting dialog, then copies the file into the
 * image directory on a CopyThread. PostCopyRunnable later makes the copy the current file and
 * removes the dialog.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.platform.ResultListener;
import com.pelvivex.camera.panel.ProcessingDialog;

import java.io.File;

class ImportListener implements ResultListener {
    final ImageScreen screen;

    ImportListener(ImageScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onSelect(FileHandle file) {
        // The copy keeps the source's name, so a file with the same name already in the image
        // directory becomes the target.
        FileHandle external = Gdx.files.external(CameraFiles.imageDir() + File.separator + file.name());
        // Clearing currentFile keeps resume from selecting an old file while the copy runs.
        screen.currentFile = null;
        ProcessingDialog processingDialog = new ProcessingDialog("waiting", CameraFiles.skin);
        float w = screen.stage.getWidth();
        // The dialog is centred, 80% of the stage width and 200 pixels tall. For example, a
        // 1000x800 stage puts it at (100, 300) with size 800x200.
        processingDialog.setBounds(w * 0.1f, (screen.stage.getHeight() - 200f) / 2f, w * 0.8f, 200f);
        screen.stage.addActor(processingDialog);
        CopyThread runner = new CopyThread(this, file, external, processingDialog);
        // The copy runs off the render thread, so the screen keeps drawing the dialog meanwhile.
        runner.start();
    }

    @Override
    public void onClose() {
    }
}
