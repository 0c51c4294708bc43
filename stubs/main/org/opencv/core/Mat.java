// Stand-in for OpenCV's Mat under the names the app calls (stubs/, see README): a dense image of
// 8-bit unsigned or 16-bit signed elements with 1 to 4 channels, in plain Java.
package org.opencv.core;

public class Mat {
    public static final int CV_8U = 0;
    public static final int CV_16S = 3;

    public int rows;
    public int cols;
    public int type;
    /** Elements row by row, the channels of one pixel side by side. */
    public int[] data = new int[0];

    public Mat() {
    }

    public Mat(Size size, int type) {
        rows = (int) size.height;
        cols = (int) size.width;
        this.type = type;
        data = new int[rows * cols * channels()];
    }

    public static int type(int depth, int channels) {
        return depth + ((channels - 1) << 3);
    }

    public int channels() {
        return (type >> 3) + 1;
    }

    public int depth() {
        return type & 7;
    }

    /** empty() */
    public boolean d() {
        return data.length == 0;
    }

    /** size() */
    public Size i() {
        return new Size(cols, rows);
    }

    /** type() */
    public int j() {
        return type;
    }

    /** setTo(Scalar): every element takes the scalar's value for its channel. */
    public Mat a(Scalar s) {
        int ch = channels();
        for (int p = 0; p < data.length; p++) {
            data[p] = saturate(s.val[p % ch], depth());
        }
        return this;
    }

    /** Rounds and clamps to the range of the depth. */
    public static int saturate(double v, int depth) {
        long r = Math.round(v);
        long lo = depth == CV_16S ? Short.MIN_VALUE : 0;
        long hi = depth == CV_16S ? Short.MAX_VALUE : 255;
        return (int) Math.max(lo, Math.min(hi, r));
    }

    /** Takes over a result's buffer, so that a source may also be the destination. */
    public void assign(Mat m) {
        rows = m.rows;
        cols = m.cols;
        type = m.type;
        data = m.data;
    }

    /** Element (y, x, channel k), with y and x reflected back inside at the borders (abc|ba). */
    public int at(int y, int x, int k) {
        return data[(reflect(y, rows) * cols + reflect(x, cols)) * channels() + k];
    }

    private static int reflect(int p, int n) {
        if (n == 1) {
            return 0;
        }
        while (p < 0 || p >= n) {
            p = p < 0 ? -p : 2 * n - 2 - p;
        }
        return p;
    }

    public void checkSameSize(Mat other) {
        if (rows != other.rows || cols != other.cols || channels() != other.channels()) {
            throw new IllegalArgumentException("sizes differ: " + cols + "x" + rows + " and " + other.cols + "x" + other.rows);
        }
    }
}
