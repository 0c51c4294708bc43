/*
 * Android entry activity that connects the libGDX CameraGame to platform services. It wires in a
 * LauncherBridge for camera and picker results, an ImageExporter for file conversion, AppActions
 * for rating and sharing, and an OpenCV ImageFilter loaded with tone images. Camera capture and
 * gallery picking go out as activity requests 100 and 101. onActivityResult turns their results
 * into a file handed to bridge.dispatch, or calls bridge.complete when a photo yields nothing. The
 * channel read from manifest meta-data is kept here for AppActions, which casts back to this class
 * to read it.
 */
package com.pelvivex.camera.android;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.CameraGame;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.opencv.android.OpenCVLoader;

public class AndroidLauncher extends AndroidApplication {

	static {
		// Loads the OpenCV native library when the class loads, before onCreate builds the
		// ImageFilter that works on OpenCV Mats.
		OpenCVLoader.initDebug();
	}

	/**
	 * Stays DEVELOP when the package info lookup fails.
	 */
	private Channel channel = Channel.DEVELOP;
	
	public Channel getChannel() {
		return channel;
	}
	
	private LauncherBridge bridge;
	private ImageExporter exporter;
	private ImageFilter imageFilter;

	/**
	 * Output file for the pending camera request; null when it could not be created, which
	 * onActivityResult treats as no photo.
	 */
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		bridge = new LauncherBridge(this);
		exporter = new ImageExporter();
		AppActions actions = new AppActions(this);
		CameraGame game = new CameraGame();
		// The actions and text renderer are set statically on CameraGame before initialize
		// hands the game to the backend.
		CameraGame.setActions(actions);
		game.setFileTransform(exporter);
		game.setCameraListener(bridge);
		CameraGame.setTextSource(new TextRenderer());
		initialize(game, config);
		
		ApplicationInfo info;
		try {
			info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// The meta-data string must spell a Channel constant exactly, since valueOf matches
			// names case-sensitively.
			channel = Channel.valueOf(info.metaData.getString("UMENG_CHANNEL"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// image filter
		try {
			// Built after initialize; if a tone asset fails to open, the game gets no export
			// listener.
			imageFilter = createImageFilter();
			game.setExportListener(imageFilter);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void takePhoto() {
		Intent i = new Intent();
		try {
			photoFile = AlbumStorage.createImageFile();
			i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		} catch (IOException e) {
			e.printStackTrace();
			photoFile = null;
		}
		// The capture intent is sent even without an output file, and its result then ends in
		// bridge.complete.
		i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(i, 100);
	}

	public void pickImage() {
		Intent i = new Intent();
		i.setAction(Intent.ACTION_GET_CONTENT);
		i.setType("image/*");
		startActivityForResult(i, 101);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				// Without an output file there is no photo to take, as with a cancelled one.
				if (photoFile == null) {
					bridge.complete();
					break;
				}
				// The handle is rebuilt from the file name under CameraFiles.photoDir on external
				// storage, not from photoFile's own path.
				bridge.dispatch(Gdx.files.external(CameraFiles.photoDir().path()
						+ File.separator + photoFile.getName()), false);
				break;
			case 101:
				Uri imageUri = data.getData();
				ContentResolver resolver = getContentResolver();
				try {
					InputStream in = resolver.openInputStream(imageUri);
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// Content that is no image is dropped, as a cancelled pick is.
					if (bitmap == null) {
						break;
					}
					int bw = bitmap.getWidth();
					int bh = bitmap.getHeight();
					int cameraSize = 480;

					int w;
					int h;
					// Scales so the shorter side becomes 480 and keeps the aspect ratio: 1200x1600
					// gives w=480, h=480*1600/1200=640, and a square gives 480x480.
					if (Math.min(bw, bh) == bw) {
						w = cameraSize;
						h = cameraSize * bh / bw;
					} else {
						h = cameraSize;
						w = cameraSize * bw / bh;
					}
					Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
					// createScaledBitmap returns the source itself when the size is unchanged
					if (scaled != bitmap)
						bitmap.recycle();
					FileHandle srcFile = CameraFiles.newImageFile();
					OutputStream out = srcFile.write(false);
					// PNG is lossless, so the quality argument 5 has no effect.
					scaled.compress(Bitmap.CompressFormat.PNG, 5, out);
					out.close();
					scaled.recycle();

					bridge.dispatch(srcFile, true);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		} else {
			// Only a cancelled camera request is reported; a cancelled pick sends nothing back to
			// the bridge.
			switch (requestCode) {
			case 100:
				bridge.complete();
				break;
			}
		}
	}

	private ImageFilter createImageFilter() throws IOException {
		ImageFilter filter = ImageFilter.getInstance();
		filter = ImageFilter.peekInstance();
		System.gc();

		AssetManager am = this.getResources().getAssets();
		InputStream tone90Stream = am.open("tones/90_480.png");
		Bitmap tone90 = BitmapFactory.decodeStream(tone90Stream);
		tone90Stream.close();
		InputStream tone75Stream = am.open("tones/75_480.png");
		Bitmap tone75 = BitmapFactory.decodeStream(tone75Stream);
		tone75Stream.close();
		InputStream tone50Stream = am.open("tones/50_480.png");
		Bitmap tone50 = BitmapFactory.decodeStream(tone50Stream);
		tone50Stream.close();
		InputStream toneSlashStream = am.open("tones/slash_02.png");
		Bitmap toneSlash = BitmapFactory.decodeStream(toneSlashStream);
		toneSlashStream.close();

		// Each setter copies its bitmap into a grayscale Mat, which is why the bitmaps can be
		// recycled right after.
		filter.setTone90(tone90);
		filter.setTone75(tone75);
		filter.setTone50(tone50);
		filter.setToneSlash(toneSlash);

		recycleBitmap(tone90);
		recycleBitmap(tone75);
		recycleBitmap(tone50);
		recycleBitmap(toneSlash);

		return filter;
	}

	private void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null)
			bitmap.recycle();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		// The analytics session resumes before super.onResume and pauses after super.onPause.
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
