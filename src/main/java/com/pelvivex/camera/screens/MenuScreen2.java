/*
 * Builds the start menu: two title images slide in from opposite sides, above a centered column of
 * three navigation buttons and a right-aligned row of four icon buttons. Every listener receives
 * this screen; the navigation ones push new screens through CameraFiles.game, while share and rate
 * call static CameraGame methods.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.camera.CameraFiles;

/**
 * A screen that will be the starting screen for the game
 */
public class MenuScreen2 extends BaseScreen {

    public MenuScreen2() {
        super();

        Table rootTable = new Table();
        rootTable.setFillParent(true);

        Image logoStrip = new Image(CameraFiles.editAtlas.findRegion("text-strip"));
        Image logoCamera = new Image(CameraFiles.editAtlas.findRegion("text-camera"));

        // Starts 200 units left of the origin; moveBy(200, 0, 1f) slides it to x = 0 over one
        // second.
        logoStrip.setBounds(-200, 360, 300, 128);
        logoStrip.addAction(Actions.moveBy(200, 0, 1f));
        // Starts at x = 400, waits 0.75 s, then moves -300 over one second, ending at x = 100 at
        // 1.75 s, after the first logo has landed.
        logoCamera.setBounds(400, 310, 300, 128);
        logoCamera.addAction(Actions.delay(0.75f, Actions.moveBy(-300, 0, 1f)));

        stage.addActor(logoStrip);
        stage.addActor(logoCamera);

        // Added after the logos, so the table and its buttons draw on top of them; the logos sit
        // outside the table and keep their absolute bounds.
        stage.addActor(rootTable);

        Skin skin = CameraFiles.skin;
        // Create buttons
        TextButton imageEditor = new TextButton("Image Editor", skin);
        imageEditor.addListener(new ImageEditorListener(this));

        TextButton stripEditor = new TextButton("Strip Editor", skin);
        stripEditor.addListener(new StripEditorListener(this));

        TextButton workManager = new TextButton("Work Manager", skin);
        workManager.addListener(new WorkManagerListener(this));

        TextButton community = new TextButton(CameraFiles.processor.getText("Community"), skin);

        TextButton setting = new TextButton(CameraFiles.processor.getText("Setting"), skin);
        setting.addListener(new SettingListener(this));

        // Add buttons to the table
        rootTable.add(imageEditor).size(120, 45).pad(10).row();
        rootTable.add(stripEditor).size(120, 45).pad(10).row();
        rootTable.add(workManager).size(120, 45).pad(10).row();

        Table creditTable = new Table();

        Image imageShare = new Image(CameraFiles.editAtlas.findRegion("share"));
        Button share = new Button(imageShare, CameraFiles.skin);
        share.addListener(new ShareListener(this));

        Image imageStar = new Image(CameraFiles.editAtlas.findRegion("star3"));
        Button star = new Button(imageStar, CameraFiles.skin);
        star.addListener(new RateListener(this));

        Image imageAbout = new Image(CameraFiles.editAtlas.findRegion("bubble"));
        Button about = new Button(imageAbout, CameraFiles.skin);
        about.addListener(new ActionClickListener(this));

        Image imageQuestion = new Image(CameraFiles.editAtlas.findRegion("question"));
        Button question = new Button(imageQuestion, CameraFiles.skin);
        question.addListener(new CameraOpenListener(this));

        creditTable.add(star).size(40, 32).pad(5.0f);
        creditTable.add(share).size(40, 32).pad(5.0f);
        creditTable.add(about).size(40, 32).pad(5.0f);
        creditTable.add(question).size(40, 32).pad(5.0f);

        // expandX makes this cell span the row width and align(Align.right) pushes the icon strip
        // to its right edge; icons appear in add order, star first.
        rootTable.add(creditTable).expandX().pad(10).padTop(40).align(Align.right);

        // Top padding of 180 leaves the upper area to the sliding logos; it applies to the whole
        // table even though it is set after the cells.
        rootTable.padTop(180);
    }

}
