package com.pelvivex.camera.image;

/**
 * Gives the label text for a key. The app ships no translations, so the key is the text.
 */
public class ImageProcessor {
    private static ImageProcessor instance;

    public static ImageProcessor getInstance() {
        if (instance == null) {
            instance = new ImageProcessor();
        }
        return instance;
    }

    public String getText(String key) {
        return key;
    }
}
