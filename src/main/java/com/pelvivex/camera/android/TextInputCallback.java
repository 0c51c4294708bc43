/*
 * Receives the text from the dialog that TextRenderer.requestText opens, has the owning renderer
 * draw it into a PNG, and hands the resulting file to the caller's FileCallback.
 */
package com.pelvivex.camera.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.platform.FileCallback;

/**
 * Renders the entered text wrapped to the width, at the text size.
 */
class TextInputCallback implements Input.TextInputListener {
    /**
     * The owner supplies renderWrapped; width and size are passed to it unchanged.
     */
    final TextRenderer owner;
    private final float width;
    private final float size;
    private final FileCallback callback;

    TextInputCallback(TextRenderer owner, float width, float size, FileCallback callback) {
        this.owner = owner;
        this.width = width;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public void input(final String s) {
        // Each accepted input produces a new cache file, because renderWrapped takes the next
        // tempIndex name.
        FileHandle file = owner.renderWrapped(s, width, size);
        callback.onResult(file);
    }

    @Override
    public void canceled() {

    }
}
