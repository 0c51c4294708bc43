/*
 * Screen for working with one image: five icon buttons in a row, a large preview below them, and a
 * FileExplorer strip of the image directory at the bottom. currentFile is the state the listeners
 * share, and gallery selection, imports, replace and edit all read or write it. Building the
 * screen also registers an ImportListener with CameraGame, so the most recently built ImageScreen
 * receives imported files. On resume the strip is reset and the current file is selected again.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;
import com.pelvivex.camera.panel.FileExplorer;

public class ImageScreen extends BaseScreen {

    private Table root;
    private Image preview;
    FileExplorer gallery;
    FileHandle currentFile;
    /**
     * When true, the insert button returns the file to the GalleryScreen below instead of opening
     * FrameSelectionScreen.
     */
    boolean pickMode;

    public ImageScreen() {
        this(false);
    }

    /**
     * The chained constructor builds the gallery and shows the first image. If the strip cannot
     * find the given file, that first preview stays, even though currentFile now points to the
     * given file.
     */
    public ImageScreen(FileHandle file) {
        this(false);
        currentFile = file;
        TextureRegion region = gallery.selectFile(currentFile);
        if(region != null) {
            preview.setDrawable(new TextureRegionDrawable(region));
        }
    }

    public ImageScreen(boolean pickMode) {
        this.pickMode = pickMode;
        root = new Table();
        root.setFillParent(true);

        // This replaces any earlier result listener, so imports go to this screen.
        CameraGame.setResultListener(new ImportListener(this));

        preview = new Image();
        gallery = new FileExplorer(CameraFiles.imageDir(), CameraFiles.skin, 1, 4, false);
        gallery.setListener(new GalleryListener(this));
        Table row1 = new Table();

        Image cam = new Image(CameraFiles.editAtlas.findRegion("camera"));
        Button cameraButton = new Button(cam, CameraFiles.skin);
        cameraButton.addListener(new CameraButtonListener(this));
        Image imagesIcon = new Image(CameraFiles.editAtlas.findRegion("images"));
        Button imagesButton = new Button(imagesIcon, CameraFiles.skin);
        imagesButton.addListener(new ImagesButtonListener(this));
        Image spinnerIcon = new Image(CameraFiles.editAtlas.findRegion("spinner"));
        Button replaceButton = new Button(spinnerIcon, CameraFiles.skin);
        replaceButton.addListener(new ReplaceFileListener(this));

        Image insert = new Image(CameraFiles.editAtlas.findRegion("insert-template"));
        Button insertButton = new Button(insert, CameraFiles.skin);
        insertButton.addListener(new EditButtonListener(this));

        Image replyIcon = new Image(CameraFiles.editAtlas.findRegion("reply"));
        Button reply = new Button(replyIcon, CameraFiles.skin);
        reply.addListener(new BackButtonListener(this));

        row1.add(cameraButton).size(50).pad(5);
        row1.add(imagesButton).size(50).pad(5);
        row1.add(replaceButton).size(50).pad(5);
        row1.add(insertButton).size(50).pad(5);
        row1.add(reply).size(50).pad(5);
        root.add(row1).row();
        root.add(preview).fill().expand().row();
        root.add(gallery).fillX().expandX();
        stage.addActor(root);
        // For an empty image directory firstRegion is null and the preview stays empty.
        if(gallery.firstRegion() != null) {
            setPreview(gallery.firstRegion());
        }
        // This must be set here because the replace and insert buttons read currentFile directly.
        currentFile = gallery.firstFile();
    }

    public void setPreview(TextureRegion region) {
        preview.setDrawable(new TextureRegionDrawable(region));
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        Gdx.app.log("ImageScreen", "resume");
        // The shared loader, if any, is disposed before reset rebuilds the strip.
        if(CameraFiles.loader != null) {
            CameraFiles.loader.dispose();
        }
        gallery.reset();
        // currentFile is null while an import is running, because ImportListener clears it; the
        // shown preview is then left as is.
        if(currentFile != null) {
            TextureRegion texreg = gallery.selectFile(currentFile);
            if(texreg != null) {
                preview.setDrawable(new TextureRegionDrawable(texreg));
            }
        }
    }

}
