package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Viewer twin of DeleteAndRefreshListener: it deletes the file, calls reload on the gallery, then
 * closes the options window.
 */
class ViewerDeleteAndRefreshListener extends ClickListener {
    final ViewerOptionsMenu owner;
    private final FileHandle file;
    private final PagedGallery panel;
    private final Window win;

    ViewerDeleteAndRefreshListener(ViewerOptionsMenu owner,
                                   FileHandle file,
                                   PagedGallery panel,
                                   Window win) {
        this.owner = owner;
        this.file = file;
        this.panel = panel;
        this.win = win;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The delete runs before panel.reload(), so that call sees the directory without the
        // file.
        file.delete();
        panel.reload();
        win.remove();
    }
}
