package com.pelvivex.camera.android;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.platform.AbstractFileAction;

public class LauncherBridge extends AbstractFileAction {
	private AndroidLauncher launcher;

	public LauncherBridge(AndroidLauncher context) {
		launcher = context;
	}

	/**
	 * onStart opens the camera and onPick opens the image picker. Both results come back through
	 * dispatch or complete.
	 */
	@Override
	public void onStart() {
		launcher.takePhoto();
	}

	@Override
	public void onPick() {
		launcher.pickImage();
	}

	@Override
	public void onFile(FileHandle file) {			
		// Asks the media scanner to index the file so it shows up in the gallery.
		Uri contentUri = Uri.fromFile(file.file());
		launcher.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
	}
}
