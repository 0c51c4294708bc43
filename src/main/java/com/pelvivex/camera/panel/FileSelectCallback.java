/*
 * Receives the region loaded for a picked image and the file it came from.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface FileSelectCallback{
	public void onSelected(TextureRegion textureRegion, FileHandle path);
}
