/*
 * Closes the element-choice window opened by ElementMenuListener without adding anything to the
 * collage; removing the window from its stage is the whole effect of a click.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelChoiceListener extends ClickListener {
    final ElementMenuListener owner;
    private final Window optionsMenu;

    CancelChoiceListener(ElementMenuListener owner, Window optionsMenu) {
        this.owner = owner;
        this.optionsMenu = optionsMenu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        optionsMenu.remove();
    }
}
