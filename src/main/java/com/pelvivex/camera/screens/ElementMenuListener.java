/*
 * Builds and shows the element-choice window when its toolbar button is clicked. The window holds
 * a wrapped hint label and three buttons. Each button gets a listener that holds this object and
 * the window, so the choice listeners reach the GalleryScreen through owner and can remove the
 * window themselves.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

/**
 * Brings up menu selecting what kind of element you would
 * like to add. This will open up a new dialog box.
 */
class ElementMenuListener extends ClickListener {
    final GalleryScreen owner;

    ElementMenuListener(GalleryScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        final Skin skin = CameraFiles.skin;
        Window optionsMenu = new Window("choose", skin);
        TextButton opt1 = new TextButton("bubble", skin);
        TextButton opt2 = new TextButton("atomsphere", skin);
        TextButton opt3 = new TextButton("cancel", skin);
        Label tips = new Label("Choose the element you want to add.", skin);
        tips.setWrap(true);
        optionsMenu.add(tips).fill().expand().center().pad(5).row();
        optionsMenu.add(opt1).size(90, 28).pad(5).row();
        optionsMenu.add(opt2).size(90, 28).pad(5).row();
        optionsMenu.add(opt3).size(90, 28).pad(5).padBottom(15).row();
        // Uses the actor the listener is attached to, not the deepest hit actor, and converts that
        // actor's local origin to stage coordinates.
        Actor source = event.getListenerActor();
        Vector2 pos = new Vector2(0, 0);
        source.localToStageCoordinates(pos);
        // shift
        pos.add(source.getWidth() / 2, source.getHeight() / 2);
        // Places a 180 x 240 window relative to the button's centre: a centre of (200, 640) puts
        // its lower-left corner at (90, 370), so its top edge sits 30 below the centre.
        optionsMenu.setBounds(pos.x - 110, pos.y - 270, 180, 240);
        owner.stage.addActor(optionsMenu);
        // Each menu opened gets fresh listeners bound to its own window, so a choice closes only
        // that window.
        opt1.addListener(new BubbleChoiceListener(this, optionsMenu));
        opt2.addListener(new AtmosphereChoiceListener(this, optionsMenu));
        opt3.addListener(new CancelChoiceListener(this, optionsMenu));
    }
}
