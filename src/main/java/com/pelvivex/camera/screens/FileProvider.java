package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;

/**
 * Pairs a source file handle with a target file handle.
 */
public interface FileProvider {
    FileHandle getTargetFile();
    FileHandle getSourceFile();
}
