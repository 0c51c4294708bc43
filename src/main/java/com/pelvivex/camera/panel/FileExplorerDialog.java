/*
 * Window that wraps a FileExplorer over CameraFiles.imageDir, with one horizontal row of four
 * thumbnails and a Cancel button below that removes the window. The caller's callback goes to the
 * explorer, which reports picks through FileSelectListener.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pelvivex.camera.CameraFiles;

public class FileExplorerDialog extends Window {
	private FileExplorer explorer;
	
	public FileExplorerDialog(String title, Skin skin, FileSelectCallback callback){
		super(title,skin);
		
		Table inner = new Table();
		inner.setFillParent(true);
		
		// 1 row by 4 columns makes the thumbnail table 64 by 208 pixels.
		explorer = new FileExplorer(CameraFiles.imageDir(), CameraFiles.skin, 1,4, false);
		explorer.setListener(callback);

		Table toolbar = new Table();
		
		TextButton cancel = new TextButton("Cancel", CameraFiles.skin);
		cancel.addListener(new FileDialogCancelListener(this));
		
		inner.add(explorer).fill().expand().padTop(15).row();
		inner.add(cancel).size(90,30).padBottom(15);
		
		add(inner).fill().expand();
		
	}
	
}
