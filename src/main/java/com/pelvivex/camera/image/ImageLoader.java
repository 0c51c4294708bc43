package com.pelvivex.camera.image;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;

/**
 * Texture cache: each file is loaded once per path, each named pixmap once per name. dispose()
 * frees every texture and leaves the loader usable.
 */
public class ImageLoader {
    private HashMap<String, Texture> textures = new HashMap<String, Texture>();

    public TextureRegion loadRegion(FileHandle file) {
        return loadRegion(file, false);
    }

    /**
     * With reload true the file is read again, for a file that was just deleted or swapped.
     */
    public TextureRegion loadRegion(FileHandle file, boolean reload) {
        Texture texture = textures.get(file.path());
        if (texture != null && reload) {
            texture.dispose();
            texture = null;
        }
        if (texture == null) {
            texture = new Texture(file);
            textures.put(file.path(), texture);
        }
        return new TextureRegion(texture);
    }

    /**
     * Makes a texture of the pixmap under that name; an earlier one of the same name is disposed.
     */
    public TextureRegion loadNamed(String name, Pixmap pixmap) {
        Texture texture = new Texture(pixmap);
        Texture old = textures.put(name, texture);
        if (old != null) {
            old.dispose();
        }
        return new TextureRegion(texture);
    }

    public void dispose() {
        for (Texture texture : textures.values()) {
            texture.dispose();
        }
        textures.clear();
    }
}
