/*
 * Shows a loading percentage while an AssetManager loads, advancing the loading by one update step
 * per render call. When loading finishes it stores the skin and three atlases in CameraFiles and
 * switches to MenuScreen2. The manager must already have those four files queued, since get throws
 * for an asset that is not loaded.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.pelvivex.camera.CameraFiles;

public class LoadingScreen extends BaseScreen {

    private AssetManager assets;
    private BitmapFont font;
    private Label label;

    public LoadingScreen(AssetManager manager) {
        this.assets = manager;
        font = new BitmapFont();
        Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
        // This starting text is shown until the first render replaces it.
        label = new Label("Loading.. 5%", style);
        Table table = new Table();
        table.setFillParent(true);
        label.setAlignment(Align.center, Align.center);
        table.add(label).fill().expand().center();
        stage.addActor(table);
    }

    @Override
    public void render(float delta) {
        // update returns true only once every queued asset is loaded, so this branch runs on the
        // frame that finishes loading.
        if(assets.update()) {
            CameraFiles.skin = assets.get("data/uiskin.json");
            CameraFiles.dialogAtlas = assets.get("data/dialog/dialog.atlas");
            CameraFiles.editAtlas = assets.get("data/editicon/editicon.atlas");
            CameraFiles.backsAtlas = assets.get("data/backs/backs.atlas");
            MenuScreen2 screen = new MenuScreen2();
            // The next screen is set before this one is disposed, and the stage is not drawn on
            // this last frame.
            CameraFiles.game.setScreen(screen);
            this.dispose();
        } else {
            // getProgress runs from 0 to 1; for example, 0.437 shows as 43%.
            int progress = (int)(assets.getProgress() * 100f);
            label.setText("Loading.. " + progress + "%");
            super.render(delta);
        }
    }

    @Override
    public void dispose() {
        // The font was created by this screen, so it is disposed here; the loaded assets stay with
        // the manager.
        font.dispose();
        super.dispose();
    }
}
