package com.pelvivex.camera.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.platform.FilePairCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Singleton. The launcher sets the four tones once, and onFiles then runs the filter for each
 * source and destination pair.
 */
public class ImageFilter implements FilePairCallback {
	private static ImageFilter instance = null;

	public static ImageFilter getInstance() {
		if (instance == null) {
			instance = new ImageFilter();
		}
		return instance;
	}

	/**
	 * Returns null until getInstance has been called.
	 */
	public static ImageFilter peekInstance() {
		return instance;
	}

	private Mat tone90;
	private Mat tone75;
	private Mat tone50;
	private Mat toneSlash;
	
	private int levelStep = 30;
	private int edgeThreshold = 90;
	
	public boolean isReady(){
		return !tone90.empty() && !tone75.empty() && !tone50.empty() && !toneSlash.empty();
	}
	
	/**
	 * Holds the latest result. Each processImage call replaces it, and the same static reference
	 * is returned to the caller.
	 */
	static Bitmap lastBitmap;
	
	/**
	 * Throws unless all four tones are set. The output is the input's w x h when CameraFiles keeps
	 * the image size, otherwise 480x480.
	 */
	public Bitmap processImage(Bitmap image, int edgeThreshold, int levelStep) throws Exception{

		if (!isReady()) {
			// if tone is not ready
			throw new Exception("tone is empty, "
					+ "please call setTones() " + "before using processImage()");
		}

		// read image from Bitmap
		Mat imageMat = new Mat();
		Utils.bitmapToMat(image, imageMat);
		Imgproc.cvtColor(imageMat, imageMat, Imgproc.COLOR_RGB2GRAY);
		int w = image.getWidth();
		int h = image.getHeight();
		
		// True unless the input is exactly 480 by 480.
		boolean resize = w != 480 || h!=480;
		
		if(resize)
			Imgproc.resize(imageMat, imageMat, new Size(480, 480));

		// 1. blur the source image to initalize masks
		Mat blurMat = new Mat();
		Imgproc.blur(imageMat, blurMat, new Size(3, 3));
		
		// 2. find levels, each threshold 20 above the previous one
		final int lightnessCount = 4;
		Mat[] levels = new Mat[lightnessCount];
		Mat tempLevel = new Mat();
		// Slots are filled in reverse. With levelStep 30, levels[3] uses 30, levels[2] 50,
		// levels[1] 70 and levels[0] 90. A new Mat on each pass keeps the slots from sharing one
		// buffer.
		for (int i = 0; i < lightnessCount; i++) {
			Imgproc.threshold(blurMat, tempLevel, levelStep + 20 * i, 255.0, Imgproc.THRESH_BINARY_INV);
			levels[lightnessCount-1-i] = tempLevel;
			tempLevel = new Mat();
		}
		// everything lighter than the highest level
		Imgproc.threshold(blurMat, tempLevel, levelStep + 20 * (lightnessCount - 1) + 1, 255.0, Imgproc.THRESH_BINARY);
		
		// 3. coloring 
		Mat clrMat = new Mat(imageMat.size(), imageMat.type());
		// Masks pair with tones as follows: levels[0] with toneSlash, [1] with tone50, [2] with
		// tone75 and [3] with tone90. tempLevel came from threshold levelStep + 61 (91 by default)
		// with THRESH_BINARY instead of THRESH_BINARY_INV.
		clrMat.setTo(new Scalar(0.0));
		Core.subtract(levels[0], levels[1], levels[0]);
		Core.add(clrMat, toneSlash, clrMat, levels[0]);
		Core.subtract(levels[1], levels[2], levels[1]);
		Core.add(clrMat, tone50, clrMat, levels[1]);
		Core.subtract(levels[2], levels[3], levels[2]);
		Core.add(clrMat, tone75, clrMat, levels[2]);
		Core.add(clrMat, tone90, clrMat, levels[3]);
		
		// 4. overlays
		Core.add(clrMat, tempLevel, clrMat, tempLevel);
		
		// 5. add edges
		Mat edges = new Mat();
		computeEdges(imageMat, edges);
		Imgproc.threshold(edges, edges, edgeThreshold, 250.0, Imgproc.THRESH_TOZERO);
		Core.subtract(clrMat, edges, clrMat);
		
		// 6. write result to Bitmap
		try {
			if (CameraFiles.keepsImageSize()) {
				lastBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} else {
				lastBitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
			}
		} catch (OutOfMemoryError e) {
			do {
				Log.w("ImageFilter", "run gc:"+e);
				System.gc();
				lastBitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
			} while (lastBitmap == null);
		}
		// Scaling back happens only when the input was resized and full-size output is on,
		// matching the size lastBitmap was created with.
		if (resize && CameraFiles.keepsImageSize()) {
			Imgproc.resize(clrMat, clrMat, new Size(w, h));
		}
		Utils.matToBitmap(clrMat, lastBitmap);
		return lastBitmap;
	}

	public void setTone90(Bitmap bitmap) {
		tone90 = new Mat();
		Utils.bitmapToMat(bitmap, tone90);
		Imgproc.cvtColor(tone90, tone90, Imgproc.COLOR_RGB2GRAY);
	}

	public void setTone75(Bitmap bitmap) {
		tone75 = new Mat();
		Utils.bitmapToMat(bitmap, tone75);
		Imgproc.cvtColor(tone75, tone75, Imgproc.COLOR_RGB2GRAY);
	}

	public void setTone50(Bitmap bitmap) {
		tone50 = new Mat();
		Utils.bitmapToMat(bitmap, tone50);
		Imgproc.cvtColor(tone50, tone50, Imgproc.COLOR_RGB2GRAY);
	}

	public void setToneSlash(Bitmap bitmap) {
		toneSlash = new Mat();
		Utils.bitmapToMat(bitmap, toneSlash);
		Imgproc.cvtColor(toneSlash, toneSlash, Imgproc.COLOR_RGB2GRAY);
	}

	@Override
	public void onFiles(FileHandle srcFile, FileHandle dstFile) {
		// Errors are only printed, so dstFile is left unwritten on failure. edgeThreshold and
		// levelStep are the defaults, 90 and 30.
		InputStream is = srcFile.read();
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try {
			is.close();
			Gdx.app.log("cv", "start");
			bitmap = processImage(bitmap, edgeThreshold, levelStep);
			OutputStream os = dstFile.write(false);
			bitmap.compress(Bitmap.CompressFormat.PNG, 5, os);
			os.close();
			Gdx.app.log("cv", "end");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The two passes differ only in the last two arguments, 1,0 and then 0,1. Both feed output.
	 */
	static private void computeEdges(Mat gray, Mat output) {
		Mat dXMat = new Mat();
		Imgproc.Sobel(gray, dXMat, CvType.CV_16S, 1, 0);
		Core.convertScaleAbs(dXMat, dXMat);

		Mat dYMat = new Mat();
		Imgproc.Sobel(gray, dYMat, CvType.CV_16S, 0, 1);
		Core.convertScaleAbs(dYMat, dYMat);
		
		Core.addWeighted(dXMat, 0.5, dYMat, 0.5, 0.0, output);
		Core.multiply(output, new Scalar(2.0), output);
	}
}
