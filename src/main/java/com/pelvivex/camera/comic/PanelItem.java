package com.pelvivex.camera.comic;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public abstract class PanelItem extends Image implements Comparable {
    public abstract int getZOrder();
    
    public abstract void reload();
    
    /*
     * flip horizontal inside space
     */
    public void flipHorizontal() {
        float x = getScaleX();
        // Negative scale draws leftwards from x, so x moves right by the scaled width to keep the
        // same footprint, and back left when flipping back.
        setX(getWidth() * x + getX());
        setScaleX(-1f * x);
    }
    
    public abstract Pixmap toPixmap();
}
