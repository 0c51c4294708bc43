/*
 * View button of the viewer options: a click finds the chosen file's position in the gallery's
 * file array. It then pushes an ImageViewScreen whose FileHandleCycler moves selectedIndex through
 * that same array.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.CameraFiles;

class ViewNextFileListener extends ClickListener {
    final ViewerOptionsMenu owner;
    private final PagedGallery panel;
    private final FileHandle file;
    /**
     * Starts at -1 and stays there if the file is not in the array; the cycler's first step then
     * clamps it to 0.
     */
    int selectedIndex = -1;

    ViewNextFileListener(ViewerOptionsMenu owner, PagedGallery panel, FileHandle file) {
        this.owner = owner;
        this.panel = panel;
        this.file = file;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The array is read at click time, not when the options window opened.
        FileHandle[] array = panel.getFiles();
        for (int i = 0; i < array.length; ++i) {
            // Matches with equals and stops at the first match.
            if (array[i].equals(file)) {
                selectedIndex = i;
                break;
            }
        }
        ImageViewScreen screen = new ImageViewScreen(file, new FileHandleCycler(this, array));
        CameraFiles.game.pushScreen(screen);
    }
}
