/*
 * Text menu with Images, Strips and Back buttons stacked in a column, each 120x45 with 10 pixels
 * of padding. Images opens a paged gallery, Strips opens the viewer through OpenViewerListener,
 * and Back pops this screen.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.pelvivex.camera.CameraFiles;

public class MenuScreen extends BaseScreen {

    Skin skin;
    private Table table;

    public MenuScreen() {
        // CameraFiles.skin is set by LoadingScreen, so this screen must be built after loading
        // finishes.
        skin = CameraFiles.skin;
        table = new Table();
        table.setFillParent(true);
        stage.addActor(table);

        TextButton imagesButton = new TextButton("Images", skin);
        TextButton stripsButton = new TextButton("Strips", skin);
        TextButton publisheButton = new TextButton("Publishes", skin);
        TextButton downloadsButton = new TextButton("Downloads", skin);
        TextButton back = new TextButton("Back", skin);
        back.addListener(new BackClickListener(this));

        table.add(imagesButton).size(120, 45).pad(10).row();
        table.add(stripsButton).size(120, 45).pad(10).row();
        table.add(back).size(120, 45).pad(10).row();

        imagesButton.addListener(new ImagesClickListener(this));
        stripsButton.addListener(new OpenViewerListener(this));

    }
}
