/*
 * Wired to the Share button by FileOptionsMenu: a click passes the file to CameraGame.share and
 * then removes the options window. The file and window are bound at construction, one listener per
 * window opened.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class DeleteFileListener extends ClickListener {
    final FileOptionsMenu owner;
    private final FileHandle file;
    private final Window win;

    DeleteFileListener(FileOptionsMenu owner, FileHandle file, Window win) {
        this.owner = owner;
        this.file = file;
        this.win = win;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CameraGame.share(file);
        win.remove();
    }
}
