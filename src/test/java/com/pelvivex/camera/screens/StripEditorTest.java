/*
 * Drives the strip editor end to end under Robolectric through AppDriver taps, touches and frames.
 * Choosing a layout on the frame-selection screen opens a GalleryScreen whose canvas holds
 * CaptureGroup slots. Each test then adds photos, atlas art or typed text to the selected slot,
 * moves and scales items, reorders them in the layer dialog, or saves the page. The static helpers
 * open a collage and read back its slots, each slot's PanelItem children, and whether a slot
 * carries the BlinkingBorder that marks it as selected. Each test starts from a new AppDriver and
 * writes any images it needs under CameraFiles directories first.
 */
package com.pelvivex.camera.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.pelvivex.camera.AppDriver;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.comic.AtlasImage;
import com.pelvivex.camera.comic.FileImage;
import com.pelvivex.camera.comic.PanelItem;
import com.pelvivex.camera.panel.AtlasDialog;
import com.pelvivex.camera.panel.AtlasGrid;
import com.pelvivex.camera.panel.BlinkingBorder;
import com.pelvivex.camera.panel.CaptureGroup;
import com.pelvivex.camera.panel.FileExplorerDialog;
import com.pelvivex.camera.panel.LayerTreeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StripEditorTest {
    // frame_config order: one, two, side, three, wide, four
    static GalleryScreen openCollage(AppDriver app, int frame) {
        // Taps the menu entry, then the thumbnail at index frame. The cast assumes that tap
        // switched to a GalleryScreen; an index outside 0..5 already fails in get.
        app.tap("Strip Editor");
        app.tap(app.pictures().get(frame));
        return (GalleryScreen) app.screen();
    }

    static List<CaptureGroup> slots(GalleryScreen collage) {
        // Copies the sprites into a new list in their order, so callers can index slots by
        // position. The cast assumes getSprites returns a Collection.
        return new ArrayList<CaptureGroup>((java.util.Collection<CaptureGroup>) collage.canvas.getSlots().getSprites());
    }

    static List<PanelItem> items(CaptureGroup slot) {
        // Keeps only PanelItem children, in child order, and drops other children such as the
        // selection border. Index 0 is therefore the item drawn first, at the bottom.
        List<PanelItem> items = new ArrayList<PanelItem>();
        for (Actor actor : slot.getChildren()) {
            if (actor instanceof PanelItem) {
                items.add((PanelItem) actor);
            }
        }
        return items;
    }

    static boolean hasBorder(CaptureGroup slot) {
        // True as soon as any child is a BlinkingBorder; a selected slot has one, an unselected
        // slot none.
        return slot.getChildren().select(a -> a instanceof BlinkingBorder).iterator().hasNext();
    }

    @Test
    public void framesOpenTheCollageWithTheLayoutsSlotsAndHomeReturns() {
        AppDriver app = new AppDriver();
        app.tap("Strip Editor");
        assertTrue(app.screen() instanceof FrameSelectionScreen);
        // Six thumbnails, one per layout in the frame_config order above, each 160x240.
        assertEquals(6, app.pictures().size());
        assertEquals(160, app.pictures().get(0).getWidth(), 0);
        assertEquals(240, app.pictures().get(0).getHeight(), 0);
        // Index 5 is the fourth entry of that order's "four", hence four slots on the 400x600
        // canvas.
        app.tap(app.pictures().get(5));
        GalleryScreen collage = (GalleryScreen) app.screen();
        assertEquals(400, collage.canvas.getWidth(), 0);
        assertEquals(600, collage.canvas.getHeight(), 0);
        assertEquals(4, slots(collage).size());
        app.tap("home");
        assertTrue(app.screen() instanceof MenuScreen2);
    }

    @Test
    public void tappingASlotOrAnItemSelectsItsSlot() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 2);
        List<CaptureGroup> slots = slots(collage);
        // A new collage starts with the first slot selected.
        assertTrue(hasBorder(slots.get(0)));
        // loadFile adds to the selected slot, slot 0, so that slot has an item to tap later.
        collage.loadFile(AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 100, 100, 90));
        app.tap(slots.get(1));
        assertTrue(hasBorder(slots.get(1)));
        assertFalse(hasBorder(slots.get(0)));
        // Tapping an item, not just a slot's empty area, moves the selection back to the slot that
        // holds it.
        app.tap(items(slots.get(0)).get(0));
        assertTrue(hasBorder(slots.get(0)));
    }

    @Test
    public void addsAPhotoFromTheFileDialog() {
        AppDriver app = new AppDriver();
        // Five 120x80 files with greys 40 to 200 fill two pages of the file dialog, hence "1/2"
        // and then "2/2".
        for (int i = 1; i <= 5; i++) {
            AppDriver.writeImage(CameraFiles.imageDir().child("p" + i + ".png"), 120, 80, 40 * i);
        }
        GalleryScreen collage = openCollage(app, 1);
        CaptureGroup second = slots(collage).get(1);
        // Selects slot 1, so the picked file lands there rather than in the default slot 0.
        app.tap(second);
        app.tap("plus");
        assertTrue(app.shown().contains("1/2"));
        app.tap("arrow-right");
        assertTrue(app.shown().contains("2/2"));
        Image thumb = app.pictures().get(0);
        // Thumbnail files carry a THUMB- prefix; stripping it gives the source name the added item
        // must report.
        String name = AppDriver.fileOf(thumb).substring("THUMB-".length());
        app.tap(thumb);
        assertEquals(name, AppDriver.fileOf(items(second).get(0)));
        // The photo keeps its own width of 120 in the slot.
        assertEquals(120, items(second).get(0).getWidth(), 0);
        assertFalse(app.shows(FileExplorerDialog.class));

        // Cancel closes the dialog without adding anything, so the slot still holds one item.
        app.tap("plus");
        app.tap("Cancel");
        assertFalse(app.shows(FileExplorerDialog.class));
        assertEquals(1, items(second).size());
    }

    @Test
    public void addsBubblesAndAtmospheresFromTheirAtlases() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 0);
        CaptureGroup slot = slots(collage).get(0);
        app.tap("bubble");
        // The menu hangs 110 left of and 270 below the middle of the toolbar button, kept on the
        // stage.
        Actor button = app.find("bubble").getParent();
        // find returns the named actor, and its parent is the button whose middle anchors the
        // menu.
        Vector2 middle = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        Window menu = (Window) app.actors().stream().filter(a -> a instanceof Window).findFirst().get();
        // Only x is clamped at 0; a middle at x 80, for example, would put the menu at 0 rather
        // than -30. y is not clamped.
        assertEquals(Math.max(0, middle.x - 110), menu.getX(), 0.01);
        assertEquals(middle.y - 270, menu.getY(), 0.01);
        // The menu's text button of the same name opens the two-page bubble atlas.
        app.tap(app.find("bubble", TextButton.class));
        assertTrue(app.shown().containsAll(List.of("bubble1", "bubble4", "1/2")));
        app.tap("arrow-right");
        assertTrue(app.shown().contains("2/2"));
        // Picking an entry closes the dialog and adds that region as the slot's first item.
        app.tap("bubble6");
        assertFalse(app.shows(AtlasDialog.class));
        assertEquals("bubble6", AppDriver.nameOf(items(slot).get(0)));

        app.tap("bubble");
        // The "atomsphere" entry opens a second atlas; "night" becomes item 1, above bubble6.
        app.tap("atomsphere");
        app.tap("night");
        assertTrue(items(slot).get(1) instanceof AtlasImage);
        assertEquals("night", AppDriver.nameOf(items(slot).get(1)));

        app.tap("bubble");
        app.tap("atomsphere");
        // "Cancel" closes the atlas dialog, while the lower-case "cancel" below closes the menu
        // window itself.
        app.tap("Cancel");
        assertFalse(app.shows(AtlasDialog.class));
        app.tap("bubble");
        app.tap("cancel");
        assertFalse(app.shows(Window.class));
        // Neither cancel adds an item, so the slot still holds the two picks.
        assertEquals(2, items(slot).size());

        // A grid given another atlas reports picks from that atlas.
        app.tap("bubble");
        // Reopens the bubble atlas so the live grid can be swapped to the backs atlas before any
        // pick.
        app.tap(app.find("bubble", TextButton.class));
        ((AtlasGrid) app.actors().stream().filter(a -> a instanceof AtlasGrid).findFirst().get()).setAtlas(CameraFiles.backsAtlas);
        // "grass" comes from the backs atlas and becomes item 2.
        app.tap("grass");
        assertEquals("grass", AppDriver.nameOf(items(slot).get(2)));
    }

    @Test
    public void addsTypedTextAsAWrappedImage() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 0);
        CaptureGroup slot = slots(collage).get(0);
        // The pencil opens an Android AlertDialog whose view is an EditText, not a scene2d window.
        app.tap("pencil");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Hello there, this is a longer line of comic text");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Three frames are run so the text the dialog returns can reach the slot before it is
        // read.
        app.frames(3);
        FileImage text = (FileImage) items(slot).get(0);
        // The long line is wrapped to a width of 200, so it grows to more than 30 in height.
        assertEquals(200, text.getWidth(), 0);
        assertTrue(text.getHeight() > 30);
        // Resolving the image's file name under the cache dir gives a parent equal to the cache
        // dir, so the rendered text is written directly there.
        assertEquals(CameraFiles.cacheDir().path(), CameraFiles.cacheDir().child(AppDriver.fileOf(text)).parent().path());

        app.tap("pencil");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button adds nothing; the slot keeps the first text item only.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        app.frames(3);
        assertEquals(1, items(slot).size());
    }

    @Test
    public void dragMovesAndPinchScalesAnItem() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 0);
        // A 300x300 image goes into slot 0, the selected slot.
        collage.loadFile(AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 300, 300, 90));
        PanelItem item = items(slots(collage).get(0)).get(0);
        app.frame();
        float x = item.getX();
        float y = item.getY();
        // Maps item-local (150, 150), the middle of the image, to screen coordinates for the
        // touches.
        Vector2 c = app.onScreen(item, 150, 150);
        app.touch(MotionEvent.ACTION_DOWN, c.x, c.y);
        // Moves of 30, 45 and 60 px on each axis, then a release at +60, with a frame after each
        // move.
        for (int i = 2; i <= 4; i++) {
            app.touch(MotionEvent.ACTION_MOVE, c.x + 15 * i, c.y + 15 * i);
            app.frame();
        }
        app.touch(MotionEvent.ACTION_UP, c.x + 60, c.y + 60);
        app.frame();
        // The stage is 440x680 on a 480x800 screen.
        assertEquals(x + 60 * 440 / 480f, item.getX(), 1);
        // Screen y grows downward and stage y upward, so the same drag lowers the item by 60 * 680
        // / 800 = 51.
        assertEquals(y - 60 * 680 / 800f, item.getY(), 1);

        c = app.onScreen(item, 150, 150);
        // The two fingers start 60 px apart in x and 40 px in y.
        app.touch(MotionEvent.ACTION_DOWN, c.x - 30, c.y - 20);
        app.touch2(MotionEvent.ACTION_POINTER_DOWN, c.x - 30, c.y - 20, c.x + 30, c.y + 20);
        app.frame();
        // Each step spreads the fingers by another 10 px in x and 8 px in y, ending 120 by 88
        // apart.
        for (int i = 1; i <= 6; i++) {
            app.touch2(MotionEvent.ACTION_MOVE, c.x - 30 - 5 * i, c.y - 20 - 4 * i, c.x + 30 + 5 * i, c.y + 20 + 4 * i);
            app.frame();
        }
        app.touch2(MotionEvent.ACTION_POINTER_UP, c.x - 60, c.y - 44, c.x + 60, c.y + 44);
        app.touch(MotionEvent.ACTION_UP, c.x - 60, c.y - 44);
        app.frame();
        // Each axis scales on its own: 120 / 60 = 2 in x and 88 / 40 = 2.2 in y.
        assertEquals(2, item.getScaleX(), 0.05);
        assertEquals(88 / 40f, item.getScaleY(), 0.05);
    }

    @Test
    public void layersReorderFlipAndRemoveItems() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 1);
        CaptureGroup slot = slots(collage).get(0);
        // low.png (grey 40) goes into slot 0. Selection then moves to slot 1 and back, so high.png
        // also lands in slot 0, on top of low.
        collage.loadFile(AppDriver.writeImage(CameraFiles.imageDir().child("low.png"), 100, 100, 40));
        app.tap(slots(collage).get(1));
        app.tap(slot);
        collage.loadFile(AppDriver.writeImage(CameraFiles.imageDir().child("high.png"), 100, 100, 200));
        PanelItem low = items(slot).get(0);
        PanelItem high = items(slot).get(1);
        // The cogs button opens the layer tree dialog, with a root row and move, flip and remove
        // buttons per item.
        app.tap("cogs");
        assertTrue(app.shown().containsAll(List.of("root", "1", "arrow-up", "arrow-down", "tab", "close", "OK")));
        // Rows list the top item first.
        app.tap("arrow-down");
        // Moving the top row down makes high the first child and low the last child, drawn on top.
        assertEquals(List.of(high, low), items(slot));
        assertTrue(slot.getChildren().peek() == low);
        // With low now listed first, the second arrow-up belongs to high's row and lifts it back
        // to the top.
        app.tap(app.actors().stream().filter(a -> "arrow-up".equals(AppDriver.nameOf(a))).toList().get(1));
        assertEquals(List.of(low, high), items(slot));
        assertTrue(slot.getChildren().peek() == high);
        float x = high.getX();
        app.tap("tab");
        // "tab" mirrors the item by setting scale x to -1. A second tap restores 1, and x is
        // unchanged, so flipping does not shift the item.
        assertEquals(-1, high.getScaleX(), 0);
        app.tap("tab");
        assertEquals(1, high.getScaleX(), 0);
        assertEquals(x, high.getX(), 0);
        // The first close sits on the top row, high's, so only low remains.
        app.tap("close");
        assertEquals(List.of(low), items(slot));
        app.tap("OK");
        assertFalse(app.shows(LayerTreeDialog.class));
    }

    @Test
    public void photosInPickModeAddTheCurrentImage() {
        AppDriver app = new AppDriver();
        AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 100, 100, 90);
        GalleryScreen collage = openCollage(app, 0);
        // "photo" opens the ImageScreen in pick mode.
        app.tap("photo");
        assertTrue(((ImageScreen) app.screen()).pickMode);
        // insert-template returns to the same collage and adds the current image, x.png, the only
        // file, to the selected slot.
        app.tap("insert-template");
        assertTrue(app.screen() == collage);
        assertEquals("x.png", AppDriver.fileOf(items(slots(collage).get(0)).get(0)));
    }

    @Test
    public void saveComposesTheStripAndTheViewerShares() {
        AppDriver app = new AppDriver();
        GalleryScreen collage = openCollage(app, 0);
        collage.loadFile(AppDriver.writeImage(CameraFiles.imageDir().child("x.png"), 200, 200, 40));
        // "disk" composes the page into a PNG under the strip dir, broadcasts a media scan and
        // opens the viewer.
        app.tap("disk");
        FileHandle strip = CameraFiles.stripDir().list()[0];
        Pixmap page = new Pixmap(strip);
        assertEquals(400, page.getWidth());
        assertEquals(600, page.getHeight());
        // The 400x600 page is white at (1,1) and black at (2,2), and shows the photo's grey 40 at
        // its middle (200,300).
        assertEquals(255, AppDriver.grey(page, 1, 1));
        assertEquals(0, AppDriver.grey(page, 2, 2));
        assertEquals(40, AppDriver.grey(page, 200, 300));
        // Counts pixels darker than 128 in the bottom-right 148x18 block (x 250..397, y 580..597);
        // more than 20 count as the watermark.
        int dark = 0;
        for (int x = 250; x < 398; x++) {
            for (int y = 580; y < 598; y++) {
                dark += AppDriver.grey(page, x, y) < 128 ? 1 : 0;
            }
        }
        assertTrue("watermark", dark > 20);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(strip.file()), scan.getData());
        assertTrue(app.screen() instanceof ImageViewScreen);
        assertTrue(app.shown().contains("Strip saved sucessfully. Share it with your friends!"));

        app.tap("Cancel");
        // Waits until the message window has closed before tapping reply, which returns to the
        // same collage.
        app.waitFor(() -> !app.shows(Window.class));
        app.tap("reply");
        assertTrue(app.screen() == collage);

        app.tap("disk");
        // After a second save the strip dir holds two files, so this strip is read from the viewer
        // instead.
        strip = ((ImageViewScreen) app.screen()).file;
        app.tap("Share");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(Uri.fromFile(strip.file()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Sharing also logs the gotoShare event under the "umeng" tag.
        assertTrue(ShadowLog.getLogsForTag("umeng").stream().anyMatch(l -> l.msg.equals("event gotoShare")));
    }
}
