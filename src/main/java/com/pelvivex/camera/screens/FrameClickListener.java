/*
 * Click handler on one layout preview in FrameSelectionScreen; it replaces the current screen with
 * a GalleryScreen for its PanelLayout.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.comic.PanelLayout;

class FrameClickListener extends ClickListener {
    final FrameSelectionScreen screen;
    private final FileHandle handle;
    private final PanelLayout frame;

    FrameClickListener(FrameSelectionScreen frameSelectionScreen, FileHandle photoFile, PanelLayout layout) {
        screen = frameSelectionScreen;
        handle = photoFile;
        frame = layout;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A null file, as the no-argument FrameSelectionScreen passes, selects the one-argument
        // GalleryScreen constructor.
        if (handle != null) {
            CameraFiles.game.setScreen(new GalleryScreen(frame,handle));
        } else {
            CameraFiles.game.setScreen(new GalleryScreen(frame));
        }
    }
}
