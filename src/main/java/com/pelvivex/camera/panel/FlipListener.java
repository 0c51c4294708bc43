package com.pelvivex.camera.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.pelvivex.camera.comic.PanelItem;

class FlipListener extends ClickListener {
    final LayerTreeDialog dialog;
    private final Image image;
    private final PanelItem photo;

    FlipListener(LayerTreeDialog dialog, Image image, PanelItem photo) {
        this.dialog = dialog;
        this.image = image;
        this.photo = photo;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        float scaleX = image.getScaleX();
        float width = image.getWidth();
        // A negative scale draws leftward from x. Shifting by the scaled width first keeps the
        // mirrored thumbnail in its slot, and shifting back undoes it.
        image.setX(width * scaleX + image.getX());
        image.setScaleX(scaleX * -1);

        // The photo flips together with its thumbnail.
        photo.flipHorizontal();
    }
}
