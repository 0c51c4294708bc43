/*
 * A gesture listener on one PanelItem that drags it by pan deltas and resizes it by pinch. Each
 * pinch is measured against the scale the item had when that pinch began. Touching the item also
 * makes its parent CaptureGroup the owner's selected group and refreshes the owner's focus.
 * touchDown arms pinchStarted so the first pinch callback records the start scales, and touchUp
 * resets them to 1.
 */
package com.pelvivex.camera.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.pelvivex.camera.comic.PanelItem;

class ZoomPanListener extends ActorGestureListener {
    final CollageGroup owner;
    private final PanelItem actor;
    /**
     * Starts true so even a first pinch with no prior touchDown records the item's scale.
     */
    private boolean pinchStarted = true;

    private float startScaleX = 1;
    private float startScaleY = 1;

   ZoomPanListener(CollageGroup layer, PanelItem actor) {
         this.owner = layer;
         this.actor = actor;
    }

    @Override
    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        super.pan(event, x, y, deltaX, deltaY);
        Gdx.app.log("pan", "x=" + x + "dx=" + deltaX + "getx=" + owner.getX() + "newx=" + (owner.getX() + deltaX));
        // Deltas accumulate over the drag; for example pan deltas 3 then 5 move x from 10 to 18.
        actor.setX(actor.getX() + deltaX);
        actor.setY(actor.getY() + deltaY);
    }

    @Override
    public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        if(pinchStarted) {
            pinchStarted = false;
            startScaleX         = actor.getScaleX();
            startScaleY         = actor.getScaleY();

        }

        // The ratio used is the fingers' distance now over their distance at the start, per axis.
        // Example: fingers 40 px apart in x spread to 80 px, from start scale 1, giving scaleX 2.
        float initialDeltaX = Math.abs(initialPointer2.x - initialPointer1.x);
        float deltaX        = Math.abs(pointer2.x - pointer1.x);
        float initialDeltaY = Math.abs(initialPointer2.y - initialPointer1.y);
        float deltaY        = Math.abs(pointer2.y - pointer1.y);

        // Skipping a start distance of 1 px or less avoids dividing by zero or a tiny number. That
        // axis keeps its current scale.
        if(initialDeltaX > 1) {
            // A flipped item keeps its mirroring, since the ratio is positive: start scaleX -1
            // with ratio 2 gives -2.
            float newXScale = deltaX / initialDeltaX * startScaleX;
            actor.setScaleX(newXScale);
        }
        if(initialDeltaY > 1) {
            float newYScale = deltaY / initialDeltaY * startScaleY;
            actor.setScaleY(newYScale);
        }

        super.pinch(event, initialPointer1, initialPointer2, pointer1, pointer2);
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        pinchStarted = true;

        Group captureGroup = actor.getParent();

        if(captureGroup != null && captureGroup instanceof CaptureGroup) {
            CaptureGroup group = (CaptureGroup) captureGroup;
            // The refresh runs only when the touched item belongs to a group other than the
            // selected one, so repeat touches on one group skip it.
            if(owner.selected != group) {
                owner.selected = group;
                owner.refreshFocus();
            }
        }

        super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Start scales drop back to 1; the next touchDown arms pinchStarted, so a new pinch
        // rereads the item's real scale.
        pinchStarted = false;
        startScaleX = 1;
        startScaleY = 1;

        super.touchUp(event, x, y, pointer, button);
    }
}
