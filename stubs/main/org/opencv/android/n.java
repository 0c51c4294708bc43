// Stand-in for OpenCV's Android loader under the name the app calls (stubs/, see README): the
// plain-Java replacement has nothing native to load.
package org.opencv.android;

public class n {
    public static boolean a() {
        return true;
    }
}
