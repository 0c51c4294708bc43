/*
 * Declares two operations that each take a file handle and return one: convert works from a
 * source, and revert from a target.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

public interface FileTransform {
    FileHandle convert(FileHandle source);

    FileHandle revert(FileHandle target);
}
