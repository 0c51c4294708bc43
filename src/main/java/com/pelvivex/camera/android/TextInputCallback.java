package com.pelvivex.camera.android;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.platform.FileCallback;

/**
 * Renders the entered text wrapped. posX carries the wrap width and posY the text size.
 */
class TextInputCallback implements Input.TextInputListener {
    final TextRenderer owner;
    private final float posX;
    private final float posY;
    private final FileCallback callback;

    TextInputCallback(TextRenderer owner, float posX, float posY, FileCallback callback) {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
        this.callback = callback;
    }

    @Override
    public void input(final String s) {
        FileHandle file = owner.renderWrapped(s, posX, posY);
        callback.onResult(file);
    }

    /**
     * Cancelling never calls the FileCallback.
     */
    @Override
    public void canceled() {

    }
}
