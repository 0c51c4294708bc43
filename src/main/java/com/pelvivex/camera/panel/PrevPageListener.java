/*
 * Moves its FileExplorer one page back on each click; prevPage stops at the first page.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PrevPageListener extends ClickListener {
	final FileExplorer explorer;
	PrevPageListener(FileExplorer explorer){
		super();
		this.explorer = explorer;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		explorer.prevPage();
	}

}
