package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;

/**
 * Steps to the previous or the next file.
 */
public interface FileProvider {
    FileHandle getPreviousFile();
    FileHandle getNextFile();
}
