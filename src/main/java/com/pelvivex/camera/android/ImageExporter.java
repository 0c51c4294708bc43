/*
 * Converts between an image and its working copies on Android. convert writes a PNG thumbnail to
 * the handle CameraFiles.thumbFile gives for the file, using Android bitmaps. revert reads the
 * file as a libGDX Pixmap, stretches it into a 480x480 square and saves that as a PNG beside the
 * source.
 */
package com.pelvivex.camera.android;

import android.graphics.Bitmap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.StreamUtils;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.platform.FileTransform;

import java.io.File;
import java.io.OutputStream;

/**
 * to export image into thumb file
 */
public class ImageExporter implements FileTransform {
    @Override
    public FileHandle convert(FileHandle file) {
        Bitmap bitmap = BitmapLoader.loadSampled(file.file());
        FileHandle thumb = CameraFiles.thumbFile(file);
        OutputStream out = thumb.write(false);
        // Any existing thumbnail is overwritten, since write(false) does not append.
        bitmap.compress(Bitmap.CompressFormat.PNG, 5, out);
        StreamUtils.closeQuietly(out);
        return thumb;
    }

    @Override
    public FileHandle revert(FileHandle file) {
        // load orignal pixmap
        Pixmap lastCameraPixmap = new Pixmap(file);

        // read size & reset
        int w = lastCameraPixmap.getWidth();
        int h = lastCameraPixmap.getHeight();
        int cameraSize = 480;

        // compute new size
        if (Math.min(w, h) == w) {
            w = cameraSize;
            h = cameraSize * h / w;
        } else {
            h = cameraSize;
            w = cameraSize * w / h;
        }

        // pick content out of orignal pixmap
        Pixmap cameraPixmap = new Pixmap(cameraSize, cameraSize,
                lastCameraPixmap.getFormat());
        // The whole source is stretched into the 480x480 square, so a 640x480 image is squeezed
        // horizontally rather than cropped.
        cameraPixmap.drawPixmap(lastCameraPixmap, 0, 0,
                lastCameraPixmap.getWidth(), lastCameraPixmap.getHeight(), 0,
                0, cameraSize, cameraSize);
        lastCameraPixmap.dispose();

        // For photo.jpg the copy is edit-photo.png in the same folder, replacing any earlier edit.
        String name = "edit-" + file.nameWithoutExtension() + ".png";
        FileHandle saveFile = Gdx.files.external(file.parent() + File.separator + name);
        PixmapIO.writePNG(saveFile, cameraPixmap);
        cameraPixmap.dispose();
        return saveFile;
    }

}
