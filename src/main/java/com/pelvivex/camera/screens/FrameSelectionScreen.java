/*
 * Builds a grid of selectable panel layouts. Each non-blank line of the internal data/frame_config
 * file becomes a PanelLayout, which is rendered into a 160x240 preview and shown three per row.
 * Tapping a preview opens a GalleryScreen for that layout and carries the photo file passed in;
 * the no-argument constructor leaves that file null.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.pelvivex.camera.image.ImageLoader;
import com.pelvivex.camera.comic.PanelLayout;

import java.util.ArrayList;

public class FrameSelectionScreen extends BaseScreen {
    private ArrayList frames;
    private ImageLoader textureCache;

    public FrameSelectionScreen(FileHandle mFile) {
        super(600, 800);
        frames = new ArrayList();
        textureCache = new ImageLoader();
        String frame = Gdx.files.internal("data/frame_config").readString();
        String[] strings = frame.split("\n");
        for (int i = 0; i < strings.length; i++) {
            // Lines are trimmed, so whitespace-only lines are skipped too.
            String raw = strings[i].trim();
            if (raw.equals("")) {
                continue;
            }
            PanelLayout layout = new PanelLayout(raw);
            frames.add(layout);
        }
        Table root = new Table();
        root.setFillParent(true);
        for (int i = 0; i < frames.size(); i++) {
            final PanelLayout layout = (PanelLayout) frames.get(i);
            Pixmap pixmap = layout.renderGrid(160, 240);
            Gdx.app.log("frame", "OK " + i);
            // The key uses the index within frames, which counts only the non-blank lines.
            TextureRegion region = textureCache.loadNamed("frames" + i, pixmap);
            Image image = new Image(region);
            image.addListener(new FrameClickListener(this, mFile, layout));
            root.add(image).size(160, 240).pad(10);
            // Ends a row after the third, sixth, ninth preview, and so on.
            if (i % 3 == 2) {
                root.row();
            }
            // Disposed each iteration, after loadNamed has used it.
            pixmap.dispose();
        }
        stage.addActor(root);
    }

    public FrameSelectionScreen() {
        this(null);
    }

    @Override
    public void dispose() {
        // Releases the preview textures before the base screen is torn down.
        textureCache.dispose();
        super.dispose();
    }
}
