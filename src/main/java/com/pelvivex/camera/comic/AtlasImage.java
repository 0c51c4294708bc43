/*
 * Shows a named region of a texture atlas as a panel item. toPixmap copies just that region's
 * pixels out of the atlas page into a standalone Pixmap. Items order by z index, highest first.
 * reload does nothing, because the atlas region stays valid.
 */
package com.pelvivex.camera.comic;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class AtlasImage extends PanelItem {
    private TextureAtlas atlas;
    private String regionName;
    private TextureRegion region;

    @Override
    public int compareTo(Object other) {
        // Any argument that is not a PanelItem throws ClassCastException.
        return compareOrder((PanelItem) other);
    }

    public AtlasImage(TextureAtlas atlas, String regionName) {
        this.atlas = atlas;
        this.regionName = regionName;

        region = atlas.findRegion(regionName);
        setDrawable(new TextureRegionDrawable(region));
    }

    /**
     * Leaves the atlas and region name null, so toPixmap throws NullPointerException until they
     * are set.
     */
    public AtlasImage() {}
    
    public Pixmap toPixmap() {
        TextureRegion region = atlas.findRegion(regionName);
        Texture texture = region.getTexture();
        TextureData texdata = texture.getTextureData();
        // prepare must come before consumePixmap. disposePixmap reports whether this caller owns
        // the page pixmap and must free it.
        texdata.prepare();
        Pixmap pixmap = texdata.consumePixmap();
        // For a 100x50 region at (64,32) on the page, the result is 100x50 and is filled from that
        // offset. The caller disposes it.
        Pixmap result = new Pixmap(region.getRegionWidth(), region.getRegionHeight(), pixmap.getFormat());
        result.drawPixmap(pixmap, 0, 0, region.getRegionX(), region.getRegionY(), region.getRegionWidth(), region.getRegionHeight());
        if (texdata.disposePixmap()) pixmap.dispose();
        return result;
    }
    
    public int compareOrder(PanelItem otherItem) {
        // Higher z sorts first: this at z 3 against another at z 1 gives -2, so this comes before.
        return -1 * getZOrder() + otherItem.getZOrder();
    }
    
    @Override
    public int getZOrder() {
        return getZIndex();
    }

    @Override
    public void reload() {
        // no need
    }
}
