/*
 * Builds one collage page from a PanelLayout. A PageRenderer supplies one CaptureGroup slot per
 * sprite, each numbered from 1 and given a SlotTouchListener that moves the selection and calls
 * refreshFocus. addRegion and addFile drop new items, centred and wired to ZoomPanListener, into
 * whichever slot is selected. refresh re-renders the background and updates every slot, and
 * snapshot asks the renderer for the composed page.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;
import com.pelvivex.camera.comic.AtlasImage;
import com.pelvivex.camera.comic.FileImage;
import com.pelvivex.camera.comic.PageRenderer;
import com.pelvivex.camera.comic.PanelItem;
import com.pelvivex.camera.comic.PanelLayout;
import com.pelvivex.camera.image.ImageLoader;

import java.util.Collection;

/**
 * Page of slots over a rendered background; the selected slot shows a blinking border.
 */
public class CollageGroup extends Group {
	Image background;
	CaptureGroup selected;
	private BlinkingBorder focusBorder;
	private PanelLayout pixmapSource;
	private ImageLoader assets;

	public CollageGroup(PanelLayout source, int width,int height, 
			ImageLoader assets) {
		this.pixmapSource = source;
		this.assets = assets;
		this.slots = new PageRenderer(source, this.assets, width, height);

		setWidth(width);
		setHeight(height);
	
		Pixmap paper = source.renderGrid(width, height);
		TextureRegion bg = this.assets.loadNamed("background", paper);
		// paper is freed only after loadNamed returns, so it stays valid while the region is built
		// from it.
		paper.dispose();
		background = new Image(bg);
		background.setWidth(width);
		background.setHeight(height);
		background.setFillParent(true);
		
		addActor(background);
		
		CaptureGroup status = new CaptureGroup();
		status.setBounds(0,0, width,19);
		// A 19-pixel strip along the bottom, added after the background and before the slots, so
		// the slots draw over it.
		addActor(status); 
		
		// add slots
		int slotNumber = 0;
		for (CaptureGroup slot : (Collection<CaptureGroup>) slots.getSprites()) {
			slotNumber++;
			slot.addListener(new SlotTouchListener(this, slot));
			
			// show slot number in the corner
			Label number = new Label("" + slotNumber, CameraFiles.skin);
			number.setBounds(10, 10, 25,25);
			// Touch is disabled so taps on the number reach the slot's SlotTouchListener.
			number.setTouchable(Touchable.disabled);
			slot.addActor(number);
			addActor(slot);
		}
		
		// getSprites must hold at least one slot, or next() throws; the first slot becomes the
		// initial selection.
		selected = (CaptureGroup) slots.getSprites()
				.iterator().next();
		Gdx.app.log("focus", "w=" +selected.getWidth()
				+",h="+selected.getHeight());
		focusBorder = new BlinkingBorder(
				(int) selected.getWidth() - 4, (int) selected.getHeight() - 4);
		selected.addActor(focusBorder);
		// Draws this slot above its sibling slots so neighbours cannot cover the border.
		selected.toFront();
	}

	/**
	 * Moves the single border onto the newly selected slot, right after its number and below its
	 * items as in the constructor, and brings that slot above its neighbours.
	 */
	final void refreshFocus() {
		focusBorder.remove();

		focusBorder.setWidth(selected.getWidth() - 4);
		focusBorder.setHeight(selected.getHeight() - 4);

		selected.addActorAt(1, focusBorder);
		selected.toFront();

		focusBorder.invalidateHierarchy();
	}

	public void addRegion(TextureAtlas atlas, String name) {
		// Clipping is switched on once per slot, so items are cut at the slot's edges.
		if (!selected.isClipEnabled()){
			selected.enableClipping();
		}
		AtlasImage item = new AtlasImage(atlas, name);
		TextureRegion frame = atlas.findRegion(name);
		item.setWidth(frame.getRegionWidth());
		item.setHeight(frame.getRegionHeight());
		addItem(item);
	}

	private void addItem(PanelItem item) {
		item.addListener(new ZoomPanListener(this, item));
		// Centres the item: a 120-pixel item in a 200-pixel slot gets x = 40; a larger item gets a
		// negative offset and overhangs evenly.
		item.setX((selected.getWidth() - item.getWidth()) / 2);
		item.setY((selected.getHeight() - item.getHeight()) / 2);
		
		selected.addActor(item);
	}

	public void addFile(FileHandle fileHandle, boolean thumbnail) {
		if (!selected.isClipEnabled()){
			selected.enableClipping();
		}
		FileHandle resolved = thumbnail ? 
				CameraGame.resolveThumb(fileHandle) : fileHandle;
		FileImage item = new FileImage(resolved, assets);
		addItem(item);
	}

	public void addFile(FileHandle fileHandle) {
		addFile(fileHandle,false);
	}

	public void refresh() {
		// update background
		Pixmap paper = pixmapSource.renderGrid((int)getWidth(), (int)getHeight());
		TextureRegion bg = assets.loadNamed("background", paper);
		background.setDrawable(new TextureRegionDrawable(bg));
		paper.dispose();
		
		// update slot childs
		for (CaptureGroup slot : (Collection<CaptureGroup>) slots.getSprites()) {
			slot.updateChildren();
		}
	}

	public Pixmap snapshot() {
		return slots.composePage();
	}

	private PageRenderer slots;
	public PageRenderer getSlots() {
		return slots;
	}
}
