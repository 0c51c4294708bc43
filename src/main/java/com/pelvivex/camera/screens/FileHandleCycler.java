/*
 * Steps through a fixed array of gallery files for the image viewer. The position lives in the
 * owning ViewNextFileListener's selectedIndex, not here.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;

class FileHandleCycler implements FileProvider {
    final ViewNextFileListener owner;
    private final FileHandle[] array;

    FileHandleCycler(ViewNextFileListener owner, FileHandle[] array) {
        this.owner = owner;
        this.array = array;
    }

    @Override
    public FileHandle getPreviousFile() {
        // Clamps rather than wraps: at index 0, previous stays at 0 and returns the first file
        // again; from -1 it also lands on 0.
        --owner.selectedIndex;
        if (owner.selectedIndex < 0) {
            owner.selectedIndex = 0;
        }
        return array[owner.selectedIndex];
    }

    @Override
    public FileHandle getNextFile() {
        // At the last index, next stays there: with length 5, index 4 becomes 5 and is clamped
        // back to 4.
        ++owner.selectedIndex;
        if (owner.selectedIndex > array.length - 1) {
            owner.selectedIndex = array.length - 1;
        }
        return array[owner.selectedIndex];
    }
}
