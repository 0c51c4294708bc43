/*
 * Moves its AtlasGrid one page back on each click; prevPage stops at the first page.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AtlasPrevListener extends ClickListener{
	final AtlasGrid grid;
	AtlasPrevListener(AtlasGrid grid){
		super();
		this.grid = grid;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		grid.prevPage();
	}
}
