// Stand-in for OpenCV's Size under the names the app calls (stubs/, see README).
package org.opencv.core;

public class Size {
    public double width;
    public double height;

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
