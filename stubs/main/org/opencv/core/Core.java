// Stand-in for OpenCV's Core under the names the app calls (stubs/, see README), in plain Java.
// Results are saturated to the depth of the result.
package org.opencv.core;

public class Core {
    /** convertScaleAbs: the absolute value, as 8-bit. */
    public static void a(Mat src, Mat dst) {
        Mat out = new Mat(src.i(), Mat.type(Mat.CV_8U, src.channels()));
        for (int p = 0; p < src.data.length; p++) {
            out.data[p] = Mat.saturate(Math.abs(src.data[p]), Mat.CV_8U);
        }
        dst.assign(out);
    }

    /** addWeighted: a * alpha + b * beta + gamma. */
    public static void a(Mat a, double alpha, Mat b, double beta, double gamma, Mat dst) {
        a.checkSameSize(b);
        Mat out = new Mat(a.i(), a.type);
        for (int p = 0; p < a.data.length; p++) {
            out.data[p] = Mat.saturate(a.data[p] * alpha + b.data[p] * beta + gamma, a.depth());
        }
        dst.assign(out);
    }

    /** multiply by a scalar, channel by channel. */
    public static void a(Mat src, Scalar s, Mat dst) {
        Mat out = new Mat(src.i(), src.type);
        int ch = src.channels();
        for (int p = 0; p < src.data.length; p++) {
            out.data[p] = Mat.saturate(src.data[p] * s.val[p % ch], src.depth());
        }
        dst.assign(out);
    }

    /** subtract: a - b. */
    public static void a(Mat a, Mat b, Mat dst) {
        a.checkSameSize(b);
        Mat out = new Mat(a.i(), a.type);
        for (int p = 0; p < a.data.length; p++) {
            out.data[p] = Mat.saturate(a.data[p] - b.data[p], a.depth());
        }
        dst.assign(out);
    }

    /** add with a mask: a + b where the mask is non-zero; dst keeps its other elements. */
    public static void a(Mat a, Mat b, Mat dst, Mat mask) {
        a.checkSameSize(b);
        if (dst.rows != a.rows || dst.cols != a.cols || dst.type != a.type) {
            dst.assign(new Mat(a.i(), a.type));
        }
        int ch = a.channels();
        for (int q = 0; q < mask.data.length; q++) {
            if (mask.data[q] != 0) {
                for (int k = q * ch; k < q * ch + ch; k++) {
                    dst.data[k] = Mat.saturate(a.data[k] + b.data[k], a.depth());
                }
            }
        }
    }
}
