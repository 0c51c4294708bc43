/*
 * Runs the real Android launcher under Robolectric and stands in for both the GL thread and the
 * touch screen, so tests can drive the app as a user would. The constructor starts the activity,
 * gives the backend a fake GL surface of 480x800 and runs frames until the home menu is up. After
 * that, nothing queued on the main looper or the renderer happens until frame() is called. Queries
 * walk the current screen's stage, which is read through reflection, and name actors by their text
 * or atlas region. Taps turn an actor's centre into screen pixels and send real MotionEvents
 * through the backend's view.
 */
package com.pelvivex.camera;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.pelvivex.camera.android.AndroidLauncher;
import com.pelvivex.camera.screens.BaseScreen;
import com.pelvivex.camera.screens.MenuScreen2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Starts AndroidLauncher under Robolectric, drives the backend's renderer frame by frame and taps
 * actors through the backend's own touch handling (see ../shared/HOST.md).
 */
public class AppDriver {
    /**
     * Every GL call returns null except glGetString. For GL_VERSION it returns a string in the
     * "OpenGL ES 2.0" form, for GL_EXTENSIONS an empty list, and a fixed text for anything else,
     * so the backend can set itself up without a real GL.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> !method.getName().equals("glGetString") ? null
                    : (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0 robolectric"
                    : (Integer) args[0] == GL10.GL_EXTENSIONS ? "" : "robolectric");

    /**
     * Kept so tests can run further lifecycle steps on the activity.
     */
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;

    /** Starts the app with storage mounted and runs frames until the home menu shows. */
    public AppDriver() {
        // Set before the activity is built so the app sees mounted storage from its first start;
        // tests may change it afterwards.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        // Robolectric has no GL thread, so the surface callbacks are called here by hand. The size
        // 480x800 matches BaseScreen's default virtual size, so in its stretched viewport one
        // stage unit is one screen pixel.
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, 480, 800);
        // The asset manager loads on its own thread.
        for (long end = System.currentTimeMillis() + 30000; !(screen() instanceof MenuScreen2)
                && System.currentTimeMillis() < end; ) {
            // The loop stops after 30 seconds without failing; a test then catches the wrong
            // screen in its own assertions.
            frame();
            SystemClock.sleep(5);
        }
        // Two more frames so the menu has acted and been drawn before the first query.
        frames(2);
    }

    /**
     * Main-looper tasks run first so that the frame drawn right after sees what they posted.
     */
    public void frame() {
        ShadowLooper.idleMainLooper();
        graphics.onDrawFrame(GL);
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** Runs frames until the condition holds (work on other threads included), or fails. */
    public void waitFor(java.util.function.BooleanSupplier condition) {
        // The condition is checked before each frame; after 30 seconds the failure message lists
        // what the stage shows.
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; shown: " + shown());
            }
            frame();
            Thread.yield();
        }
        // One frame more so whatever made the condition true is acted on and drawn.
        frame();
    }

    /** Writes a PNG of one grey level. */
    public static FileHandle writeImage(FileHandle file, int width, int height, int grey) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        // Grey 0 to 255 is scaled into 0 to 1; for example, grey 40 becomes about 0.157 in each
        // channel.
        pixmap.setColor(new Color(grey / 255f, grey / 255f, grey / 255f, 1));
        pixmap.fill();
        PixmapIO.writePNG(file, pixmap);
        // Pixmaps hold native memory, so this one is freed once written.
        pixmap.dispose();
        return file;
    }

    /** The red level of a pixel: the grey level of a grey image. */
    public static int grey(Pixmap pixmap, int x, int y) {
        // RGBA8888 pixels keep red in the top byte; the unsigned shift keeps 255 as 255 instead of
        // a negative number.
        return pixmap.getPixel(x, y) >>> 24;
    }

    public Screen screen() {
        return CameraFiles.game.getScreen();
    }

    public Stage stage() {
        try {
            // The stage field is protected in BaseScreen, so it is read by reflection from
            // whichever screen the game shows.
            Field field = BaseScreen.class.getDeclaredField("stage");
            field.setAccessible(true);
            return (Stage) field.get(screen());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A text button's or label's text, or an image's atlas region name. */
    public static String nameOf(Actor actor) {
        // The button's text is read here; its own Label child is also met in the walk, and shown()
        // skips it.
        if (actor instanceof TextButton) {
            return ((TextButton) actor).getText().toString();
        }
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        // Only atlas regions carry a name; images from files or pixmaps give null.
        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() instanceof TextureAtlas.AtlasRegion) {
            return ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion()).name;
        }
        return null;
    }

    /** The file behind an image's texture, or null. */
    public static String fileOf(Actor actor) {
        if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
            // Only textures loaded from a file carry a file handle, so pixmap textures give null;
            // the file's name is returned, not its path.
            TextureData data = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture().getTextureData();
            if (data instanceof FileTextureData) {
                return ((FileTextureData) data).getFileHandle().name();
            }
        }
        return null;
    }

    /** The images shown from files or pixmaps that take taps, such as thumbnails and frames. */
    public List<Image> pictures() {
        List<Image> list = new ArrayList<Image>();
        for (Actor actor : actors()) {
            // Having no atlas name and at least one listener marks a tappable file or pixmap
            // image; atlas icons are left out.
            if (actor instanceof Image && nameOf(actor) == null && actor.getListeners().size > 0) {
                list.add((Image) actor);
            }
        }
        return list;
    }

    /** The visible actors of the current stage, parents before children. */
    public List<Actor> actors() {
        List<Actor> list = new ArrayList<Actor>();
        collect(stage().getRoot(), list);
        return list;
    }

    private static void collect(Actor actor, List<Actor> list) {
        // A hidden actor hides its whole subtree, so its children are never visited.
        if (!actor.isVisible()) {
            return;
        }
        list.add(actor);
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, list);
            }
        }
    }

    /** The names of what the current stage shows, in drawing order. */
    public List<String> shown() {
        List<String> names = new ArrayList<String>();
        for (Actor actor : actors()) {
            // Labels inside a text button are skipped so each button's text is listed once.
            if (nameOf(actor) != null && !(actor.getParent() instanceof TextButton)) {
                names.add(nameOf(actor));
            }
        }
        return names;
    }

    public Actor find(String name) {
        return find(name, Actor.class);
    }

    /** The first shown actor of that type with that text or region name. */
    public <T extends Actor> T find(String name, Class<T> type) {
        // A frame runs first so changes since the last frame are laid out before the search.
        frame();
        for (Actor actor : actors()) {
            if (name.equals(nameOf(actor)) && type.isInstance(actor)) {
                return type.cast(actor);
            }
        }
        throw new AssertionError(name + " is not shown; shown: " + shown());
    }

    public boolean shows(Class<? extends Actor> type) {
        return actors().stream().anyMatch(type::isInstance);
    }

    /** Screen pixels (top-left origin) of a point of the actor. */
    public Vector2 onScreen(Actor actor, float x, float y) {
        // The point goes from local to stage coordinates, then to screen coordinates; stage y
        // grows upward, screen y downward from the top.
        return stage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
    }

    public void tap(String name) {
        tap(find(name));
    }

    public void tap(Actor actor) {
        // Half the actor's size, in its own coordinates, is its centre.
        Vector2 p = onScreen(actor, actor.getWidth() / 2, actor.getHeight() / 2);
        tapAt(p.x, p.y);
    }

    public void tapAt(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        // The backend queues touch events, and they reach the stage in the frames that follow, so
        // two frames run before the caller checks the result.
        frames(2);
    }

    public void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A two-finger event; pointer 1 goes down or up with ACTION_POINTER_DOWN or ACTION_POINTER_UP. */
    public void touch2(int action, float x1, float y1, float x2, float y2) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] xy = {{x1, y1}, {x2, y2}};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
        }
        long t = SystemClock.uptimeMillis();
        // Pointer index 1 goes into the action's index bits, so ACTION_POINTER_DOWN (5) becomes 5
        // | 1 << 8 = 261 and refers to the second finger; ACTION_MOVE carries no index.
        int indexed = action == MotionEvent.ACTION_MOVE ? action : action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Two pointers with ids 0 and 1, precision 1 in x and y, and every other field zero.
        MotionEvent event = MotionEvent.obtain(t, t, indexed, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Runs a lifecycle step (pause, finish) while a helper thread answers the renderer's pause and
     * destroy requests, as the GL thread would.
     */
    public void lifecycle(Runnable step) throws InterruptedException {
        final boolean[] done = {false};
        // The backend's pause and destroy wait until the renderer, inside onDrawFrame, sees its
        // pause or destroy flag and answers. This thread plays that renderer while the step runs
        // on the test thread.
        Thread glThread = new Thread(() -> {
            while (!done[0]) {
                if (flag("pause") || flag("destroy")) {
                    graphics.onDrawFrame(GL);
                } else {
                    Thread.yield();
                }
            }
        });
        glThread.start();
        try {
            step.run();
        } finally {
            // The flag is set in finally, so the helper's loop ends even when the step throws, and
            // join then waits for it.
            synchronized (done) {
                done[0] = true;
            }
            glThread.join();
        }
    }

    private boolean flag(String name) {
        try {
            // The flags are private fields of AndroidGraphics, read by name.
            Field field = AndroidGraphics.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(graphics);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
