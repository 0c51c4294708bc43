/*
 * Builds a static help page: a libGDX Tree inside a ScrollPane, with three top-level label nodes
 * (Image Editor, Strip Editor, Work Manager) whose children each pair an atlas icon with a wrapped
 * description. The constructor lays out a root table on the stage, puts the scroll pane above a
 * Back button, then fills the tree through buildTree. The Back button's HelpBackListener pops this
 * screen. Icons come from the shared CameraFiles.editAtlas and widgets are styled by the skin
 * passed in.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.pelvivex.camera.CameraFiles;

/**
 *
 * A screen that show instructions of how to use the modules and buttons
 */
public class HelpScreen extends BaseScreen {
    /**
     * Kept so buildTree can style its labels; it must be assigned before buildTree runs.
     */
    private Skin skin;

    public HelpScreen(Skin skin) {
        super(320, 480);

        this.skin = skin;

        Table rootTable = new Table();

        // Fill the stage and keep 20 units of padding on every side, so the scroll pane and button
        // sit inside that margin.
        rootTable.setFillParent(true);
        rootTable.pad(20f);
        stage.addActor(rootTable);

        final Tree tree = new Tree(skin);
        ScrollPane scrollPane = new ScrollPane(tree, skin);
        // fill and expand give the scroll pane all the space the Back button row leaves over; row
        // ends the first row so the button goes below it.
        rootTable.add(scrollPane).fill().expand().row();

        final TextButton buttonBack = new TextButton("Back", skin);

        buttonBack.addListener(new HelpBackListener(this));

        // The button is fixed at 90 by 30; pad(15) sets all four sides to 15, then padBottom(5)
        // overrides only the bottom, giving 15 above and 5 below.
        rootTable.add(buttonBack).size(90, 30).center().pad(15).padBottom(5);

        // Runs last, after skin is assigned, because every label buildTree creates uses that
        // field.
        buildTree(tree);
    }

    /**
     * Adds three top-level section nodes, each followed by its child rows, which appear in the
     * order they are added. Every row repeats one pattern: an atlas icon, a wrapping label, a
     * two-cell table, and a node wrapping that table.
     */
    private void buildTree(Tree tree) {
        Label labelImageEditor = new Label("Image Editor", skin);
        // Tree.Node is abstract in libGDX, so each node is created as an empty anonymous subclass
        // around the actor it displays.
        Tree.Node nodeImageEditor = new Tree.Node(labelImageEditor) {};
        tree.add(nodeImageEditor);
        // Only this section is asked to expand; the Strip Editor and Work Manager nodes make no
        // expand call and keep the Node default state.
        nodeImageEditor.expandAll();

        // Take a photo
        Image imageCamera = new Image(CameraFiles.editAtlas.findRegion("camera"));

        Label labelCamera = new Label("Take a photo.", skin);
        // A wrapping label has no useful preferred width of its own, so the width(200) on its cell
        // below is what fixes where the text breaks.
        labelCamera.setWrap(true);

        Table tableCamera = new Table();
        // The icon cell is forced to 32 by 32 whatever the region's pixel size; with the 200-wide
        // text cell each row is 232 units wide before tree indentation.
        tableCamera.add(imageCamera).size(32);
        tableCamera.add(labelCamera).width(200);

        Tree.Node nodeCamera = new Tree.Node(tableCamera) {};
        // Added to the section node rather than the tree, so the row is indented beneath Image
        // Editor and shown only while that node is expanded.
        nodeImageEditor.add(nodeCamera);

        // Open gallery
        Image imageGallery = new Image(CameraFiles.editAtlas.findRegion("images"));

        Label labelGallery = new Label("Import photos from gallery.", skin);
        labelGallery.setWrap(true);

        Table tableGallery = new Table();
        tableGallery.add(imageGallery).size(32);
        tableGallery.add(labelGallery).width(200);

        Tree.Node nodeGallery = new Tree.Node(tableGallery) {};
        nodeImageEditor.add(nodeGallery);

        // Apply cartoon effect
        Image imageCartoon = new Image(CameraFiles.editAtlas.findRegion("spinner"));

        Label labelCartoon = new Label("Toogle the cartoon effect.", skin);
        labelCartoon.setWrap(true);

        Table tableCartoon = new Table();
        tableCartoon.add(imageCartoon).size(32);
        tableCartoon.add(labelCartoon).width(200);

        Tree.Node nodeCartoon = new Tree.Node(tableCartoon) {};
        nodeImageEditor.add(nodeCartoon);

        // Insert photos to a strip
        Image imageInsert = new Image(CameraFiles.editAtlas.findRegion("insert-template"));

        Label labelInsert = new Label("Insert current image to a strip.", skin);
        labelInsert.setWrap(true);

        Table tableInsert = new Table();
        tableInsert.add(imageInsert).size(32);
        tableInsert.add(labelInsert).width(200);

        Tree.Node nodeInsert = new Tree.Node(tableInsert) {};
        nodeImageEditor.add(nodeInsert);

        // Back to previous screen
        Image imageBack = new Image(CameraFiles.editAtlas.findRegion("reply"));

        // Same text and reply icon as the Work Manager back row, but built as separate actors
        // because a Scene2d actor can have only one parent.
        Label labelBack = new Label("Back to the previous screen.", skin);
        labelBack.setWrap(true);

        Table tableBack = new Table();
        tableBack.add(imageBack).size(32);
        tableBack.add(labelBack).width(200);

        Tree.Node nodeBack = new Tree.Node(tableBack) {};
        nodeImageEditor.add(nodeBack);


        // The strip editor
        Label labelStripEditor = new Label("Strip Editor", skin);
        // Second top-level section, added straight to the tree so it sits below Image Editor and
        // its children.
        Tree.Node nodeStripEditor = new Tree.Node(labelStripEditor) {};
        tree.add(nodeStripEditor);

        // Add photos
        Image imagePlus = new Image(CameraFiles.editAtlas.findRegion("plus"));

        Label labelPlus = new Label("Add photos from workspace.", skin);
        labelPlus.setWrap(true);

        Table tablePlus = new Table();
        tablePlus.add(imagePlus).size(32);
        tablePlus.add(labelPlus).width(200);

        Tree.Node nodePlus = new Tree.Node(tablePlus) {};
        nodeStripEditor.add(nodePlus);

        // Add bubble or background
        Image imageBubble = new Image(CameraFiles.editAtlas.findRegion("bubble"));

        Label labelBubble = new Label("Add bubble or background.", skin);
        labelBubble.setWrap(true);

        Table tableBubble = new Table();
        tableBubble.add(imageBubble).size(32);
        tableBubble.add(labelBubble).width(200);

        Tree.Node nodeBubble = new Tree.Node(tableBubble) {};
        nodeStripEditor.add(nodeBubble);

        // Add text
        Image imageText = new Image(CameraFiles.editAtlas.findRegion("pencil"));

        Label labelText = new Label("Add text.", skin);
        labelText.setWrap(true);

        Table tableText = new Table();
        tableText.add(imageText).size(32);
        tableText.add(labelText).width(200);

        Tree.Node nodeText = new Tree.Node(tableText) {};
        nodeStripEditor.add(nodeText);

        // Save
        Image imageSave = new Image(CameraFiles.editAtlas.findRegion("disk"));

        Label labelSave = new Label("Save the strip.", skin);
        labelSave.setWrap(true);

        Table tableSave = new Table();
        tableSave.add(imageSave).size(32);
        tableSave.add(labelSave).width(200);

        Tree.Node nodeSave = new Tree.Node(tableSave) {};
        nodeStripEditor.add(nodeSave);

        // Elements manager
        Image imageGear = new Image(CameraFiles.editAtlas.findRegion("cogs"));

        // The longest description; in the 200-wide cell it wraps onto more lines than the others,
        // making this row taller.
        Label labelGear = new Label("Manage the elements of the strip. You can move any element up, down or remove it.", skin);
        labelGear.setWrap(true);

        Table tableGear = new Table();
        tableGear.add(imageGear).size(32);
        tableGear.add(labelGear).width(200);

        Tree.Node nodeGear = new Tree.Node(tableGear) {};
        nodeStripEditor.add(nodeGear);

        // Import photo from image editor
        Image imagePhoto = new Image(CameraFiles.editAtlas.findRegion("photo"));

        Label labelPhoto = new Label("Import photos from image editor.", skin);
        labelPhoto.setWrap(true);

        Table tablePhoto = new Table();
        tablePhoto.add(imagePhoto).size(32);
        tablePhoto.add(labelPhoto).width(200);

        Tree.Node nodePhoto = new Tree.Node(tablePhoto) {};
        nodeStripEditor.add(nodePhoto);


        // Back to home screen
        Image imageBack2 = new Image(CameraFiles.editAtlas.findRegion("home"));

        Label labelBack2 = new Label("Back to the home screen.", skin);
        labelBack2.setWrap(true);

        Table tableBack2 = new Table();
        tableBack2.add(imageBack2).size(32);
        tableBack2.add(labelBack2).width(200);

        Tree.Node nodeBack2 = new Tree.Node(tableBack2) {};
        nodeStripEditor.add(nodeBack2);


        // Work manager
        Label labelWorkManager = new Label("Work Manager", skin);
        // Third and last top-level section; its three rows are added below.
        Tree.Node nodeWorkManager = new Tree.Node(labelWorkManager) {};
        tree.add(nodeWorkManager);

        // Share
        Image imageShare = new Image(CameraFiles.editAtlas.findRegion("share"));

        Label labelShare = new Label("Share the strip with friends.", skin);
        labelShare.setWrap(true);

        Table tableShare = new Table();
        tableShare.add(imageShare).size(32);
        tableShare.add(labelShare).width(200);

        Tree.Node nodeShare = new Tree.Node(tableShare) {};
        nodeWorkManager.add(nodeShare);


        // Rate
        Image imageRate = new Image(CameraFiles.editAtlas.findRegion("star3"));

        Label labelRate = new Label("Give a five star review for Strip Camera.", skin);
        labelRate.setWrap(true);

        Table tableRate = new Table();
        tableRate.add(imageRate).size(32);
        tableRate.add(labelRate).width(200);

        Tree.Node nodeRate = new Tree.Node(tableRate) {};
        nodeWorkManager.add(nodeRate);


        // Back to previous screen
        Image imageBack3 = new Image(CameraFiles.editAtlas.findRegion("reply"));

        Label labelBack3 = new Label("Back to the previous screen.", skin);
        labelBack3.setWrap(true);

        Table tableBack3 = new Table();
        tableBack3.add(imageBack3).size(32);
        tableBack3.add(labelBack3).width(200);

        Tree.Node nodeBack3 = new Tree.Node(tableBack3) {};
        // The tree has no selection listener, so these rows only display text.
        nodeWorkManager.add(nodeBack3);
    }
}
