/*
 * Collage editing screen: a row of seven icon buttons over a 400 x 600 CollageGroup canvas built
 * from a PanelLayout. Each button's listener gets the screen itself and works through its
 * package-visible fields. canvas receives added files, while popupGallery and galleryBar hold the
 * open picker dialogs so their callbacks can remove them. One ImageLoader is shared with the
 * canvas and is disposed both on dispose and on resume.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.comic.PanelLayout;
import com.pelvivex.camera.panel.AtlasDialog;
import com.pelvivex.camera.panel.CollageGroup;
import com.pelvivex.camera.panel.FileExplorerDialog;
import com.pelvivex.camera.image.ImageLoader;

/**
 * Collage screen: a toolbar above a 400 x 600 canvas.
 */
public class GalleryScreen extends BaseScreen {
    /**
     * Receives files from the add button's picker, the pencil result, loadFile and the constructor
     * that takes a file.
     */
    CollageGroup canvas;
    AtlasDialog galleryBar;
    /**
     * Replaced by AddElementListener on each click and removed by ElementChosenListener, so it
     * refers to the latest explorer opened.
     */
    FileExplorerDialog popupGallery;
    private boolean enabled = true;
    private ImageLoader loader = new ImageLoader();

    public GalleryScreen(PanelLayout layout) {
        super(440, 680);
        Table root = new Table();
        root.setFillParent(true);
        Table toolbar = new Table();
        Image img1 = new Image(CameraFiles.editAtlas.findRegion("plus"));
        Button buttonAdd = new Button(img1, CameraFiles.skin);
        buttonAdd.addListener(new AddElementListener(this));

        Image img2 = new Image(CameraFiles.editAtlas.findRegion("bubble"));
        Button buttonElement = new Button(img2, CameraFiles.skin);
        buttonElement.addListener(new ElementMenuListener(this));

        Image draw = new Image(CameraFiles.editAtlas.findRegion("pencil"));
        Button buttonDraw = new Button(draw, CameraFiles.skin);
        buttonDraw.addListener(new PencilListener(this));

        Image save = new Image(CameraFiles.editAtlas.findRegion("disk"));
        Button buttonSave = new Button(save, CameraFiles.skin);
        buttonSave.addListener(new SaveStripListener(this));

        Image sett = new Image(CameraFiles.editAtlas.findRegion("cogs"));
        Button buttonSettings = new Button(sett, CameraFiles.skin);
        buttonSettings.addListener(new PropertiesClickListener(this));

        Image photos = new Image(CameraFiles.editAtlas.findRegion("photo"));
        Button buttonGallery = new Button(photos, CameraFiles.skin);
        buttonGallery.addListener(new NewScreenListener(this));

        Image home = new Image(CameraFiles.editAtlas.findRegion("home"));
        Button buttonHome = new Button(home, CameraFiles.skin);
        buttonHome.addListener(new ActionClickListener2(this));

        // Cells are added in a different order from construction: settings and gallery come before
        // save in the row.
        toolbar.add(buttonAdd).size(50).pad(3);
        toolbar.add(buttonElement).size(50).pad(3);
        toolbar.add(buttonDraw).size(50).pad(3);
        toolbar.add(buttonSettings).size(50).pad(3);
        toolbar.add(buttonGallery).size(50).pad(3);
        toolbar.add(buttonSave).size(50).pad(3);
        toolbar.add(buttonHome).size(50).pad(3);
        Table table = new Table();
        canvas = new CollageGroup(layout, 400, 600, loader);
        table.addActor(canvas);
        // The toolbar row expands into the height left over after the fixed 400 x 600 canvas cell
        // with its 5 padding.
        root.add(toolbar).fill().expand().row();
        root.add(table).size(400, 600).pad(5);

        stage.addActor(root);
        toolbar.toFront();
    }

    /**
     * Delegates to the main constructor first, because canvas exists only after this(layout) has
     * run.
     */
    public GalleryScreen(PanelLayout layout, FileHandle file) {
        this(layout);
        canvas.addFile(file);
    }

    public void loadFile(FileHandle file) {
        canvas.addFile(file);
    }

    void addGalleryBar(TextureAtlas atlas) {
        // Each call builds a new dialog and overwrites galleryBar; AtlasLoadedListener gets this
        // screen so it can reach the bar and canvas.
        galleryBar = new AtlasDialog("gallery", CameraFiles.skin, new AtlasLoadedListener(this), atlas);
        float winWidth = stage.getWidth() * 0.8f;
        galleryBar.setWidth(winWidth);
        galleryBar.setHeight(180);
        // 80% of the stage width, centred: a 440 x 680 stage gives a 352-wide bar at x = 44,
        // y = 250.
        galleryBar.setX((stage.getWidth() - winWidth) / 2);
        galleryBar.setY((stage.getHeight() - 180) / 2);
        stage.addActor(galleryBar);
    }

    @Override
    public void dispose() {
        loader.dispose();
        super.dispose();
    }

    @Override
    public void resume() {
        super.resume();
        // The shared loader is disposed, then the canvas, which was built with that same loader
        // instance, is asked to refresh.
        loader.dispose();
        canvas.refresh();
    }
}
