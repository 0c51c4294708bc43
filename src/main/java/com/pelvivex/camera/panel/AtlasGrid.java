/*
 * Shows the regions of a TextureAtlas as 48-pixel thumbnails, four per page, with arrow buttons
 * and a "page/total" label. setAtlas resets to page 0 and rebuilds the thumbnails.
 * AtlasNextListener and AtlasPrevListener call nextPage and prevPage, which clamp the page and
 * rebuild. Each thumbnail's AtlasItemListener reports its region name through the listener field.
 * Vertical mode stacks thumbnails in one column; otherwise they form a single row between the
 * arrows.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.pelvivex.camera.CameraFiles;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasGrid extends Table {
	public static String defaultName = "explorer";
	private int perPage = 4;
	private int page;
	TextureAtlas atlas;

	private Table grid = new Table();
	private Label pageLabel;
	private FileHandle[] files;
	private Array regions;

	private HashMap regionMap = new HashMap();
	private boolean vertical;

	private Skin skin;
	AtlasItemCallback listener;

	public AtlasGrid(TextureAtlas atlas, Skin skin, boolean vertical) {
		this.skin = skin;
		this.vertical = vertical;
		this.atlas = atlas;

		setName(AtlasGrid.defaultName);

		// buildControls must run before setAtlas, because refreshThumbnails writes to pageLabel,
		// which buildControls creates.
		buildControls();
		setAtlas(atlas);
	}

	public void setListener(AtlasItemCallback listener) {
		this.listener = listener;
	}

	private void buildControls() {
		// buttons
		pageLabel = new Label("0/0", skin);

		Image pngRight = new Image(CameraFiles.editAtlas
				.findRegion("arrow-right"));
		Button buttonR = new Button(pngRight, skin);
		buttonR.addListener(new AtlasNextListener(this));

		Image pngLeft = new Image(CameraFiles.editAtlas
				.findRegion("arrow-left"));
		Button buttonL = new Button(pngLeft, skin);
		buttonL.addListener(new AtlasPrevListener(this));

		if (vertical) {
			// top - explorer
			// bottom - next,prev

			// gallery
			Table toolbar = new Table();
			toolbar.add(buttonR).pad(5).size(60, 30).row();
			toolbar.add(buttonL).pad(5).size(60, 30).row();

			// Leaves 64 pixels per thumbnail, 256 for four; the grid spans both columns of the row
			// below it.
			add(grid).height(perPage * 64).width(80).colspan(2).row();
			add(toolbar);
			add(pageLabel).width(32).row();
			// A fully transparent, zero-height button that widens its row to 70 pixels.
			Button bottomSpace = new Button(skin);
			bottomSpace.setColor(1, 1, 1, 0);
			add(bottomSpace).height(0).width(70).row();

		} else {
			// left - prev, right - next,
			// bottom - page label
			Table toolbar = new Table();
			toolbar.add(buttonL).size(40).padRight(10);
			// Fits one page of 48-pixel cells: 4 * 48 + 16 = 208.
			toolbar.add(grid).height(48).width(perPage * 48 + 16);
			toolbar.add(buttonR).size(40).padLeft(10).row();
			toolbar.add(pageLabel).size(24).colspan(3).row();

			add(toolbar).fill().expand();
		}
	}

	public void setAtlas(TextureAtlas atlas) {
		this.atlas = atlas;
		regions = atlas.getRegions();
		page = 0;
		refreshThumbnails();
	}

	private void refreshThumbnails() {
		grid.clear();

		ArrayList regionsOnPage = currentRegions();
		// Both lists cover the same index range, so entry i of each belongs to the same region.
		ArrayList namesOnPage = currentNames();
		for (int i = 0; i < namesOnPage.size(); i++) {
			TextureRegion region = (TextureRegion) regionsOnPage.get(i);
			String name = (String) namesOnPage.get(i);

			Image image = new Image(region);
			image.addListener(new AtlasItemListener(this, name));

			if (vertical) {
				grid.add(image).size(48).pad(2).row();

			} else {
				grid.add(image).size(48).pad(2);
			}
		}
		// Shows a 1-based page, e.g. "2/3" for the second of three pages.
		pageLabel.setText((page + 1) + "/" + pageCount());
	}

	final void nextPage() {
		page++;
		int count = pageCount();
		if (count == 0) {
			page = 0;
		} else if (page >= count) {
			page = count - 1;
		}

		refreshThumbnails();
	}

	final void prevPage() {
		page--;
		if (page < 0) {
			page = 0;
		}

		refreshThumbnails();
	}

	private ArrayList currentRegions() {
		ArrayList list = new ArrayList();
		// Page 2 at 4 per page covers indices 8 to 11; end is cut to the region count, so 9
		// regions yield only index 8.
		int start = page * perPage;
		int end = start + perPage;
		if (end > regions.size) {
			end = regions.size;
		}
		for (int pos = start; pos < end; pos++) {
			list.add(regions.get(pos));
		}
		return list;
	}

	private ArrayList currentNames() {
		ArrayList list = new ArrayList();
		int start = page * perPage;
		int end = start + perPage;
		if (end > regions.size) {
			end = regions.size;
		}
		for (int pos = start; pos < end; pos++) {
			// getRegions holds AtlasRegion entries, whose name is what AtlasItemListener passes
			// on.
			list.add(((TextureAtlas.AtlasRegion) regions.get(pos)).name);
		}
		return list;
	}

	private int pageCount() {
		// Rounds up so a partly filled last page counts: 9 / 4.0 = 2.25 gives 3 pages.
		return files == null ? (int) Math.ceil(regions.size / (double) perPage)
				: (int) Math.ceil(files.length / (double) perPage);
	}

}
