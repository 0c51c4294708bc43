/*
 * Callback a PagedGallery's creator supplies to decide what a thumbnail click does, given the
 * gallery, stage, texture and file.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public interface ThumbnailListener {
    void onSelect(PagedGallery gallery, Stage stage, TextureRegion region, FileHandle file);
}
