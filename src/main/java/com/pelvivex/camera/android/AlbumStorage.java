/*
 * Finds or creates the photo directory on external storage and creates a uniquely named JPEG file
 * inside it. getAlbumDir returns null when storage is not mounted or the directory cannot be made.
 * createImageFile passes that result straight to File.createTempFile, which falls back to the
 * system temp directory when given null.
 */
package com.pelvivex.camera.android;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AlbumStorage {

    public static File getAlbumDir() {
        File storageDir = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {


            storageDir = com.pelvivex.camera.CameraFiles.photoDir().file();

            if (storageDir != null) {
                // mkdirs returns false both on failure and when the directory already exists, so
                // only a still-missing directory counts as a failure.
                if (! storageDir.mkdirs()) {
                    if (! storageDir.exists()){
                        Log.d("CameraSample", "failed to create directory");
                        return null;
                    }
                }
            }

        } else {
            Log.v("comiccamera", "External storage is not mounted READ/WRITE.");
        }

        return storageDir;
    }

    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File albumDir = getAlbumDir();
        // createTempFile adds a random part between the prefix and the suffix, giving a name like
        // IMG_<stamp>_<digits>.jpg, so two calls in the same second still get distinct files.
        File imageF = File.createTempFile(imageFileName, ".jpg", albumDir);
        return imageF;
    }

}
