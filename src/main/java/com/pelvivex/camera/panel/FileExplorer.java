/*
 * Pages through the jpg and png files of one directory as 48-pixel thumbnails, rows * columns per
 * page, with arrow buttons and a "page/total" label. setFiles resets to page 0 and rebuilds.
 * NextPageListener and PrevPageListener call nextPage and prevPage, which clamp and rebuild. Each
 * thumbnail's FileSelectListener reports picks through the listener field. selectFile re-lists the
 * directory and jumps to a given file's page. When files is null, paging runs over regions shown
 * at 64 pixels instead.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.pelvivex.camera.CameraFiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FileExplorer extends Table {
	public static String defaultName = "explorer";
	private int rows = 4;
	private int columns = 1;
	private int perPage = 4;
	private int pageIndex;

	private Table thumbnailTable = new Table();
	private Label pageLabel;
	private FileHandle[] files;
	private Array regions;

	private HashMap regionCache = new HashMap();
	private boolean verticalLayout;

	private Skin skin;
	private FileHandle directory;
	FileSelectCallback listener;

	public FileExplorer(FileHandle initial, Skin skin, int rows, int columns,
			boolean vertical) {
		this.skin = skin;
		directory = initial;
		this.rows = rows;
		this.columns = columns;
		// perPage drives both paging and the horizontal table size: 1 row by 4 columns gives 4 per
		// page.
		perPage = this.rows * this.columns;
		verticalLayout = vertical;

		setName(FileExplorer.defaultName);

		// buildControls must run before setFiles, because refreshThumbnails writes to pageLabel,
		// which buildControls creates.
		buildControls();

		List<FileHandle> pngs = Arrays.asList(initial.list("png"));
		List<FileHandle> jpgs = Arrays.asList(initial.list("jpg"));
		ArrayList<FileHandle> list = new ArrayList<FileHandle>();
		// jpg files are added before png files, and that is the thumbnail order.
		for (FileHandle jpg : jpgs) {
			list.add(jpg);
		}
		for (FileHandle png : pngs) {
			list.add(png);
		}
		setFiles(list);
	}

	public void setListener(FileSelectCallback listener) {
		this.listener = listener;
	}

	public void reset() {
		// Only file mode resets; when files is null the page is kept.
		if (!usesRegions()) {
			pageIndex = 0;
			refreshThumbnails();
		}
	}

	private void buildControls() {
		// buttons
		pageLabel = new Label("0/0", skin);

		Image pngRight = new Image(CameraFiles.editAtlas
				.findRegion("arrow-right"));
		Button buttonR = new Button(pngRight, skin);
		buttonR.addListener(new NextPageListener(this));

		Image pngLeft = new Image(CameraFiles.editAtlas
				.findRegion("arrow-left"));
		Button buttonL = new Button(pngLeft, skin);
		buttonL.addListener(new PrevPageListener(this));

		if (verticalLayout) {
			// top - explorer
			// bottom - next,prev

			// gallery
			Table toolbar = new Table();
			toolbar.add(buttonR).pad(5).size(60, 30).row();
			toolbar.add(buttonL).pad(5).size(60, 30).row();

			add(thumbnailTable).height(perPage * 64).width(80)
					.colspan(2).row();
			add(toolbar);
			add(pageLabel).width(32).row();
			Button bottomSpace = new Button(skin);
			bottomSpace.setColor(1, 1, 1, 0);
			add(bottomSpace).height(0).width(70).row();

		} else {
			// left - prev, right - next,
			// bottom - page label
			Table toolbar = new Table();
			toolbar.add(buttonL).padRight(10).size(40);
			toolbar.add(thumbnailTable).height(rows * 48 + 16)
					.width(columns * 48 + 16);
			toolbar.add(buttonR).padLeft(10).size(40).row();
			toolbar.add(pageLabel).size(24).colspan(3).row();

			add(toolbar).fill().expand();
		}
	}

	public void setFiles(List list) {
		files = (FileHandle[]) list.toArray(new FileHandle[0]);
		pageIndex = 0;
		refreshThumbnails();
	}

	private void refreshThumbnails() {
		thumbnailTable.clear();
		// regionCache is rebuilt for each page, keyed by file, holding the region shown for it.
		regionCache.clear();

		int index = 0;
		for (FileHandle file : (ArrayList<FileHandle>) currentFiles()) {
			// The shown image comes from CameraFiles.thumbOrOriginal, while FileSelectListener
			// keeps the handle as listed.
			FileHandle thumbFile = CameraFiles.thumbOrOriginal(file);
			TextureRegion region = CameraFiles.loader.loadRegion(thumbFile);
			Image image = new Image(region);
			regionCache.put(file, region);

			image.addListener(new FileSelectListener(this, file));

			if (verticalLayout) {
				thumbnailTable.add(image).size(48).pad(2).row();

			} else {
				thumbnailTable.add(image).size(48).pad(2);
				// Breaks the row after every columns-th image: with 4 columns, after indices 3 and
				// 7.
				boolean eol = (index % columns == (columns - 1));
				if (eol) {
					thumbnailTable.row();
				}
			}
			index++;
		}

		pageLabel.setText((pageIndex + 1) + "/" + pageCount());
	}

	private void refreshPreviewRegions() {
		thumbnailTable.clear();

		for (TextureRegion region : (ArrayList<TextureRegion>) currentRegions()) {
			Image image = new Image(region);
			// Region mode shows one 64-pixel image per row and attaches no selection listener.
			thumbnailTable.add(image).size(64).row();
		}

		pageLabel.setText((pageIndex + 1) + "/" + pageCount());
	}

	final void nextPage() {
		pageIndex++;
		int count = pageCount();
		if (count == 0) {
			pageIndex = 0;
		} else if (pageIndex >= count) {
			pageIndex = count - 1;
		}

		if (usesRegions()) {
			refreshPreviewRegions();
		} else {
			refreshThumbnails();
		}
	}

	final void prevPage() {
		pageIndex--;
		if (pageIndex < 0) {
			pageIndex = 0;
		}

		if (usesRegions()) {
			refreshPreviewRegions();
		} else {
			refreshThumbnails();
		}
	}

	private ArrayList currentFiles() {
		ArrayList list = new ArrayList();
		int start = pageIndex * perPage;
		int end = start + perPage;
		// Page 2 at 4 per page covers 8 to 11; with 10 files, end is cut to 10, giving two
		// entries.
		if (end > files.length) {
			end = files.length;
		}
		for (int pos = start; pos < end; pos++) {
			list.add(files[pos]);
		}
		return list;
	}

	private ArrayList currentRegions() {
		ArrayList list = new ArrayList();
		int start = pageIndex * perPage;
		int end = start + perPage;
		if (end > regions.size) {
			end = regions.size;
		}
		for (int pos = start; pos < end; pos++) {
			list.add(regions.get(pos));
		}
		return list;
	}

	private int pageCount() {
		// Rounds up: 10 / 4.0 = 2.5 gives 3 pages.
		return files == null ? (int) Math.ceil(regions.size / (double) perPage)
				: (int) Math.ceil(files.length / (double) perPage);
	}

	private boolean usesRegions() {
		return files == null;
	}

	public TextureRegion firstRegion() {
		// Returns null when the current page is empty; otherwise loads the first file through
		// CameraFiles.imageOrOriginal.
		TextureRegion region = null;
		ArrayList files = currentFiles();
		if ((files != null) && (files.size() != 0)) {
			FileHandle first = CameraFiles
					.imageOrOriginal((FileHandle) files.get(0));
			region = CameraFiles.loader.loadRegion(first);
		}
		return region;
	}

	public FileHandle firstFile() {
		FileHandle handle = null;
		ArrayList current = currentFiles();
		if ((current != null) && (current.size() != 0)) {
			handle = (FileHandle) current.get(0);
		}
		return handle;
	}

	public TextureRegion selectFile(FileHandle handle) {
		// Lists the directory again, jpg before png, so files added since construction appear;
		// setFiles also resets to page 0.
		List<FileHandle> pngs = Arrays.asList(directory.list("png"));
		List<FileHandle> jpgs = Arrays.asList(directory.list("jpg"));
		ArrayList<FileHandle> list = new ArrayList<FileHandle>();
		for (FileHandle jpg : jpgs) {
			list.add(jpg);
		}
		for (FileHandle png : pngs) {
			list.add(png);
		}
		setFiles(list);
		
		Gdx.app.log("exp", handle.toString());
		// files[0] needs the directory to hold at least one jpg or png.
		Gdx.app.log("exp", files[0].toString());

		
		// find page
		pageIndex = 0;
		// Matches by file name only: a match at index 9 with 4 per page selects page 2; no match
		// leaves page 0.
		for (int i = 0; i < files.length; i++) {
			boolean found = handle.file().getName().equals(files[i].file().getName());
			if (found) {
				pageIndex = i / perPage;
				break;
			}
		}

		// delete thumb
		FileHandle thumbFile = CameraFiles.thumbFile(handle);
		// An existing thumbnail is deleted, and thumbOrOriginal is loaded again with true before
		// the page is redrawn.
		if (thumbFile.exists()) {
			thumbFile.delete();

			// reload
			FileHandle original = CameraFiles.thumbOrOriginal(handle);
			CameraFiles.loader.loadRegion(original, true);
		}

		refreshThumbnails();

		FileHandle file = CameraFiles.imageOrOriginal(handle);
		// The returned region is loaded from imageOrOriginal, not from the thumbnail shown in the
		// grid.
		TextureRegion region = CameraFiles.loader.loadRegion(file, true);
		return region;
	}

}
