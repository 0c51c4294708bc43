/*
 * Shows an image file as a panel item through the shared ImageLoader and sizes the actor to the
 * loaded region. toPixmap decodes the file again instead of reading the texture. reload fetches
 * the region once more after textures are lost, keeping the actor's size.
 */
package com.pelvivex.camera.comic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.camera.image.ImageLoader;

public class FileImage extends PanelItem {
    private FileHandle file;
    private ImageLoader loader;
    
    @Override
    public int compareTo(Object other) {
        return compareOrder((PanelItem) other);
    }

    public FileImage(FileHandle image, ImageLoader loader) {
        this.loader = loader;
        this.file = image;

        TextureRegion texreg = loader.loadRegion(image);
        setDrawable(new TextureRegionDrawable(texreg));
        setWidth(texreg.getRegionWidth());
        setHeight(texreg.getRegionHeight());
    }
    
    public Pixmap toPixmap() {
        // The file is decoded directly, so the result matches the file's pixels, not the on-screen
        // texture. The caller must dispose it.
        return new Pixmap(file);
    }

    public int compareOrder(PanelItem otherItem) {
        // Same ordering as AtlasImage: a higher z index sorts first.
        return -1 * getZOrder() + otherItem.getZOrder();
    }
    
    @Override
    public int getZOrder() {
        return getZIndex();
    }

    @Override
    public void reload() {
        TextureRegion texreg = loader.loadRegion(file);
        setDrawable(new TextureRegionDrawable(texreg));
    }
    
}
