/*
 * Drives the work manager, the home menu icons and the activity lifecycle through AppDriver under
 * Robolectric. The menu opens paged galleries of images or strips. Tapping a picture opens an
 * options window, and strips open a viewer that handles taps, flings, pinches, pans and long
 * presses. Started activities are read from the activity's Robolectric shadow, and analytics and
 * feedback calls are checked through log lines under the "umeng" tag. Each test writes its own PNG
 * files under CameraFiles directories before navigating.
 */
package com.pelvivex.camera.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.camera.AppDriver;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;
import com.pelvivex.camera.android.AndroidLauncher;
import com.pelvivex.camera.android.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {

    static boolean logged(String message) {
        // True if any line logged under the tag matches exactly. Lines accumulate over a test,
        // which is why a later check clears the log first.
        return ShadowLog.getLogsForTag("umeng").stream().anyMatch(l -> l.msg.equals(message));
    }

    static Intent sharedBy(AppDriver app) {
        // Takes the next started activity. Shares go through a chooser that wraps the real intent
        // in EXTRA_INTENT.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static long count(AppDriver app, String name) {
        // Counts every actor with that name, so a second copy of the toolbar shows up as 2.
        return app.actors().stream().filter(a -> name.equals(AppDriver.nameOf(a))).count();
    }

    /** A one-finger drag across the screen's middle row. */
    static void sweep(AppDriver app, int from, int step) {
        // Nine moves of step px each with a frame between them. From 450 with step -50 the finger
        // ends at 0.
        app.touch(MotionEvent.ACTION_DOWN, from, 400);
        for (int i = 1; i <= 9; i++) {
            app.touch(MotionEvent.ACTION_MOVE, from + step * i, 400);
            app.frame();
        }
        app.touch(MotionEvent.ACTION_UP, from + step * 9, 400);
        app.frame();
    }

    static Image preview(AppDriver app) {
        // The viewer image is the Image whose first listener is a GestureListener; other images
        // such as toolbar icons are passed over.
        return (Image) app.actors().stream().filter(a -> a instanceof Image && a.getListeners().size > 0
                && a.getListeners().get(0) instanceof GestureListener).findFirst().get();
    }

    @Test
    public void menuOffersImagesStripsAndBack() {
        AppDriver app = new AppDriver();
        app.tap("Work Manager");
        assertTrue(app.screen() instanceof MenuScreen);
        assertTrue(app.shown().containsAll(List.of("Images", "Strips", "Back")));
        app.tap("Back");
        assertTrue(app.screen() instanceof MenuScreen2);
    }

    @Test
    public void imagesArePagedAndEachOffersEditDeleteShareBack() {
        AppDriver app = new AppDriver();
        // Eighteen 96x96 images with greys 10 to 180 give a 16-picture first page and a 2-picture
        // second page.
        for (int i = 1; i <= 18; i++) {
            AppDriver.writeImage(CameraFiles.imageDir().child("i" + i + ".png"), 96, 96, 10 * i);
        }
        app.tap("Work Manager");
        app.tap("Images");
        assertTrue(app.shown().containsAll(List.of("1/2", "Previous", "Next", "Back")));
        assertEquals(16, app.pictures().size());
        app.tap("Next");
        assertTrue(app.shown().contains("2/2"));
        assertEquals(2, app.pictures().size());
        // Next on the last page stays at "2/2".
        app.tap("Next");
        assertTrue(app.shown().contains("2/2"));
        app.tap("Previous");
        assertTrue(app.shown().contains("1/2"));

        // Captured before the options tests, since the delete below changes the file list.
        FileHandle first = ((PagedGallery) app.screen()).getFiles()[0];
        app.tap(app.pictures().get(0));
        assertTrue(app.shown().containsAll(List.of("options", "Edit", "Delete", "Share", "Back")));
        // The window's Back comes after the gallery's.
        app.tap(app.actors().stream().filter(a -> "Back".equals(AppDriver.nameOf(a))).reduce((a, b) -> b).get());
        assertFalse(app.shows(Window.class));

        app.tap(app.pictures().get(0));
        app.tap("Share");
        Intent share = sharedBy(app);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.fromFile(first.file()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        app.tap(app.pictures().get(0));
        app.tap("Delete");
        // Delete removes the file from disk, and the gallery's list shrinks from 18 to 17.
        assertFalse(first.exists());
        assertEquals(17, ((PagedGallery) app.screen()).getFiles().length);

        FileHandle next = ((PagedGallery) app.screen()).getFiles()[0];
        app.tap(app.pictures().get(0));
        app.tap("Edit");
        // Edit opens the ImageScreen on the file that is now first. Reply then leads to the work
        // manager menu, not the gallery.
        assertEquals(next.path(), ((ImageScreen) app.screen()).currentFile.path());
        app.tap("reply");
        assertTrue(app.screen() instanceof MenuScreen);
    }

    @Test
    public void stripsAreViewedSteppedZoomedAndShared() throws Exception {
        AppDriver app = new AppDriver();
        for (int i = 1; i <= 3; i++) {
            // Three 240x400 strips with greys 60, 120 and 180.
            AppDriver.writeImage(CameraFiles.stripDir().child("s" + i + ".png"), 240, 400, 60 * i);
        }
        app.tap("Work Manager");
        app.tap("Strips");
        FileHandle[] strips = ((PagedGallery) app.screen()).getFiles();
        app.tap(app.pictures().get(0));
        app.tap("View");
        ImageViewScreen viewer = (ImageViewScreen) app.screen();
        assertEquals(strips[0], viewer.file);
        // Resuming frees the shown texture and shows the image from a new one.
        Texture before = ((TextureRegionDrawable) preview(app).getDrawable()).getRegion().getTexture();
        app.lifecycle(() -> app.controller.pause());
        app.controller.resume();
        app.frames(2);
        // A texture freed on resume reports handle 0.
        assertEquals(0, before.getTextureObjectHandle());
        assertEquals(strips[0].name(), AppDriver.fileOf(preview(app)));

        // Left half: next; right half: previous; both stop at the ends.
        app.tapAt(100, 400);
        assertEquals(strips[1], viewer.file);
        app.tapAt(100, 400);
        // Two more taps reach the third and last strip and then stay there.
        app.tapAt(100, 400);
        assertEquals(strips[2], viewer.file);
        app.tapAt(380, 400);
        assertEquals(strips[1], viewer.file);
        // A fling to the right shows the previous one.
        app.touch(MotionEvent.ACTION_DOWN, 100, 400);
        app.touch(MotionEvent.ACTION_MOVE, 200, 400);
        app.touch(MotionEvent.ACTION_MOVE, 300, 400);
        app.touch(MotionEvent.ACTION_UP, 300, 400);
        app.frames(2);
        assertEquals(strips[0], viewer.file);
        // A right-half tap on the first strip stays on it.
        app.tapAt(380, 400);
        assertEquals(strips[0], viewer.file);

        // Pinching zooms; a pan stays within the screen; a tap returns to scale 1.
        app.touch(MotionEvent.ACTION_DOWN, 200, 400);
        app.touch2(MotionEvent.ACTION_POINTER_DOWN, 200, 400, 280, 400);
        app.frame();
        for (int i = 1; i <= 4; i++) {
            app.touch2(MotionEvent.ACTION_MOVE, 200 - 10 * i, 400, 280 + 10 * i, 400);
            app.frame();
        }
        app.touch2(MotionEvent.ACTION_POINTER_UP, 160, 400, 320, 400);
        app.touch(MotionEvent.ACTION_UP, 160, 400);
        app.frame();
        Image image = preview(app);
        assertEquals(2, image.getScaleX(), 0.01);
        // Each sweep drags 450 px to the left. Three sweeps reach the clamp at x -480, and three
        // back to the right reach 0.
        sweep(app, 450, -50);
        assertTrue(image.getX() < -100);
        sweep(app, 450, -50);
        sweep(app, 450, -50);
        assertEquals(-480, image.getX(), 0.01);
        sweep(app, 0, 50);
        assertTrue(image.getX() > -400);
        sweep(app, 0, 50);
        sweep(app, 0, 50);
        assertEquals(0, image.getX(), 0.01);
        // A tap while zoomed puts scale back to 1 and x back to 0.
        app.tapAt(240, 400);
        assertEquals(1, image.getScaleX(), 0);
        assertEquals(0, image.getX(), 0);

        // A long press adds the toolbar again.
        assertEquals(1, count(app, "share"));
        app.touch(MotionEvent.ACTION_DOWN, 240, 300);
        // Holding the finger down until a second "share" actor appears; that is the toolbar added
        // again.
        app.waitFor(() -> count(app, "share") == 2);
        app.touch(MotionEvent.ACTION_UP, 240, 300);
        app.frame();
        // The long press does not step to another strip.
        assertEquals(strips[0], viewer.file);

        app.tap("share");
        assertEquals(Uri.fromFile(strips[0].file()), sharedBy(app).getParcelableExtra(Intent.EXTRA_STREAM));
        // The rate icon in the viewer opens the store page for the app.
        app.tap("star3");
        assertEquals(Uri.parse("market://details?id=com.pelvivex.camera.android"), shadowOf(app.activity).getNextStartedActivity().getData());
        app.tap("reply");
        assertTrue(app.screen() instanceof PagedGallery);

        app.tap("Share");
        assertEquals(Uri.fromFile(strips[0].file()), sharedBy(app).getParcelableExtra(Intent.EXTRA_STREAM));
        app.tap(app.pictures().get(0));
        app.tap("Delete");
        // Deleting the strip from the gallery removes the file, leaving two.
        assertFalse(strips[0].exists());
        assertEquals(2, ((PagedGallery) app.screen()).getFiles().length);
    }

    @Test
    public void pagingStaysPutOnEmptyFolders() {
        AppDriver app = new AppDriver();
        app.tap("Work Manager");
        app.tap("Images");
        // With no files the pager shows "1/0", and Next and Previous leave it unchanged.
        assertTrue(app.shown().contains("1/0"));
        app.tap("Next");
        app.tap("Previous");
        assertTrue(app.shown().contains("1/0"));
        app.tap("Back");
        app.tap("Back");
        // The image editor's arrows also keep "1/0", and currentFile stays null.
        app.tap("Image Editor");
        app.tap("arrow-right");
        app.tap("arrow-left");
        assertTrue(app.shown().contains("1/0"));
        assertNull(((ImageScreen) app.screen()).currentFile);
    }

    @Test
    public void homeIconsRateShareGiveFeedbackAndHelp() throws Exception {
        AppDriver app = new AppDriver();
        // On the home screen, star3 opens the store page with ACTION_VIEW and logs gotoRate.
        app.tap("star3");
        Intent rate = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.pelvivex.camera.android"), rate.getData());
        assertTrue(logged("event gotoRate"));

        // "share" sends the store link as text/plain through a chooser.
        app.tap("share");
        Intent link = sharedBy(app);
        assertEquals("text/plain", link.getType());
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.pelvivex.camera.android"));
        assertTrue(logged("event gotoShareLink"));

        // "bubble" opens the feedback conversation and logs gotoComment.
        app.tap("bubble");
        assertTrue(logged("feedback conversation com.pelvivex.camera.android"));
        assertTrue(logged("event gotoComment"));

        app.tap("question");
        assertTrue(app.screen() instanceof HelpScreen);
        assertTrue(app.shown().containsAll(List.of("Image Editor", "Take a photo.", "Strip Editor", "Work Manager")));
        // The help screen shows the section titles but not "Add text.".
        assertFalse(app.shown().contains("Add text."));
        app.tap("Back");
        assertTrue(app.screen() instanceof MenuScreen2);

        // Any other channel rates through the feedback agent instead of the store.
        Field channel = AndroidLauncher.class.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(app.activity, Channel.DEVELOP);
        ShadowLog.clear();
        app.tap("star3");
        // On that channel no activity starts; rating opens the feedback conversation instead.
        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertTrue(logged("feedback conversation com.pelvivex.camera.android"));
        assertTrue(logged("event gotoRate"));
    }

    @Test
    public void pauseResumeAndFinish() throws Exception {
        AppDriver app = new AppDriver();
        AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 100, 100, 90);
        app.tap("Image Editor");
        Texture before = shownTexture(app, "x.png");
        app.lifecycle(() -> app.controller.pause());
        assertTrue(logged("pause AndroidLauncher"));
        app.controller.resume();
        app.frames(2);
        assertTrue(logged("resume AndroidLauncher"));
        // Resume reloads the shown image into a new Texture object.
        assertNotSame(before, shownTexture(app, "x.png"));

        // renderText writes one file into the cache dir; finishing and destroying the activity
        // empties that dir.
        CameraGame.renderText("cached", 12);
        assertEquals(1, CameraFiles.cacheDir().list().length);
        app.activity.finish();
        app.lifecycle(() -> app.controller.pause().stop().destroy());
        assertEquals(0, CameraFiles.cacheDir().list().length);
    }

    static Texture shownTexture(AppDriver app, String file) {
        // Finds the first actor whose file name matches and reads the texture behind its drawable.
        Image image = (Image) app.actors().stream().filter(a -> file.equals(AppDriver.fileOf(a))).findFirst().get();
        return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
    }
}
