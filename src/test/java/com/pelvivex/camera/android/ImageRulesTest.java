/*
 * Checks Android-side image rules directly after starting the app. It covers the cartoon filter's
 * tones, edges and output size, where photos go with and without storage, sampled thumbnail sizes
 * and thumb names, and text rendering wrapped by character.
 */
package com.pelvivex.camera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.pelvivex.camera.AppDriver;
import com.pelvivex.camera.CameraFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageRulesTest {

    @Test
    public void filterMapsGreyBandsToTonesAndDrawsStrongEdges() {
        // Starting the app sets up the backend, the app's folders and the filter used below.
        new AppDriver();
        // Five columns of 96 px: grey 20, 40, 60, 80 and 150.
        int[] levels = {20, 40, 60, 80, 150};
        Pixmap source = new Pixmap(480, 480, Pixmap.Format.RGBA8888);
        for (int i = 0; i < levels.length; i++) {
            source.setColor(levels[i] / 255f, levels[i] / 255f, levels[i] / 255f, 1);
            // Band i covers x from 96i to 96i+95, so the five bands fill the 480 width.
            source.fillRectangle(96 * i, 0, 96, 480);
        }
        FileHandle src = CameraFiles.cacheDir().child("bands.png");
        FileHandle dst = CameraFiles.cacheDir().child("comic.png");
        PixmapIO.writePNG(src, source);
        ImageFilter.peekInstance().onFiles(src, dst);

        Pixmap comic = new Pixmap(dst);
        int[] tones = {26, 77, 128, 192, 255};
        for (int i = 0; i < tones.length; i++) {
            // Each band is read at its middle column, 96i+48; for example, band 0 is read at x 48
            // and must give tone 26.
            assertEquals("band " + levels[i], tones[i], AppDriver.grey(comic, 96 * i + 48, 240));
        }
        // The step of 70 from 80 to 150 is an edge; the step of 20 from 20 to 40 is not.
        assertEquals(0, AppDriver.grey(comic, 383, 240));
        // The grey-80 band ends at x 383 and the grey-150 band starts at 384, and both sides of
        // that boundary turn black.
        assertEquals(0, AppDriver.grey(comic, 384, 240));
        // Two pixels from the 20/40 boundary the tone is still that of grey 20, so no line was
        // drawn there.
        assertEquals(26, AppDriver.grey(comic, 94, 240));

        // Any other size is filtered at 480x480.
        PixmapIO.writePNG(src, new Pixmap(240, 100, Pixmap.Format.RGBA8888));
        // The 240x100 source is a blank pixmap.
        ImageFilter.peekInstance().onFiles(src, dst);
        comic = new Pixmap(dst);
        assertEquals(480, comic.getWidth());
        assertEquals(480, comic.getHeight());
    }

    @Test
    public void albumNeedsMountedStorage() throws Exception {
        new AppDriver();
        File photo = AlbumStorage.createImageFile();
        // With storage mounted, the file goes into the app's photo folder.
        assertEquals(CameraFiles.photoDir().file(), photo.getParentFile());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(AlbumStorage.getAlbumDir());
        File temp = AlbumStorage.createImageFile();
        // Both paths are compared in canonical form, since the temp path from the system property
        // may be written differently from the file's path.
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(), temp.getParentFile().getCanonicalFile());
    }

    @Test
    public void thumbsAreSampledToAbout64Pixels() {
        new AppDriver();
        FileHandle large = AppDriver.writeImage(CameraFiles.imageDir().child("large.png"), 480, 240, 90);
        Bitmap sampled = BitmapLoader.loadSampled(large.file());
        // A 480x240 image comes back at 60x30, one eighth in each direction.
        assertEquals(60, sampled.getWidth());
        assertEquals(30, sampled.getHeight());
        FileHandle small = AppDriver.writeImage(CameraFiles.imageDir().child("small.png"), 40, 40, 90);
        // An image that is already small is not scaled up.
        assertEquals(40, BitmapLoader.loadSampled(small.file()).getWidth());
        FileHandle broken = CameraFiles.imageDir().child("broken.png");
        broken.writeString("not an image", false);
        // Content that does not decode gives null rather than throwing.
        assertNull(BitmapLoader.loadSampled(broken.file()));

        // An existing thumb is written anew.
        FileHandle thumb = CameraFiles.thumbFile(large);
        // A stale thumb that is not an image must be replaced, not reused.
        thumb.writeString("stale", false);
        assertEquals(thumb.path(), new ImageExporter().convert(large).path());
        assertEquals(60, new Pixmap(thumb).getWidth());
        assertTrue(thumb.name().equals("THUMB-large.png"));
        // Thumb names carry the THUMB- prefix, and imageFile maps a thumb back to its image.
        assertEquals(large.path(), CameraFiles.imageFile(thumb).path());
    }

    @Test
    public void textIsWrappedByCharacterToTheWidth() {
        new AppDriver();
        TextRenderer renderer = new TextRenderer();
        Pixmap oneLine = new Pixmap(renderer.renderWrapped("Hi", 200, 19));
        // The wrapped image takes the given width even when the text is shorter.
        assertEquals(200, oneLine.getWidth());
        String longText = "A rather long sentence that needs three lines or more at this size";
        Pixmap wrapped = new Pixmap(renderer.renderWrapped(longText, 200, 19));
        assertEquals(200, wrapped.getWidth());
        assertTrue(wrapped.getHeight() >= 3 * oneLine.getHeight());
        // The image holds whole lines only, so its height is a multiple of one line's height.
        assertEquals(0, wrapped.getHeight() % oneLine.getHeight());
        Pixmap single = new Pixmap(renderer.renderText(longText, 19));
        assertTrue(single.getWidth() > 400);

        // Empty text is one empty line; a last character that overflows starts a line of its own,
        // and so does each character that is wider than the width alone.
        assertEquals(oneLine.getHeight(), new Pixmap(renderer.renderWrapped("", 200, 19)).getHeight());
        Paint paint = new Paint();
        paint.setTextSize(19);
        Rect bounds = new Rect();
        paint.getTextBounds("Hi", 0, 2, bounds);
        // The width is exactly that of "Hi", so "!" needs a second line.
        assertEquals(2 * oneLine.getHeight(), new Pixmap(renderer.renderWrapped("Hi!", bounds.width(), 19)).getHeight());
        // At a width of 2 px each W is too wide on its own and takes its own line, three lines in
        // all.
        assertEquals(3 * oneLine.getHeight(), new Pixmap(renderer.renderWrapped("WWW", 2, 19)).getHeight());
    }
}
