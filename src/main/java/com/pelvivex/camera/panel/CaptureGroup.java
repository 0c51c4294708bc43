/*
 * A scene2d group that, once clipping is enabled, clips its drawing to its own bounds, and takes
 * hits only from strictly inside those bounds. It can flatten its PanelItem children into one
 * RGBA8888 pixmap. toPixmap turns each child's bottom-up actor y into a top-down pixmap row and
 * mirrors children with a negative x scale. Each child is then drawn stretched to its scaled size.
 * updateChildren asks every PanelItem child to reload.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pelvivex.camera.comic.PanelItem;

public class CaptureGroup extends Group {
    /**
     * Off by default; enableClipping is the only shown way to set it, and nothing shown clears it
     * again.
     */
    private boolean clipEnabled = false;
    private int index;

    public CaptureGroup(int index) {
        this.index = index;
    }

    public void enableClipping() {
        clipEnabled = true;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public CaptureGroup() {
        this(0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The short-circuit calls clipBegin only when clipping is on. clipEnd pops the scissor
        // that clipBegin pushed, so it must run only when clipBegin reported success.
        boolean clipped = clipEnabled && clipBegin();
        super.draw(batch, parentAlpha);
        if (clipped && clipEnabled) {
            clipEnd();
       }

    }

    @Override
    public void addActor(Actor actor) {
        super.addActor(actor);
    }

    public Pixmap toPixmap() {
        // Group size is truncated to whole pixels, so a child extending past that edge is cut off.
        Pixmap map = new Pixmap((int)getWidth(), (int)getHeight(), Pixmap.Format.RGBA8888);
        for(Actor actor: getChildren()) {
            if(actor instanceof PanelItem) {
                PanelItem photo = (PanelItem) actor;
                Pixmap d = photo.toPixmap();

                // Pixmap rows start at the top, actor coordinates at the bottom
                int y1 = (int) (getHeight() - photo.getY() - photo.getHeight() * photo.getScaleY());
                // Example: group height 100, photo y 10, height 20, scaleY 1.5 gives y1 = 100 - 10
                // - 30 = 60. A negative scaleX puts the visible left edge at x + width*scaleX, and
                // the negated width keeps the target width positive. For instance x 50, width 40,
                // scaleX -1 draws 40 px from x 10.
                if(photo.getScaleX() < 0) {
                    flipHorizontal(d);
                    map.drawPixmap(d, 0, 0, d.getWidth(), d.getHeight(), (int)(photo.getX()+photo.getWidth()*photo.getScaleX()), y1, (int)(photo.getWidth()*photo.getScaleX()*-1), (int)(photo.getHeight()*photo.getScaleY()));
                } else {
                    map.drawPixmap(d, 0, 0, d.getWidth(), d.getHeight(), (int)photo.getX(), y1, (int)(photo.getWidth()*photo.getScaleX()), (int)(photo.getHeight()*photo.getScaleY()));
                }
                // Each child's pixmap is freed once copied; the returned pixmap belongs to the
                // caller, who must dispose it.
                d.dispose();
            }
        }

        return map;
    }

    static void flipHorizontal(Pixmap p) {
        int width = p.getWidth();
        int height = p.getHeight();

        // With no blending, drawPixel overwrites translucent pixels instead of mixing them. The
        // pixmap returns to SourceOver afterwards.
        p.setBlending(Pixmap.Blending.None);

        // Swaps column x with column width-1-x in place. For width 5 the pairs are (0,4) and
        // (1,3), and column 2 stays put.
        for(int x = 0; x < width / 2; x++) {
            int x2 = width - 1 - x;

            for(int y = 0; y < height; y++) {
                int temp = p.getPixel(x, y);
                p.drawPixel(x, y, p.getPixel(x2, y));
                p.drawPixel(x2, y, temp);
            }
        }

        p.setBlending(Pixmap.Blending.SourceOver);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Strict comparisons exclude the edges at 0 and at width or height. A miss returns null,
        // so the touch can reach actors beneath.
        if (x > 0 && y> 0 && x < getWidth() && y < getHeight())
            return super.hit(x, y, touchable);
        return null;
    }

    public void updateChildren() {
        for(Actor actor : getChildren()) {
            if(actor instanceof PanelItem) {
                PanelItem item = (PanelItem) actor;
                item.reload();
            }
        }

    }

}
