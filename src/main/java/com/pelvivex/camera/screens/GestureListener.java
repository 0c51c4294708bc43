/*
 * Turns touch gestures on the image actor of an ImageViewScreen into viewer actions. Flings and
 * single taps step between images, pinches scale the actor, drags move a zoomed actor inside the
 * root, and a long press shows the toolbar. touchDown and touchUp bracket every gesture.
 * gestureHandled, zooming and panning are set by the gesture callbacks and cleared only when the
 * last finger lifts, so a touchUp after a real gesture is not also read as a tap.
 */
package com.pelvivex.camera.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

class GestureListener extends ActorGestureListener {
    final ImageViewScreen owner;
    int touchCount = 0;
    boolean zooming = false;
    boolean panning = false;
    private boolean touching = true;
    /**
     * The scale the actor had when the latest finger went down, so a pinch multiplies the existing
     * zoom instead of starting again from 1.
     */
    private float baseScale = 1;
    /**
     * Set by any recognised gesture; it decides whether touchUp treats the release as a tap.
     */
    private boolean gestureHandled = false;

    GestureListener(ImageViewScreen imageViewScreen) {
        owner = imageViewScreen;
    }

    private boolean noTouchesDown() {
        return touchCount == 0;
    }

    @Override
    public boolean longPress(Actor actor, float x, float y) {
        Gdx.app.log("geust", "longPress");
        owner.addToolbar();
        gestureHandled = true;
        return super.longPress(actor, x, y);
    }

    @Override
    public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        Gdx.app.log("geust", "fling");
        // A fling during a pinch or drag is ignored, so ending a zoom with motion does not also
        // change the image. Positive horizontal velocity shows the previous image; zero or
        // negative velocity shows the next.
        if (!zooming && !panning) {
            if (velocityX > 0) {
                owner.showPrevious();
            } else {
                owner.showNext();
            }
            gestureHandled = true;
            Gdx.app.log("geust", "fling:processed");
            super.fling(event, velocityX, velocityY, button);
        }
    }

    @Override
    public void zoom(InputEvent event, float initialDistance, float distance) {
        Gdx.app.log("geust", "zoom");
        final Actor listenerActor = event.getListenerActor();
        // Example: baseScale 1.5 with the fingers moving from 100 to 200 apart gives a scale of 3.
        listenerActor.setScale(distance / initialDistance * baseScale);
        gestureHandled = true;
        zooming = true;
        Gdx.app.log("geust", "zoom:processed");
    }

    @Override
    public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
        super.pan(event, x, y, deltaX, deltaY);
        final Actor listenerActor = event.getListenerActor();
        float newX = 0, newY = 0;
        Gdx.app.log("geust", "pan x=" + listenerActor.getX());
        // Dragging only moves a zoomed actor; at scale 1 the pan is ignored and does not mark the
        // gesture handled.
        if (listenerActor.getScaleX() != 1 || listenerActor.getScaleY() != 1) {
            newX = listenerActor.getX() + deltaX;
            newY = listenerActor.getY() + deltaY;

            float width = listenerActor.getWidth() * listenerActor.getScaleX();
            float height = listenerActor.getHeight() * listenerActor.getScaleY();

            // Clamp the scaled actor against the root's bounds
            float maxW = owner.root.getWidth();
            float maxH = owner.root.getHeight();
            // If the actor is wider than the root, x stays in [maxW - width, 0] so no gap shows;
            // for example, root 600 and scaled width 900 give [-300, 0]. A narrower actor stays
            // fully inside the root, and an equal width leaves x unclamped. The same rules apply
            // to y.
            if (width > maxW) {
                if (newX > 0) newX = 0;
                else if (newX < maxW - width) newX = maxW - width;
            } else if (width < maxW) {
                if (newX < 0) newX = 0;
                else if (newX > maxW - width) newX = maxW - width;
            }

            if (height > maxH) {
                if (newY > 0) newY = 0;
                else if (newY < maxH - height) newY = maxH - height;
            } else if (height < maxH) {
                if (newY < 0) newY = 0;
                else if (newY > maxH - height) newY = maxH - height;
            }
            listenerActor.setX(newX);
            listenerActor.setY(newY);
            gestureHandled = true;
            panning = true;
            Gdx.app.log("geust", "pan:processed");
        }
    }

    @Override
    public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
        Gdx.app.log("geust", "touchDown " + button);
        touchCount++;
        touching = true;
        final Actor listenerActor = event.getListenerActor();
        // Captured on each touch so that zoom scales from the current zoom level.
        baseScale = listenerActor.getScaleX();
        Gdx.app.log("geust", "touchDown:processed");
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        touchCount--;
        touching = false;
        baseScale = 1;
        Gdx.app.log("geust", "touchUp " + button);
        final Actor listenerActor = event.getListenerActor();
        // Flags are reset only after the last finger lifts, so lifting one finger of a pinch does
        // not clear them early.
        if (gestureHandled) {
            if (noTouchesDown()) {
                gestureHandled = false;
                zooming = false;
                panning = false;
            }
        } else {
            // With no gesture recognised, the release is a tap. On a zoomed actor it calls
            // toggleZoom. At scale 1, a tap right of the middle goes to the previous image and a
            // tap on the left half goes to the next; for example, width 600 and x 400 call
            // showPrevious.
            if (listenerActor.getScaleX() != 1) {
                owner.toggleZoom();
            } else {
                if (x > listenerActor.getWidth() / 2) {
                    owner.showPrevious();
                } else {
                    owner.showNext();
                }
            }
            Gdx.app.log("geust", "touchUp:processed");
            super.touchUp(event, x, y, pointer, button);
        }
    }
}
