/*
 * Closes a FileExplorerDialog when its Cancel button is clicked, by removing the window from the
 * actor that holds it.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FileDialogCancelListener extends ClickListener{
	final FileExplorerDialog dialog;
	FileDialogCancelListener(FileExplorerDialog dialog){
		super();
		this.dialog = dialog;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.remove();
	}
}
