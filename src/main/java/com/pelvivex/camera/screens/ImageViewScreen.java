/*
 * Full-screen viewer for one image file, with a small toolbar in the top-right corner. The preview
 * Image fills a root table and carries a GestureListener that calls back into this screen.
 * showNext and showPrevious ask the FileProvider for a file and rebuild the preview through the
 * loader. One constructor allows cycling; the other has no provider and shows a message window
 * with Share and Cancel buttons. The loader is replaced on resume and disposed with the screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.image.ImageLoader;

public class ImageViewScreen extends BaseScreen {
    // image actor filling the root table
    private Image preview;
    /**
     * Supplies every texture region shown here; resume replaces the instance, so regions from the
     * old one are not reused.
     */
    private ImageLoader loader = new ImageLoader();
    // currently loaded
    FileHandle file;
    Table root;
    /**
     * Null when the screen is built with a message, so showNext and showPrevious then do nothing.
     */
    private FileProvider cycler;

    public ImageViewScreen(FileHandle file, final FileProvider cycler) {
        this.cycler = cycler;
        root = new Table();
        root.setFillParent(true);
        stage.addActor(root);
        this.file = file;
        // loadImage must run before root.add, because it creates the preview actor that is added.
        loadImage(file);
        root.add(preview).fill().expand();
        addToolbar();
    }

    public ImageViewScreen(FileHandle file, String message) {
        // no cycling allowed here
        this.cycler = null;
        root = new Table();
        root.setFillParent(true);
        stage.addActor(root);
        this.file = file;
        loadImage(file);
        root.add(preview).fill().expand();
        addToolbar();
        showMessage(message);
    }

    private void showMessage(String message) {
        Window win = new Window("", CameraFiles.skin);
        float w = stage.getWidth();
        float h = stage.getHeight();
        // A window 80% wide and half high: a 440 x 680 stage gives 352 x 340 at (44, 170).
        win.setBounds(w * 0.1f, h * 0.25f, w * 0.8f, h * 0.5f);
        stage.addActor(win);

        Label label = new Label(message, CameraFiles.skin);
        label.setWrap(true);
        label.setAlignment(Align.center);
        // colspan(2) lets the label span both button cells in the row below it.
        win.add(label).pad(20).fill().expand().colspan(2).row();

        TextButton cancel = new TextButton("Cancel", CameraFiles.skin);
        TextButton share = new TextButton("Share", CameraFiles.skin);
        win.add(share).size(90, 30).pad(10);
        win.add(cancel).size(90, 30).pad(10);
        share.addListener(new CloseWindowListener2(this, win));
        cancel.addListener(new FadeOutListener(this, win));
    }

    private void loadImage(FileHandle file) {
        TextureRegion tex = loader.loadRegion(file);
        preview = new Image(tex);
        // Each new preview gets its own listener, so gestures keep reaching this screen after
        // showNext or showPrevious replaces the actor.
        preview.addListener(new GestureListener(this));
    }

    @Override
    public void resume() {
        super.resume();
        // Builds a fresh loader and swaps the drawable on the existing preview, so the actor, its
        // listener and its cell in root are kept.
        if (loader != null) {
            loader.dispose();
            loader = new ImageLoader();
            preview.setDrawable(new TextureRegionDrawable(loader.loadRegion(file)));
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        loader.dispose();
    }

    final void showNext() {
        FileHandle target;
        // The provider is asked only when cycler is set; a null result leaves the current image in
        // place.
        if (cycler != null && (target = cycler.getNextFile()) != null) {
            preview.addAction(Actions.sequence());
            // The old preview is removed and root cleared before the new actor is added, so root
            // holds a single cell.
            preview.remove();
            root.clearChildren();
            // file is updated to target, so a later resume reloads the image now shown.
            file = target;
            loadImage(target);
            root.add(preview).fill().expand();
        }
    }

    final void showPrevious() {
        FileHandle target;
        if (cycler != null && (target = cycler.getPreviousFile()) != null) {
            preview.addAction(Actions.sequence());
            preview.remove();
            root.clearChildren();
            file = target;
            loadImage(target);
            root.add(preview).fill().expand();
        }

    }

    final void addToolbar() {
        Table table = new Table();
        Image share = new Image(CameraFiles.editAtlas.findRegion("share"));
        Button button1 = new Button(share, CameraFiles.skin);
        button1.addListener(new ConfirmListener(this));

        Image star = new Image(CameraFiles.editAtlas.findRegion("star3"));
        Button button2 = new Button(star, CameraFiles.skin);
        button2.addListener(new ClearListener(this));

        Image reply = new Image(CameraFiles.editAtlas.findRegion("reply"));
        Button button3 = new Button(reply, CameraFiles.skin);
        button3.addListener(new ExitListener(this));

        table.add(button1).size(40, 32).pad(10);
        table.add(button2).size(40, 32).pad(10);
        table.add(button3).size(40, 32).pad(10);
        // Pinned to a 200 x 60 area at the top right, using the stage size at the time of the
        // call: a 440 x 680 stage gives x = 240, y = 620.
        table.setBounds(stage.getWidth() - 200, stage.getHeight() - 60, 200, 60);
        stage.addActor(table);
    }

    final void toggleZoom() {
        // Any scale other than 1 counts as zoomed: it goes back to scale 1 with the preview at the
        // origin; otherwise the scale is doubled without moving the preview.
        if (preview.getScaleX() != 1) {
            preview.setScale(1);
            preview.setX(0);
            preview.setY(0);
            preview.invalidateHierarchy();
        } else {
            preview.setScale(2);
            preview.invalidateHierarchy();
        }
    }

}
