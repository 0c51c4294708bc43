/*
 * Reports a click on one FileExplorer thumbnail. It maps the stored file through
 * CameraFiles.imageOrOriginal, loads that handle's region, and passes both to the explorer's
 * callback.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

//controller class
class FileSelectListener extends ClickListener {
	final FileExplorer explorer;
	private final FileHandle file;

	FileSelectListener(FileExplorer explorer, FileHandle file) {
		super();
		this.explorer = explorer;
		this.file = file;
	}

	public void clicked(InputEvent event, float x, float y) {
		// With no callback set, the click does nothing and no region is loaded.
		if (explorer.listener != null) {

			FileHandle selectedFile = CameraFiles
					.imageOrOriginal(file);
			TextureRegion selected = CameraFiles.loader.loadRegion(
					selectedFile);
			explorer.listener.onSelected(selected, selectedFile);
		}
	}
}
