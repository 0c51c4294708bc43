package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

/**
 * Follows a file selection UI through opening, picking, going back and closing.
 */
public interface SelectionListener {

    void onOpen();

    void onSelect(FileHandle handle);

    void onBack();

    void onClose();
}
