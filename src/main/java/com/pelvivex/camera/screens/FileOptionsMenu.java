/*
 * Reacts to a thumbnail selection in a PagedGallery by opening an options window for that image.
 * Each button gets its own listener that holds this menu, the file and the window, so any of them
 * can close the window; the delete listener also gets the gallery panel so it can reload it. The
 * skin comes from the screen behind the owning click listener.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

class FileOptionsMenu implements ThumbnailListener {
    final ImagesClickListener owner;

    FileOptionsMenu(ImagesClickListener owner) {
        this.owner = owner;
    }

    /**
     * Shows a window with the selected image and its edit, delete, share and back options.
     */
    @Override
    public void onSelect(final PagedGallery panel, Stage stage, TextureRegion tex, final FileHandle file) {
        final Window win = new Window("options", owner.owner.skin);
        TextButton delete = new TextButton("Delete", owner.owner.skin);
        TextButton edit = new TextButton("Edit", owner.owner.skin);
        TextButton share = new TextButton("Share", owner.owner.skin);
        TextButton back = new TextButton("Back", owner.owner.skin);
        // The Share button is wired to DeleteFileListener, whose click passes the file to
        // CameraGame.share.
        share.addListener(new DeleteFileListener(this, file, win));
        edit.addListener(new EditFileListener(this, file, win));
        delete.addListener(new DeleteAndRefreshListener(this, file, panel, win));
        back.addListener(new CloseWindowListener(this, win));
        win.add(new Image(tex)).fill().expand().pad(4).row();
        win.add(edit).size(90, 30).pad(4).row();
        win.add(delete).size(90, 30).pad(4).row();
        win.add(share).size(90, 30).pad(4).row();
        win.add(back).size(90, 30).pad(4).row();
        float w = stage.getWidth();
        float h = stage.getHeight();
        // Centres a window three quarters of the stage's size: a 440 x 680 stage gives 330 x 510
        // at (55, 85).
        win.setBounds(w * 0.125f, h * 0.125f, w * 0.75f, h * 0.75f);
        stage.addActor(win);
    }
}
