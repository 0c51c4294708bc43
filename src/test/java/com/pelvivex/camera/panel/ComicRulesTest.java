/*
 * Checks panel layouts, page composition and mirroring against pixels. A layout string becomes
 * cells and an outlined grid, a page places each slot and composes its images, and a flipped item
 * keeps its place in its group.
 */
package com.pelvivex.camera.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.pelvivex.camera.AppDriver;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;
import com.pelvivex.camera.comic.FileImage;
import com.pelvivex.camera.comic.PageRenderer;
import com.pelvivex.camera.comic.PanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComicRulesTest {

    @Test
    public void layoutParsesRowsIntoCellsAndDrawsTheirInsetOutlines() {
        // Loads the libGDX natives so pixmaps work without starting the app.
        GdxNativesLoader.load();
        // The string gives a name, two rows of 50 per cent each, then the cells of each row: one
        // cell of 100, then two of 30 and 70, three cells in all.
        PanelLayout layout = new PanelLayout("two, 2, 50, 50, 1, 100, 2, 30, 70");
        assertEquals(3, layout.getCellCount());
        // Flipped cells measure y from the bottom, so the top row's cell starts at 0.5.
        assertEquals(new Rectangle(0, 0.5f, 1, 0.5f), layout.getFlippedCell(0));
        assertEquals(new Rectangle(0.3f, 0, 0.7f, 0.5f), layout.getFlippedCell(2));

        Pixmap grid = layout.renderGrid(100, 200);
        assertEquals(255, AppDriver.grey(grid, 1, 1));
        // Outlines sit 3 px inside each cell: in a 100x200 grid the top cell's corner is at 3,3
        // and the 70-wide cell's at 33,103.
        assertEquals(0, AppDriver.grey(grid, 3, 3));
        assertEquals(0, AppDriver.grey(grid, 33, 103));
        assertEquals(0, AppDriver.grey(grid, 96, 196));
        assertEquals(255, AppDriver.grey(grid, 50, 50));

        // A word where a number belongs fails to parse, and too few numbers run past the end of
        // the array.
        assertThrows(NumberFormatException.class, () -> new PanelLayout("bad,two,50"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new PanelLayout("short,2,50,50,1"));
    }

    @Test
    public void pageDrawsEachSlotAtItsPlaceFromTheTop() {
        new AppDriver();
        PageRenderer page = new PageRenderer(new PanelLayout("two,2,50,50,1,100,1,100"), CameraFiles.loader, 200, 400);
        CaptureGroup top = (CaptureGroup) page.getSprites().iterator().next();
        // The top slot's cell spans y 200 to 400 in stage units, with y upward; inset by 3 px it
        // becomes a 194 square at 3,203.
        assertEquals(new Rectangle(3, 203, 194, 194), new Rectangle(top.getX(), top.getY(), top.getWidth(), top.getHeight()));
        top.addActor(new FileImage(AppDriver.writeImage(CameraFiles.imageDir().child("dark.png"), 194, 194, 40), CameraFiles.loader));

        Pixmap composed = page.composePage();
        // The pixmap counts y from the top, so the top slot's image is at y 100 and the empty
        // lower slot at y 300 stays white.
        assertEquals(40, AppDriver.grey(composed, 100, 100));
        assertEquals(255, AppDriver.grey(composed, 100, 300));
        assertEquals(0, AppDriver.grey(composed, 2, 2));
        assertEquals(0, AppDriver.grey(composed, 2, 202));

        // Without a text source the page has no watermark.
        CameraGame.setTextSource(null);
        assertEquals(255, AppDriver.grey(page.composePage(), 190, 390));
    }

    @Test
    public void mirroredItemsAreFlippedIntoTheSameFootprint() {
        new AppDriver();
        Pixmap half = new Pixmap(21, 10, Pixmap.Format.RGBA8888);
        half.setColor(Color.WHITE);
        half.fill();
        half.setColor(Color.BLACK);
        half.fillRectangle(0, 0, 10, 10);
        PixmapIO.writePNG(CameraFiles.imageDir().child("half.png"), half);

        // Columns swap around the middle one.
        CaptureGroup.flipHorizontal(half);
        // The 21 columns swap around column 10: column 0 takes column 20's white, and column 20
        // takes column 0's black.
        assertEquals(255, AppDriver.grey(half, 0, 5));
        assertEquals(0, AppDriver.grey(half, 20, 5));
        assertEquals(255, AppDriver.grey(half, 10, 5));

        CaptureGroup group = new CaptureGroup();
        group.setSize(100, 100);
        FileImage item = new FileImage(CameraFiles.imageDir().child("half.png"), CameraFiles.loader);
        item.setPosition(30, 0);
        group.addActor(item);
        item.flipHorizontal();
        Pixmap pixmap = group.toPixmap();
        // The item covers x 30 to 50 and pixmap rows 90 to 99; after the flip its left side is
        // white and its black half is on the right.
        assertEquals(255, AppDriver.grey(pixmap, 32, 95));
        assertEquals(0, AppDriver.grey(pixmap, 48, 95));
        // Outside the item, at x 60, the alpha byte is 0.
        assertEquals(0, pixmap.getPixel(60, 95) & 0xff);
    }
}
