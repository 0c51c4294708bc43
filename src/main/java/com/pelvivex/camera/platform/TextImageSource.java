/*
 * Text-to-image hook: requestText asks the user for text and delivers the rendered file to a
 * callback, while renderText returns it directly.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;

public interface TextImageSource {

    public void requestText(FileCallback callback, float width, float size);

    public FileHandle renderText(final String msg, final float size);
}
