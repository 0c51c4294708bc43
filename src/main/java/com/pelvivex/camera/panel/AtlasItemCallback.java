/*
 * Receives the atlas and region name a user picked in an AtlasGrid.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public interface AtlasItemCallback{
	public void onSelected(TextureAtlas atlas, String name);
}
