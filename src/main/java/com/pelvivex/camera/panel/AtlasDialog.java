/*
 * Window for picking one region from a texture atlas. A horizontal AtlasGrid fills the top of an
 * inner table, and a Cancel button sits below it. The caller's callback goes straight to the grid,
 * so picks reach it through AtlasItemListener.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pelvivex.camera.CameraFiles;

public class AtlasDialog extends Window {
	private AtlasGrid grid;
	public AtlasDialog(String title, Skin skin, AtlasItemCallback callback, TextureAtlas atlas) {
		super(title,skin);
		Table inner = new Table();
		inner.setFillParent(true);
		
		grid = new AtlasGrid(atlas, CameraFiles.skin,false);

		grid.setListener(callback);

		Table toolbar = new Table();
		
		TextButton cancel = new TextButton("Cancel", CameraFiles.skin);
		cancel.addListener(new AtlasCancelListener(this));
		
		// The grid cell expands to take all spare space, so the Cancel button keeps its fixed 90
		// by 30 size.
		inner.add(grid).fill().expand().padTop(10).row();
		inner.add(cancel).size(90,30).padBottom(15);
		
		add(inner).fill().expand();
	}
}
