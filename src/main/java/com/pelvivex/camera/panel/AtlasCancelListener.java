/*
 * Closes an AtlasDialog when its Cancel button is clicked, by removing the whole window from the
 * actor that holds it.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AtlasCancelListener extends ClickListener{
	final AtlasDialog dialog;
	AtlasCancelListener(AtlasDialog dialog){
		super();
		this.dialog = dialog;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.remove();
	}
}
