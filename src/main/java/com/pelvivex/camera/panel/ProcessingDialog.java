/*
 * A window holding only a fixed wait message; it adds no button, so closing it is left to the code
 * that shows it.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class ProcessingDialog extends Window {
    public ProcessingDialog(String title, Skin skin) {
        super(title, skin);

        add(new Label("Processing undergoing, please wait", skin)).fill().expand().pad(20);
    }
}
