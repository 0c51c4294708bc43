/*
 * Acts as the libGDX entry point: it queues the UI assets, registers itself in CameraFiles.game
 * and shows a LoadingScreen. Platform-specific work arrives through optional callbacks (camera,
 * export, file transform, text source, user actions). Each static helper forwards to its callback,
 * and without one it does nothing, returns its input or returns null. The callbacks held per
 * instance are reached through CameraFiles.game, so those helpers need create to have run first. A
 * stack of earlier screens supports push/pop navigation, and dispose releases the screen, assets,
 * shared atlases and loader, then empties the cache folder.
 */
package com.pelvivex.camera;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.pelvivex.camera.platform.AbstractFileAction;
import com.pelvivex.camera.platform.FileCallback;
import com.pelvivex.camera.platform.FilePairCallback;
import com.pelvivex.camera.platform.FileTransform;
import com.pelvivex.camera.platform.ResultListener;
import com.pelvivex.camera.platform.SelectionListener;
import com.pelvivex.camera.platform.TextImageSource;
import com.pelvivex.camera.image.ImageLoader;
import com.pelvivex.camera.screens.LoadingScreen;

import java.util.Stack;

public class CameraGame extends Game {
    /**
     * The text source and actions are static, so the platform can set them before the game
     * instance exists.
     */
    private static TextImageSource textSource;
    private static SelectionListener actions;
    private AssetManager assets;
    private AbstractFileAction cameraListener;
    private FileTransform fileTransform;
    private FilePairCallback exportListener;
    /**
     * Holds the screens hidden by pushScreen, most recent on top; a popped screen becomes current
     * again without being recreated.
     */
    private Stack screenStack;
    
    public CameraGame() {
        screenStack = new Stack();
    }

    public void setExportListener(FilePairCallback callback) {
        exportListener = callback;
    }

    public void setFileTransform(FileTransform callback) {
        fileTransform = callback;
    }
    
    public static void exportFile(FileHandle src, FileHandle dest) {
        if (CameraFiles.game.exportListener != null) {
            CameraFiles.game.exportListener.onFiles(src, dest);
        }
    }
    
    /**
     * Used by CameraFiles.thumbOrOriginal when no generated thumbnail exists. Without a transform,
     * the image handle is returned unchanged.
     */
    public static FileHandle thumbFile(FileHandle image) {
        if (CameraFiles.game.fileTransform != null) {
            return CameraFiles.game.fileTransform.convert(image);
        } else {
            return image;
        }
    }

    public static FileHandle resolveThumb(FileHandle thumb) {
        if (CameraFiles.game.fileTransform != null) {
            return CameraFiles.game.fileTransform.revert(thumb);
        } else {
            return thumb;
        }
    }
    
    public static void setTextSource(TextImageSource textSource) {
        CameraGame.textSource = textSource;
    }
    
    /**
     * Without a text source this is a no-op, and the callback is never invoked.
     */
    public static void requestText(FileCallback callback, float width, float size) {
        if (textSource != null) {
            textSource.requestText(callback, width, size);
        }
    }
    
    public static void setActions(SelectionListener actions) {
        CameraGame.actions = actions;
    }
    
    public static void rate() {
        if (actions != null) actions.rate();
    }
    
    public static void share(FileHandle fh) {
        if (actions != null) actions.share(fh);
    }
    
    public static void shareLink() {
        if (actions != null) actions.shareLink();
    }
            
    public static void comment() {
        if (actions != null) actions.comment();
    }
    
    /**
     * A null return means there is no watermark; CameraFiles.watermarkPixmap passes that null on.
     */
    public static FileHandle renderText(String text, float scale) {
        return textSource != null ? textSource.renderText(text, scale) : null;
    }
    
    @Override
    public void create() {
        assets = new AssetManager();
        // These calls only queue the loads; the manager is handed to LoadingScreen, which has to
        // drive them to completion.
        assets.load("data/uiskin.json", Skin.class);
        assets.load("data/dialog/dialog.atlas", TextureAtlas.class);
        assets.load("data/editicon/editicon.atlas", TextureAtlas.class);
        assets.load("data/backs/backs.atlas", TextureAtlas.class);
        // This is the first touch of CameraFiles here, so its static initializer runs now and
        // creates the storage folders.
        CameraFiles.loader = new ImageLoader();
        CameraFiles.game = this;
        setScreen(new LoadingScreen(assets));
    }

    @Override
    public void dispose() {
        getScreen().dispose();
        super.dispose();
        assets.dispose();
        CameraFiles.skin.dispose();
        CameraFiles.dialogAtlas.dispose();
        CameraFiles.editAtlas.dispose();
        CameraFiles.backsAtlas.dispose();
        CameraFiles.loader.dispose();
        // Runs last, so cached files are removed on every normal shutdown.
        CameraFiles.clearCache();
    }
    
    public void pushScreen(Screen screen) {
        // The current screen is kept alive, not disposed; setScreen only hides it.
        screenStack.push(getScreen());
        setScreen(screen);
    }
    
    public void popScreen() {
        Screen current = getScreen();
        // The screen being left is disposed after the switch, so it is hidden before disposal.
        // Popping with an empty stack throws EmptyStackException.
        setScreen((Screen) screenStack.pop());
        current.dispose();
    }
    
    public void setCameraListener(AbstractFileAction callback) {
        cameraListener = callback;
    }
    
    public static void startCamera() {
        if (CameraFiles.game.cameraListener != null) {
            CameraFiles.game.cameraListener.onStart();
        }
    }
    
    public static void pickImage() {
        if (CameraFiles.game.cameraListener != null) {
            CameraFiles.game.cameraListener.onPick();
        }
    }
    
    public static void scanFile(FileHandle handle) {
        if (CameraFiles.game.cameraListener != null) {
            CameraFiles.game.cameraListener.onFile(handle);
        }
    }
    
    /**
     * This is forwarded only if a camera listener is already set. Calling it before
     * setCameraListener drops the result listener.
     */
    public static void setResultListener(ResultListener callback) {
        if (CameraFiles.game.cameraListener != null) {
            CameraFiles.game.cameraListener.setListener(callback);
        }
    }
}
