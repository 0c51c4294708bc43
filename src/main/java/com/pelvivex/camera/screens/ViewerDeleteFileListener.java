/*
 * Share button of the viewer options window: a click hands the file to CameraGame.share and then
 * removes the window. ViewerOptionsMenu binds the file and window at construction, one listener
 * per window opened.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraGame;

class ViewerDeleteFileListener extends ClickListener {
    final ViewerOptionsMenu owner;
    private final FileHandle file;
    private final Window win;

    ViewerDeleteFileListener(ViewerOptionsMenu owner, FileHandle file, Window win) {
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
