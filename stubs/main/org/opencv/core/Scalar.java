// Stand-in for OpenCV's Scalar under the names the app calls (stubs/, see README).
package org.opencv.core;

public class Scalar {
    public double[] val = new double[4];

    public Scalar(double v0) {
        val[0] = v0;
    }
}
