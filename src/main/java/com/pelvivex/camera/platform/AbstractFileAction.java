/*
 * Base for a file-picking action that reports results through a ResultListener. Subclasses
 * implement onStart, onFile and onPick, call dispatch for each chosen file, and call complete when
 * finished. Both reporting methods do nothing until setListener has supplied a listener.
 */
package com.pelvivex.camera.platform;

import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraGame;

public abstract class AbstractFileAction {

    protected ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public abstract void onStart();

    public abstract void onFile(FileHandle file);

    public void dispatch(FileHandle file, boolean full) {
        if(listener != null) {
            if(! full) {
                // When full is false, the listener receives the thumbnail handle that
                // CameraGame.resolveThumb returns, not the file itself.
                FileHandle thumb = CameraGame.resolveThumb(file);
                listener.onSelect(thumb);
            }
            else {
                listener.onSelect(file);
            }
        }
    }

    public void complete() {
        if(listener != null) {
            listener.onClose();
        }
    }

    public abstract void onPick();
}
