/*
 * Makes a tapped collage slot the selected one, moving the blinking border there.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

//controller class
class SlotTouchListener extends ClickListener {
	final CollageGroup panel;
	private final CaptureGroup slot;

	SlotTouchListener(CollageGroup panel, CaptureGroup slot) {
		super();
		this.panel = panel;
		this.slot = slot;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer,
			int button) {
		boolean wasHandled;

		// x and y are in the slot's own coordinates; the test is strict, so a touch exactly on an
		// edge gets ClickListener's default handling.
		if (x > 0 && y > 0 && x < slot.getWidth() && y < slot.getHeight()) {
			panel.selected = slot;
			panel.refreshFocus();

			Gdx.app.log("touch", "in bound");

			// Returning true claims the touch for this listener.
			wasHandled = true;
		} else {
			Gdx.app.log("touch", "out bound");
			wasHandled = super.touchDown(event, x, y, pointer, button);
		}

		return wasHandled;
	}
}
