package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Deletes the selected file, then calls reload on the gallery and closes the options window.
 */
class DeleteAndRefreshListener extends ClickListener {
    final FileOptionsMenu owner;
    private final FileHandle file;
    private final PagedGallery panel;
    private final Window win;

    DeleteAndRefreshListener(FileOptionsMenu owner,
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
        // The delete must run before panel.reload(), so whatever that call reads already lacks
        // the file.
        file.delete();
        panel.reload();
        win.remove();
    }
}
