/*
 * Holds process-wide shared objects in static fields and maps the app's storage under the external
 * "ComicCamera" folder. The static initializer runs on first use of the class, creating the root,
 * cache, image, strip, thumb and photo folders before any path is handed out. Captured images and
 * strips get timestamp names, and each image has a thumbnail named with a "THUMB-" prefix in the
 * thumb folder. thumbFile and imageFile map between the two, and when the mapped file is missing
 * the lookups fall back to CameraGame's platform file transform. The watermark text comes from
 * preferences and is rendered through CameraGame.
 */
package com.pelvivex.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pelvivex.camera.image.ImageLoader;
import com.pelvivex.camera.image.ImageProcessor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CameraFiles {
    /**
     * Assigned in CameraGame.create; the static CameraGame helpers dereference it, so they fail
     * until create has run.
     */
    public static CameraGame game;
    public static ImageLoader loader;
    /**
     * The skin and the three atlases are disposed one by one in CameraGame.dispose, so they must
     * be non-null by then.
     */
    public static Skin skin;
    public static TextureAtlas dialogAtlas;
    public static TextureAtlas editAtlas;
    public static TextureAtlas backsAtlas;
    public static ImageProcessor processor;
    
    static {
    	// The processor is fetched from its singleton accessor before the folders are created, so
    	// it is set whenever the class is usable.
    	processor = ImageProcessor.getInstance();
        // Ensure directories exist
        FileHandle rootdir = rootDir();
        if (!rootdir.exists()) {
            rootdir.mkdirs();
        }
        FileHandle earlyCachedir = cacheDir();
        if (!earlyCachedir.exists()) {
            earlyCachedir.mkdirs();
        }
        FileHandle imagedir = imageDir();
        if (!imagedir.exists()) {
            imagedir.mkdirs();
        }
        FileHandle stripdir = stripDir();
        if (!stripdir.exists()) {
            stripdir.mkdirs();
        }
        FileHandle thumbdir = thumbDir();
        if (!thumbdir.exists()) {
            thumbdir.mkdirs();
        }
        FileHandle cachedir = cacheDir();
        if (!cachedir.exists()) {
            cachedir.mkdirs();
        }
        FileHandle photodir = photoDir();
        if (!photodir.exists()) {
            photodir.mkdirs();
        }
    }
    
    public static boolean keepsImageSize() {
        return false;
    }
    
    public static FileHandle photoDir() {
        return Gdx.files.external("ComicCamera/photo");
    }
    
    public static FileHandle rootDir() {
        return Gdx.files.external("ComicCamera");
    }
    
    public static FileHandle imageDir() {
        return Gdx.files.external("ComicCamera/image");
    }
    
    public static FileHandle stripDir() {
        return Gdx.files.external("ComicCamera/strip");
    }

    public static FileHandle thumbDir() {
        return Gdx.files.external("ComicCamera/thumb");
    }
    
    public static FileHandle cacheDir() {
        return Gdx.files.external("ComicCamera" + File.separator + "cache");
    }
    
    public static FileHandle newImageFile() {
        // The name has 14 digits, from year to second. Two calls within the same second return the
        // same path, so a later write replaces the earlier file.
        String datetext = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        return Gdx.files.external("ComicCamera/image" + File.separator + datetext + ".png");
    }

    public static FileHandle newStripFile() {
        String datetext = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        return Gdx.files.external("ComicCamera/strip" + File.separator + datetext + ".png");
    }
    
    /**
     * @param image image file
     * @return corresponding thumb file
     */
    public static FileHandle thumbFile(FileHandle image) {
        // Only the base name is kept and ".png" is always used: image/x.jpg maps to
        // thumb/THUMB-x.png.
        String name = image.nameWithoutExtension();
        FileHandle thumbDir = CameraFiles.thumbDir();
        FileHandle thumbfile = Gdx.files.external(thumbDir.path() + File.separator + "THUMB-" + name + ".png");
        return thumbfile;
    }
    
    /**
     * When no generated thumbnail exists, this returns the platform transform's result. With no
     * transform set, it returns the image itself, so callers always get a file to show.
     */
    public static FileHandle thumbOrOriginal(FileHandle image) {
        FileHandle thumbFile = thumbFile(image);
        if (!thumbFile.exists()) {
            thumbFile = CameraGame.thumbFile(image);
        }
        return thumbFile;
    }
    
    public static FileHandle imageFile(FileHandle thumb) {
        // The ^ anchor strips the prefix only at the start, so a name without it passes through
        // unchanged.
        String name = thumb.nameWithoutExtension().replaceFirst("^THUMB-", "");
        FileHandle imageDir = CameraFiles.imageDir();
        // Drops the prefix that thumbFile adds: thumb/THUMB-x.png maps to image/x.png.
        FileHandle imgfile = Gdx.files.external(imageDir.path() + File.separator + name + ".png");
        return imgfile;
    }
    
    /**
     * Mirrors thumbOrOriginal. A missing image file falls back to the transform's revert, or to
     * the thumb itself.
     */
    public static FileHandle imageOrOriginal(FileHandle thumb) {
        FileHandle imgfile = imageFile(thumb);
        if (!imgfile.exists()) {
            imgfile = CameraGame.resolveThumb(thumb);
        }
        return imgfile;
    }
    
    static String getWatermark() {
        // The fallback text is used until a "watermark" key is stored in the "stripcamera"
        // preferences.
        return Gdx.app.getPreferences("stripcamera").getString("watermark", "by STRIP CAMERA");
    }
    
    public static Pixmap watermarkPixmap() {
        // Renders the watermark text at scale 12 through the platform text source. The caller must
        // dispose the returned Pixmap. Without a text source there is no watermark: null.
        FileHandle file = CameraGame.renderText(getWatermark(), 12.0f);
        return file != null ? new Pixmap(file) : null;
    }
    
    public static void clearCache() {
        // Only plain files are deleted; subfolders and their contents are left in place.
        for (FileHandle file : cacheDir().list()) {
            if (!file.isDirectory()) {
                file.delete();
            }
        }
    }
}
