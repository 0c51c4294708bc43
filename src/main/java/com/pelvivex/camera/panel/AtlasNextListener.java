/*
 * Moves its AtlasGrid one page forward on each click; nextPage clamps at the last page.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AtlasNextListener extends ClickListener{
	final AtlasGrid grid;
	AtlasNextListener(AtlasGrid grid){
		super();
		this.grid = grid;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		grid.nextPage();
	}
}
