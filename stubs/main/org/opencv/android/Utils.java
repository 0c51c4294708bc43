// Stand-in for OpenCV's Android Utils under the names the app calls (stubs/, see README).
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Utils {
    /** bitmapToMat: the bitmap's pixels as an 8-bit RGBA Mat. */
    public static void a(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Mat out = new Mat(new Size(w, h), Mat.type(Mat.CV_8U, 4));
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            out.data[4 * p] = (c >> 16) & 0xff;
            out.data[4 * p + 1] = (c >> 8) & 0xff;
            out.data[4 * p + 2] = c & 0xff;
            out.data[4 * p + 3] = c >>> 24;
        }
        mat.assign(out);
    }

    /** matToBitmap: an 8-bit grey or RGBA Mat into the bitmap's pixels; grey gives opaque r = g = b. */
    public static void a(Mat mat, Bitmap bitmap) {
        int ch = mat.channels();
        int[] pixels = new int[mat.rows * mat.cols];
        for (int p = 0; p < pixels.length; p++) {
            int o = p * ch;
            if (ch == 1) {
                int g = mat.data[o];
                pixels[p] = 0xff000000 | g << 16 | g << 8 | g;
            } else {
                pixels[p] = mat.data[o + 3] << 24 | mat.data[o] << 16 | mat.data[o + 1] << 8 | mat.data[o + 2];
            }
        }
        bitmap.setPixels(pixels, 0, mat.cols, 0, 0, mat.cols, mat.rows);
    }
}
