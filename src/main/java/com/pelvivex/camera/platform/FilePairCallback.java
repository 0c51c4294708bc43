/*
 * Receives two file handles together: an image file and an output file.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

public interface FilePairCallback {

    void onFiles(FileHandle imageFile, FileHandle outputFile);
}
