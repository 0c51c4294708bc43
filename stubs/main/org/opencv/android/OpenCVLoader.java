// Stand-in for OpenCV's Android loader (stubs/, see README): off the phone, OpenCV's Java API comes
// from the served desktop build (org.openpnp:opencv), and this loads that build's native library.
package org.opencv.android;

import nu.pattern.OpenCV;

public class OpenCVLoader {
    public static boolean initDebug() {
        OpenCV.loadLocally();
        return true;
    }
}
