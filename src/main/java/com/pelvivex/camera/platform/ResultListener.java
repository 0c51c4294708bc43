/*
 * Receives each selected file through onSelect, and onClose once the selection ends.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

public interface ResultListener {
    public void onSelect(FileHandle file);

    public void onClose();
}
