/*
 * Receives a single resulting file handle, such as the PNG rendered from entered text.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

public interface FileCallback {

    void onResult(FileHandle file);
}
