package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

/**
 * The app's social actions: rating it, sharing a file or a link to the app, and leaving a comment.
 */
public interface SelectionListener {

    void rate();

    void share(FileHandle handle);

    void shareLink();

    void comment();
}
