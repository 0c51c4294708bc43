/*
 * Turns a PanelLayout into page geometry: one CaptureGroup per layout cell, positioned in pixels
 * on a width×height page with a bottom-left origin and inset by the layout border. getSprites
 * exposes those groups for editing. composePage renders each group to a pixmap on a white page,
 * frames it in black, then adds the watermark in the bottom-right corner.
 */
package com.pelvivex.camera.comic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Rectangle;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.image.ImageLoader;
import com.pelvivex.camera.panel.CaptureGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class PageRenderer {
    /**
     * Maps each cell index (Integer) to its CaptureGroup. HashMap iteration order is not index
     * order, so later groups should not overlap earlier ones.
     */
    private HashMap slots = new HashMap();
    private ImageLoader loader;
    private PanelLayout layout;
    private int height;
    private int width;
    
    public PageRenderer(PanelLayout layout, ImageLoader loader, int width, int height) {
        this.loader = loader;
        this.layout = layout;
        this.width = width;
        this.height = height;
        
        for (int i = 0; i < layout.getCellCount(); i++) {
            // flipped cell uses a bottom-left origin
            Rectangle cell = layout.getFlippedCell(i);
            CaptureGroup group = new CaptureGroup();
            // For a cell at x 0.5, width 0.5 on an 800-wide page with border 3: left is 400 and w
            // is 400, so the group spans 403 to 797, 394 wide.
            float left = cell.x * width;
            float w = cell.width * width;
            float top = cell.y * height;
            float h = cell.height * height;
            group.setBounds(left + layout.getBorder(), top + layout.getBorder(), w - layout.getBorder() * 2, h - layout.getBorder() * 2);
            slots.put(i, group);
        }
    }
    
    public Collection getSprites() {
        return slots.values();
    }
    
    public Pixmap composePage() {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        pixmap.setColor(Color.BLACK);
        Iterator iter = slots.keySet().iterator();
        while (iter.hasNext()) {
            Integer key = (Integer) iter.next();
            CaptureGroup group = (CaptureGroup) slots.get(key);
            Rectangle bounds = new Rectangle(group.getX(), group.getY(), group.getWidth(), group.getHeight());
            
            Pixmap child = group.toPixmap();
            
            // convert from bottom-left origin to the pixmap's top-left origin
            int top = (int) (height - bounds.y - bounds.height);
            pixmap.drawPixmap(child, (int) (bounds.x), top, 0, 0, child.getWidth(), child.getHeight());
            // The frame sits one pixel outside the child on every side, inside the layout's border
            // gap.
            pixmap.drawRectangle((int) bounds.x - 1, top - 1, child.getWidth() + 2, child.getHeight() + 2);
            child.dispose();
        }
        // composite watermark
        Pixmap watermark = CameraFiles.watermarkPixmap();
        if (watermark != null) {
            // The watermark is placed 2 pixels in from the right and bottom edges.
            pixmap.drawPixmap(watermark, pixmap.getWidth() - 2 - watermark.getWidth(), pixmap.getHeight() - 2 - watermark.getHeight(), 0, 0, watermark.getWidth(), watermark.getHeight());
            watermark.dispose();
        }
        return pixmap;
    }
}
