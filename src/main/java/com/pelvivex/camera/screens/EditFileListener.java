/*
 * Edit button of the file options window: a click swaps the current screen for an ImageScreen
 * opened on the chosen file, then removes the options window.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class EditFileListener extends ClickListener {
    final FileOptionsMenu owner;
    private final FileHandle file;
    private final Window win;

    EditFileListener(FileOptionsMenu owner, FileHandle file, Window win) {
        this.owner = owner;
        this.file = file;
        this.win = win;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // popScreen runs before pushScreen, so the new ImageScreen takes the place of the current
        // screen rather than sitting above it.
        CameraFiles.game.popScreen();
        CameraFiles.game.pushScreen(new ImageScreen(file));
        win.remove();
    }
}
