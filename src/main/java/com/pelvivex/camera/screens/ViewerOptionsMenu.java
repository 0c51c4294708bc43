/*
 * Viewer-side counterpart of FileOptionsMenu: when a PagedGallery thumbnail is selected it opens
 * an options window for that image. View pushes an ImageViewScreen that can step through the
 * gallery's files. Delete removes the file and reloads the panel, Share hands the file to
 * CameraGame.share, and Back only closes the window. The skin is read from the MenuScreen behind
 * the owning OpenViewerListener.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

class ViewerOptionsMenu implements ThumbnailListener {
    final OpenViewerListener owner;

    /**
     * Shows a window with the selected image and its view, delete, share and back options.
     */
    @Override
    public void onSelect(final PagedGallery panel, Stage stage, TextureRegion tex, final FileHandle file) {
        final Window win = new Window("options", owner.owner.skin);
        TextButton delete = new TextButton("Delete", owner.owner.skin);
        TextButton view = new TextButton("View", owner.owner.skin);
        TextButton share = new TextButton("Share", owner.owner.skin);
        TextButton back = new TextButton("Back", owner.owner.skin);
        share.addListener(new ViewerDeleteFileListener(this, file, win));
        // Unlike the other listeners, the View listener does not get the window, so the options
        // window stays on the gallery's stage after the viewer is pushed.
        view.addListener(new ViewNextFileListener(this, panel, file));
        delete.addListener(new ViewerDeleteAndRefreshListener(this, file, panel, win));
        back.addListener(new ViewerCloseListener(this, win));
        win.add(new Image(tex)).fill().expand().pad(4).row();
        win.add(view).size(90, 30).pad(4).row();
        win.add(delete).size(90, 30).pad(4).row();
        win.add(share).size(90, 30).pad(4).row();
        win.add(back).size(90, 30).pad(4).row();
        float w = stage.getWidth();
        float h = stage.getHeight();
        // Same layout as FileOptionsMenu: three quarters of the stage, centred with a 12.5% margin
        // on each side.
        win.setBounds(w * 0.125f, h * 0.125f, w * 0.75f, h * 0.75f);
        stage.addActor(win);
    }

    ViewerOptionsMenu(OpenViewerListener owner) {
        this.owner = owner;
    }
}
