// Stand-in for OpenCV's Imgproc under the names the app calls (stubs/, see README), in plain Java.
package org.opencv.imgproc;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public class Imgproc {
    /** cvtColor; code 7 turns RGB(A) into grey. */
    public static void a(Mat src, Mat dst, int code) {
        if (code != 7) {
            throw new IllegalArgumentException("unsupported colour conversion " + code);
        }
        int ch = src.channels();
        Mat out = new Mat(src.i(), Mat.CV_8U);
        for (int p = 0; p < out.data.length; p++) {
            int o = p * ch;
            out.data[p] = Mat.saturate(0.299 * src.data[o] + 0.587 * src.data[o + 1] + 0.114 * src.data[o + 2], Mat.CV_8U);
        }
        dst.assign(out);
    }

    /** resize, bilinear, with pixel centres matched. */
    public static void b(Mat src, Mat dst, Size size) {
        Mat out = new Mat(size, src.type);
        int ch = src.channels();
        double sx = (double) src.cols / out.cols;
        double sy = (double) src.rows / out.rows;
        for (int y = 0; y < out.rows; y++) {
            double fy = Math.max(0, Math.min(src.rows - 1, (y + 0.5) * sy - 0.5));
            int y0 = (int) fy;
            double wy = fy - y0;
            for (int x = 0; x < out.cols; x++) {
                double fx = Math.max(0, Math.min(src.cols - 1, (x + 0.5) * sx - 0.5));
                int x0 = (int) fx;
                double wx = fx - x0;
                for (int k = 0; k < ch; k++) {
                    double top = (1 - wx) * src.at(y0, x0, k) + wx * src.at(y0, x0 + 1, k);
                    double bottom = (1 - wx) * src.at(y0 + 1, x0, k) + wx * src.at(y0 + 1, x0 + 1, k);
                    out.data[(y * out.cols + x) * ch + k] = Mat.saturate((1 - wy) * top + wy * bottom, src.depth());
                }
            }
        }
        dst.assign(out);
    }

    /** blur: the mean over a k.width x k.height box around each element. */
    public static void a(Mat src, Mat dst, Size k) {
        int kw = (int) k.width;
        int kh = (int) k.height;
        int ch = src.channels();
        Mat out = new Mat(src.i(), src.type);
        for (int y = 0; y < src.rows; y++) {
            for (int x = 0; x < src.cols; x++) {
                for (int c = 0; c < ch; c++) {
                    double sum = 0;
                    for (int dy = -kh / 2; dy < kh - kh / 2; dy++) {
                        for (int dx = -kw / 2; dx < kw - kw / 2; dx++) {
                            sum += src.at(y + dy, x + dx, c);
                        }
                    }
                    out.data[(y * src.cols + x) * ch + c] = Mat.saturate(sum / (kw * kh), src.depth());
                }
            }
        }
        dst.assign(out);
    }

    /** threshold; types 0 (above: max, else 0), 1 (above: 0, else max) and 3 (above: kept, else 0). */
    public static void a(Mat src, Mat dst, double thresh, double maxval, int type) {
        if (type != 0 && type != 1 && type != 3) {
            throw new IllegalArgumentException("unsupported threshold type " + type);
        }
        Mat out = new Mat(src.i(), src.type);
        int max = Mat.saturate(maxval, src.depth());
        for (int p = 0; p < src.data.length; p++) {
            boolean above = src.data[p] > thresh;
            out.data[p] = type == 0 ? (above ? max : 0) : type == 1 ? (above ? 0 : max) : (above ? src.data[p] : 0);
        }
        dst.assign(out);
    }

    /** Sobel with a 3x3 aperture: the first derivative in x (1, 0) or in y (0, 1), into depth ddepth. */
    public static void a(Mat src, Mat dst, int ddepth, int dx, int dy) {
        int[] smooth = {1, 2, 1};
        int[] derive = {-1, 0, 1};
        int ch = src.channels();
        Mat out = new Mat(src.i(), Mat.type(ddepth, ch));
        for (int y = 0; y < src.rows; y++) {
            for (int x = 0; x < src.cols; x++) {
                for (int c = 0; c < ch; c++) {
                    int sum = 0;
                    for (int i = -1; i <= 1; i++) {
                        for (int j = -1; j <= 1; j++) {
                            int weight = dx == 1 ? derive[j + 1] * smooth[i + 1] : derive[i + 1] * smooth[j + 1];
                            sum += weight * src.at(y + i, x + j, c);
                        }
                    }
                    out.data[(y * src.cols + x) * ch + c] = Mat.saturate(sum, ddepth);
                }
            }
        }
        dst.assign(out);
    }
}
