/*
 * Drives the image editor screen through taps and activity results. It covers camera and gallery
 * imports and their failure cases, thumbnail paging, swapping an image with its photo copy,
 * opening the frame and collage screens, and going home. Camera and gallery answers are delivered
 * through Robolectric's activity shadow. waitFor then runs frames until the screen's processing,
 * which may finish on another thread, sets currentFile.
 */
package com.pelvivex.camera.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.pelvivex.camera.AppDriver;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.comic.FileImage;
import com.pelvivex.camera.panel.CaptureGroup;
import com.pelvivex.camera.panel.ProcessingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {

    /**
     * Reads one pixel's grey level, then frees the pixmap.
     */
    static int grey(FileHandle file, int x, int y) {
        Pixmap pixmap = new Pixmap(file);
        int grey = AppDriver.grey(pixmap, x, y);
        pixmap.dispose();
        return grey;
    }

    /**
     * Lists the file names of every visible file-backed image, previews and thumbs alike.
     */
    static List<String> shownFiles(AppDriver app) {
        List<String> names = new ArrayList<String>();
        for (com.badlogic.gdx.scenes.scene2d.Actor actor : app.actors()) {
            if (AppDriver.fileOf(actor) != null) {
                names.add(AppDriver.fileOf(actor));
            }
        }
        return names;
    }

    static ImageScreen openEditor(AppDriver app) {
        // The menu button's text opens the editor.
        app.tap("Image Editor");
        return (ImageScreen) app.screen();
    }

    @Test
    public void photoIsSquaredFilteredAndPreviewed() throws Exception {
        AppDriver app = new AppDriver();
        ImageScreen screen = openEditor(app);
        app.tap("camera");
        // The camera tap must start the capture intent for a result, with request code 100 and an
        // output file in the photo folder.
        ShadowActivity.IntentForResult sent = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sent.intent.getAction());
        assertEquals(100, sent.requestCode);
        File photo = new File(((Uri) sent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(CameraFiles.photoDir().file(), photo.getParentFile());
        // The name is IMG_, eight digits, an underscore, six digits, an underscore, more digits,
        // then .jpg.
        assertTrue(photo.getName().matches("IMG_\\d{8}_\\d{6}_\\d*\\.jpg"));

        // The camera app writes a 640x480 photo: dark left half, light right half.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // The right half stays grey 200 after the left 320 columns are painted grey 40.
        bitmap.eraseColor(Color.rgb(200, 200, 200));
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 320, 480);
        canvas.drawColor(Color.rgb(40, 40, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Answers as the camera app would once it has written the file.
        shadowOf(app.activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        app.waitFor(() -> screen.currentFile != null);

        // The photo's .jpg name becomes edit-...png; the unfiltered copy goes into the photo
        // folder and the filtered one into the image folder.
        String name = "edit-" + photo.getName().replace(".jpg", ".png");
        FileHandle unfiltered = CameraFiles.photoDir().child(name);
        FileHandle filtered = CameraFiles.imageDir().child(name);
        assertEquals(filtered.path(), screen.currentFile.path());
        Pixmap result = new Pixmap(filtered);
        assertEquals(480, result.getWidth());
        assertEquals(480, result.getHeight());
        result.dispose();
        // The tolerance of 3 covers JPEG loss in the copy.
        assertEquals(40, grey(unfiltered, 100, 240), 3);
        // grey 40 lies in the band of tone 75; grey 200 turns white; the step between is an edge.
        assertEquals(77, grey(filtered, 100, 240));
        assertEquals(255, grey(filtered, 380, 240));
        // The halves meet at x 320 of 640, which lands at x 240 of the 480-wide square; the edge
        // there is black.
        assertEquals(0, grey(filtered, 240, 240));
        assertTrue(shownFiles(app).contains(name));
        assertTrue(shownFiles(app).contains("THUMB-" + name));
        // The processing dialog is gone once the work is done.
        assertFalse(app.shows(ProcessingDialog.class));

        // A cancelled photo changes nothing.
        app.tap("camera");
        sent = shadowOf(app.activity).getNextStartedActivityForResult();
        shadowOf(app.activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        app.frames(2);
        // Only the first import's file is in the image folder.
        assertEquals(1, CameraFiles.imageDir().list().length);
        assertEquals(filtered.path(), screen.currentFile.path());

        // With no file to take the photo into, the camera's answer changes nothing either.
        CameraFiles.photoDir().deleteDirectory();
        // A plain file where the photo folder should be leaves no place for a photo file.
        CameraFiles.photoDir().writeString("not a folder", false);
        app.tap("camera");
        sent = shadowOf(app.activity).getNextStartedActivityForResult();
        // So the intent goes out without an output file.
        assertFalse(sent.intent.hasExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(app.activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        app.frames(2);
        assertEquals(filtered.path(), screen.currentFile.path());
    }

    @Test
    public void galleryImportIsScaledSavedAndFiltered() throws Exception {
        AppDriver app = new AppDriver();
        ImageScreen screen = openEditor(app);
        app.tap("images");
        ShadowActivity.IntentForResult sent = shadowOf(app.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent.intent.getAction());
        assertEquals("image/*", sent.intent.getType());
        // The gallery tap asks for any image with GET_CONTENT and request code 101.
        assertEquals(101, sent.requestCode);

        Bitmap bitmap = Bitmap.createBitmap(960, 1280, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(60, 60, 60));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the PNG bytes for that uri, as a gallery would.
        shadowOf(app.activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(app.activity).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(uri));
        app.waitFor(() -> screen.currentFile != null);

        assertEquals(CameraFiles.imageDir().path(), screen.currentFile.parent().path());
        // Imports are named by 14 digits and saved as PNG in the image folder.
        assertTrue(screen.currentFile.name().matches("\\d{14}\\.png"));
        // grey 60 lies in the band of tone 50
        assertEquals(128, grey(screen.currentFile, 240, 240));
        assertTrue(shownFiles(app).contains(screen.currentFile.name()));

        // Content that is no image adds nothing.
        app.tap("images");
        sent = shadowOf(app.activity).getNextStartedActivityForResult();
        // The same uri now serves text, which does not decode.
        shadowOf(app.activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("text".getBytes()));
        shadowOf(app.activity).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(uri));
        app.frames(2);
        assertEquals(1, CameraFiles.imageDir().list().length);
    }

    @Test
    public void thumbnailsArePagedAndPreviewOnTap() {
        AppDriver app = new AppDriver();
        for (int i = 1; i <= 6; i++) {
            // Six 480x480 images with greys from 40 to 240.
            AppDriver.writeImage(CameraFiles.imageDir().child("a" + i + ".png"), 480, 480, 40 * i);
        }
        ImageScreen screen = openEditor(app);
        assertTrue(app.shown().contains("1/2"));
        // A page holds four thumbs, so six images make two pages, the second with two.
        assertEquals(4, app.pictures().size());
        // Thumbs are made only for the page on show, each 60 wide.
        assertEquals(4, CameraFiles.thumbDir().list().length);
        assertEquals(60, new Pixmap(CameraFiles.thumbDir().list()[0]).getWidth());

        app.tap("arrow-right");
        assertTrue(app.shown().contains("2/2"));
        List<Image> thumbs = app.pictures();
        assertEquals(2, thumbs.size());
        app.tap(thumbs.get(1));
        // The thumb's file name without its THUMB- prefix names the image it stands for.
        String image = AppDriver.fileOf(thumbs.get(1)).substring("THUMB-".length());
        assertEquals(image, screen.currentFile.name());
        assertTrue(shownFiles(app).contains(image));
        // Tapping right on the last page keeps the same page.
        app.tap("arrow-right");
        assertTrue(app.shown().contains("2/2"));
        app.tap("arrow-left");
        assertTrue(app.shown().contains("1/2"));
    }

    @Test
    public void cartoonToggleSwapsWithThePhotoCopy() {
        AppDriver app = new AppDriver();
        FileHandle image = AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 480, 480, 200);
        FileHandle photo = AppDriver.writeImage(CameraFiles.photoDir().child("x.png"), 480, 480, 40);
        ImageScreen screen = openEditor(app);
        assertEquals("x.png", screen.currentFile.name());
        // The spinner swaps the image with its photo copy of the same name, so greys 200 and 40
        // trade places.
        app.tap("spinner");
        assertEquals(40, grey(image, 10, 10));
        assertEquals(200, grey(photo, 10, 10));
        assertTrue(shownFiles(app).contains("x.png"));

        // An image with no photo copy stays as it is.
        photo.delete();
        // With the photo copy gone, a second tap leaves the image as it is and creates no photo.
        app.tap("spinner");
        assertEquals(40, grey(image, 10, 10));
        assertFalse(photo.exists());
    }

    @Test
    public void insertOpensTheFramesThenTheCollageWithTheImage() {
        AppDriver app = new AppDriver();
        AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 480, 480, 200);
        openEditor(app);
        app.tap("insert-template");
        assertTrue(app.screen() instanceof FrameSelectionScreen);
        // The first picture on the frame screen is a frame; tapping it opens the collage with the
        // editor's image in the first slot.
        app.tap(app.pictures().get(0));
        GalleryScreen collage = (GalleryScreen) app.screen();
        CaptureGroup first = (CaptureGroup) collage.canvas.getSlots().getSprites().iterator().next();
        FileImage item = (FileImage) first.getChildren().select(a -> a instanceof FileImage).iterator().next();
        assertEquals("x.png", AppDriver.fileOf(item));
    }

    @Test
    public void backReturnsHome() {
        AppDriver app = new AppDriver();
        openEditor(app);
        // The back icon returns to the menu.
        app.tap("reply");
        assertTrue(app.screen() instanceof MenuScreen2);
    }
}
