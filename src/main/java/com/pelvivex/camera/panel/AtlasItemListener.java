/*
 * Reports a click on one AtlasGrid thumbnail by passing the grid's current atlas and the stored
 * region name to its callback; with no callback set, nothing happens.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AtlasItemListener extends ClickListener {
	final AtlasGrid grid;
	private final String name;

	AtlasItemListener(AtlasGrid grid, String name) {
		super();
		this.grid = grid;
		this.name = name;
	}

	public void clicked(InputEvent event, float x, float y) {
		if (grid.listener != null) {
			grid.listener.onSelected(grid.atlas, name);
		}
	}
}
