/*
 * Moves its FileExplorer one page forward on each click; nextPage clamps at the last page and
 * redraws whichever mode is active.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

//controller class
class NextPageListener extends ClickListener{
	final FileExplorer explorer;
	NextPageListener(FileExplorer explorer){
		super();
		this.explorer = explorer;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		explorer.nextPage();
	}
}
