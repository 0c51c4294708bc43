/*
 * Shows the image files of one folder as a paged grid of thumbnails, with Back, Previous and Next
 * buttons and a page label. listFiles builds the file array and resets to the first page, and
 * refreshThumbnails rebuilds the grid for pageIndex. nextPage and prevPage move pageIndex and
 * redraw. Textures come from an ImageLoader that reload and resume replace. A thumbnail click goes
 * through ThumbnailClickListener to the ThumbnailListener given by the caller.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PagedGallery extends BaseScreen {
    /**
     * These are defaults only; the constructor overwrites all three, and perPage must be
     * recomputed whenever columns or rows change.
     */
    private int columns = 4, rows = 1, perPage = columns * rows;
    private Table grid = new Table();
    private FileHandle[] files;
    private ImageLoader textureCache;
    private Skin skin = CameraFiles.skin;
    private Table root;
    private FileHandle folder;
    private int pageIndex;
    private Label pageLabel;
    ThumbnailListener listener;

    public PagedGallery(FileHandle mFolder, int mColumns, int mRows, ThumbnailListener mListener) {
        folder = mFolder;
        listener = mListener;
        textureCache = new ImageLoader();
        columns = mColumns;
        rows = mRows;
        perPage = columns * rows;
        root = new Table();
        root.setFillParent(true);
        stage.addActor(root);
        // buildControls must run before listFiles, because refreshThumbnails writes to pageLabel,
        // which buildControls creates.
        buildControls();
        listFiles();
    }

    public FileHandle[] getFiles() {
        return files;
    }

    private void buildControls() {
        pageLabel = new Label("0/0", skin);
        TextButton button = new TextButton("Back", skin);
        button.addListener(new BackListener(this));
        TextButton nextBtn = new TextButton("Next", skin);
        nextBtn.addListener(new NextPageListener(this));
        TextButton prevBtn = new TextButton("Previous", skin);
        prevBtn.addListener(new PreviousPageListener(this));
        root.add(grid).fill().expand();
        root.row().pad(20);
        Table bottom = new Table();
        bottom.add(button).size(90, 30).padRight(90);
        bottom.add(prevBtn).size(90, 30);
        bottom.add(pageLabel).size(24f);
        bottom.add(nextBtn).size(90, 30).row();
        root.add(bottom).fillX().expandX();
    }

    public void listFiles() {
        // Only names ending in jpg or png are kept. JPEGs come first, then PNGs, each group in the
        // order list returns them.
        List<FileHandle> pngs = Arrays.asList(folder.list("png"));
        List<FileHandle> jpgs = Arrays.asList(folder.list("jpg"));
        ArrayList<FileHandle> newList = new ArrayList<>();
        for (FileHandle jpg : jpgs) {
            newList.add(jpg);
        }
        for (FileHandle png : pngs) {
            newList.add(png);
        }
        files = newList.toArray(new FileHandle[newList.size()]);
        pageIndex = 0;
        refreshThumbnails();
    }

    private void refreshThumbnails() {
        grid.clear();
        ArrayList<FileHandle> page = currentFiles();
        int size = page.size();
        // Always adds perPage cells; empty labels fill a short last page so the uniform cell sizes
        // stay the same.
        for (int i = 0; i < perPage; i++) {
            Widget actor;
            if (i < size) {
                final FileHandle file = page.get(i);
                // The grid shows the thumbOrOriginal handle, but the click listener keeps the
                // original file.
                FileHandle displayFile = CameraFiles.thumbOrOriginal(file);
                final TextureRegion region = textureCache.loadRegion(displayFile);
                actor = new Image(region);
                actor.addListener(new ThumbnailClickListener(this, region, file));
            } else {
                actor = new Label("", skin);
            }
            grid.add(actor).uniform().fill().expand().pad(6);
            // A grid row ends after every rows cells; for example, rows 2 and perPage 8 give four
            // lines of two.
            if (i % rows == rows - 1) {
                grid.row();
            }
        }
        // With no files this reads 1/0, since pageIndex stays 0.
        pageLabel.setText((pageIndex + 1) + "/" + pageCount());
    }

    public void reload() {
        // Drops every cached texture before re-listing; the page resets to the first.
        textureCache.dispose();
        textureCache = new ImageLoader();
        listFiles();
    }

    final void nextPage() {
        pageIndex++;
        // Example: 9 files at 4 per page give 3 pages, so Next from index 2 goes to 3 and is
        // clamped back to 2. No files give 0 pages and index 0.
        int pages = pageCount();
        if (pages == 0) {
            pageIndex = 0;
        } else if (pageIndex >= pages) {
            pageIndex = pages - 1;
        }
        refreshThumbnails();
    }

    final void prevPage() {
        pageIndex--;
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        refreshThumbnails();
    }

    private int pageCount() {
        int len = files.length;
        // Integer ceiling of the file count over perPage: 9 / 4 = 2.25 rounds up to 3.
        return (int) Math.ceil((double) len / perPage);
    }

    private ArrayList<FileHandle> currentFiles() {
        ArrayList<FileHandle> result = new ArrayList<>();
        // Takes up to perPage files starting at pageIndex*perPage and stops at the end of the
        // array; with 9 files at 4 per page, page index 2 yields only file 8.
        int index = pageIndex * perPage;
        int end = index + perPage;
        if (end > files.length) {
            end = files.length;
        }
        for (int i = index; i < end; i++) {
            result.add(files[i]);
        }
        return result;
    }

    @Override
    public void resume() {
        super.resume();
        // Replaces the loader and redraws the current page, keeping pageIndex and the file list.
        if (textureCache != null) {
            textureCache.dispose();
            textureCache = new ImageLoader();
            refreshThumbnails();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        textureCache.dispose();
    }
}
