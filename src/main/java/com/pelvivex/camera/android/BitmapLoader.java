/*
 * Decodes an image file at reduced resolution for small previews. readBounds first reads only the
 * image's dimensions, then loadSampled picks a sample factor that brings the longer side close to
 * 64 pixels and decodes with it.
 */
package com.pelvivex.camera.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapLoader {

    public static Bitmap loadSampled(File file) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = readBounds(file);
        int w = options.outWidth;
        int h = options.outHeight;
        int maxSz = Math.max(w,h);
        int desired = 64;
        int sampleFactor = 1;
        if(maxSz > desired) {
            // Rounding up keeps the longer side at or below the target. For example, a 1000x600
            // image gives ceil(1000 / 64.0) = 16, or about 62 pixels on the long side.
            sampleFactor = (int) Math.ceil((double) maxSz / (double) desired);
        }
        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
        sampleOptions.inSampleSize = sampleFactor;
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), sampleOptions);
        return bitmap;
    }

    public static BitmapFactory.Options readBounds(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options;
    }

}
