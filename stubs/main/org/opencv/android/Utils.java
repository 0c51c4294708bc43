// Stand-in for OpenCV's Android Utils (stubs/, see README): moves pixels between a Bitmap and the
// served desktop OpenCV's Mat.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
    /** The bitmap's pixels as an 8-bit RGBA Mat. */
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[4 * pixels.length];
        for (int p = 0; p < pixels.length; p++) {
            int c = pixels[p];
            rgba[4 * p] = (byte) (c >> 16);
            rgba[4 * p + 1] = (byte) (c >> 8);
            rgba[4 * p + 2] = (byte) c;
            rgba[4 * p + 3] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** An 8-bit grey or RGBA Mat into the bitmap's pixels; grey gives opaque r = g = b. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        Mat rgba = mat;
        if (mat.channels() == 1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        }
        byte[] bytes = new byte[(int) rgba.total() * 4];
        rgba.get(0, 0, bytes);
        int[] pixels = new int[bytes.length / 4];
        for (int p = 0; p < pixels.length; p++) {
            pixels[p] = (bytes[4 * p + 3] & 0xff) << 24 | (bytes[4 * p] & 0xff) << 16
                    | (bytes[4 * p + 1] & 0xff) << 8 | bytes[4 * p + 2] & 0xff;
        }
        bitmap.setPixels(pixels, 0, rgba.cols(), 0, 0, rgba.cols(), rgba.rows());
    }
}
