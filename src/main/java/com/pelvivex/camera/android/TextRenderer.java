/*
 * Turns strings into PNG images of black text written to the cache directory. renderText draws one
 * line sized to the text, and renderWrapped draws the text wrapped to a fixed width. Text entry
 * goes through a libGDX input dialog whose listener calls renderWrapped. Both render paths share
 * the static tempIndex counter, so successive images are named tmp0.png, tmp1.png and so on for as
 * long as the process runs.
 */
package com.pelvivex.camera.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.pelvivex.camera.CameraFiles;
import com.pelvivex.camera.platform.FileCallback;
import com.pelvivex.camera.platform.TextImageSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class TextRenderer implements TextImageSource {

    /**
     * The counter starts at 0 in every process, so names repeat after a restart, and write(false)
     * then overwrites the earlier file with that name.
     */
    private static int tempIndex = 0;

    @Override
    public void requestText(FileCallback callback, float width, float size) {

        // Cancelling the dialog leaves the callback uncalled. The width and size reach
        // TextInputCallback.
        Gdx.input.getTextInput(new TextInputCallback(this, width, size, callback), "Dialog Text", "Input your text here", "");
    }

    @Override
    public FileHandle renderText(final String msg, final float size) {
        final Typeface typeface = Typeface.DEFAULT;
        Paint textPaint = new Paint();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(size);
        textPaint.setColor(android.graphics.Color.BLACK);

        Rect bounds = new Rect();
        // getTextBounds measures the drawn ink of the whole string; only its width is used for the
        // image.
        textPaint.getTextBounds(msg, 0, msg.length(), bounds);

        // Image width = text width plus one pixel of padding
        int w = bounds.width() + 1;

        // top is negative (above the baseline) and bottom is positive, so bottom - top spans the
        // font's full vertical extent; the cast to int drops any fraction.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        // Image height spans the font's full top-to-bottom extent
        int h = (int) (metrics.bottom - metrics.top);

        // These log lines only report measurements and do not affect the image.
        Gdx.app.log("font", "hight=" + bounds.height());
        Gdx.app.log("font", "top=" + textPaint.getFontMetrics().top);
        Gdx.app.log("font", "bottom=" + textPaint.getFontMetrics().bottom);
        Gdx.app.log("font", "ascent=" + textPaint.getFontMetrics().ascent);
        Gdx.app.log("font", "descent=" + textPaint.getFontMetrics().descent);
        Gdx.app.log("font", "leading=" + textPaint.getFontMetrics().leading);

        Bitmap img = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Draw text
        Canvas c = new Canvas(img);
        // Placing the baseline at -top puts the font's highest point at y = 0. For example, top =
        // -30 draws the baseline at y = 30.
        c.drawText(msg, 0, -metrics.top, textPaint);
        // The cache path is resolved against external storage, and the post-increment makes the
        // name unique within this run.
        FileHandle file = Gdx.files.external(CameraFiles.cacheDir().path() + File.separator +
                "tmp" + (tempIndex++) + ".png");
        OutputStream os = file.write(false);
        img.compress(Bitmap.CompressFormat.PNG, 100, os);
        // A failed close is only printed, and the handle is still returned.
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // recycle frees the pixel memory right away; img must not be used after this line.
        img.recycle();
        return file;
    }

    /**
     * Reached through TextInputCallback. Breaks msg into lines no wider than width, then draws the
     * lines one line height apart into a bitmap that is exactly ceil(width) wide.
     */
    FileHandle renderWrapped(String msg, float width, float size) {
        final Typeface typeface = Typeface.DEFAULT;
        Paint p = new Paint();
        p.setTypeface(typeface);
        p.setTextSize(size);
        p.setColor(android.graphics.Color.BLACK);

        Rect bounds = new Rect();

        Gdx.app.log("msg", "width=" + width + " msg=" + msg);
        ArrayList<String> parts = new ArrayList<String>();
        ArrayList<Integer> heights = new ArrayList<Integer>();
        int i = 0;
        int j = 0;
        // Line height comes from the ink bounds of "hg", which has both an ascender and a
        // descender, rather than from font metrics; every line uses this same height.
        p.getTextBounds("hg", 0, 2, bounds);
        float lineHeight = bounds.height();
        float totalHeight = 0;
        // Split the message into lines that fit the given width
        while (true) {
            // Grows j from i + 1 until msg[i, j) is wider than width or reaches the end. Starting
            // at i + 1 guarantees at least one character per line. An empty message gives j = 0,
            // one empty part and a bitmap one line tall.
            for (j = Math.min(i + 1, msg.length()); ; j++) {
                p.getTextBounds(msg, i, j, bounds);
                if (bounds.width() > width) {
                    break;
                }
                if (j >= msg.length()) {
                    break;
                }
            }
            // Leaves out the character that overflowed, unless it is the line's only one. For
            // "abcdef" where "abcd" is too wide, j = 4 and cut = 3, which gives "abc".
            int cut = bounds.width() > width && j > i + 1 ? j - 1 : j;
            String part = msg.substring(i, cut);
            parts.add(part);
            i = cut;
            Gdx.app.log("msg","part=" + part + "i=" + i + "j=" + j + "len=" + msg.length());
            p.getTextBounds(part, 0, part.length(), bounds);
            totalHeight += lineHeight;
            // Every entry is the same value; heights is read in step with parts when drawing.
            heights.add((int) (lineHeight));
            // The loop ends once the cut reaches the end. Because cut is always at least i + 1 for
            // a nonempty remainder, each pass moves forward.
            if(cut == msg.length()) break;
        } ;
        Paint.FontMetrics metrics = p.getFontMetrics();
        // The width is the requested width rounded up, not a measurement, so a single character
        // wider than width still gets its own line and is clipped at the right edge.
        Bitmap img = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(totalHeight), Bitmap.Config.ARGB_8888);
        // Draw text
        Canvas c = new Canvas(img);
        // Draw each line below the previous one
        float y = -metrics.descent;
        int k = 0;
        for (String s : parts) {
            // The baseline of line k is (k + 1) * lineHeight - descent, so the last line's descent
            // ends exactly at totalHeight. For example, lineHeight 40 and descent 9 put the first
            // baseline at 31.
            y += heights.get(k);
            c.drawText(s, 0, y, p);
            k++;
        }

        // Uses the same naming, write and recycle steps as renderText.
        FileHandle file = Gdx.files.external(CameraFiles.cacheDir().path() + File.separator +
                "tmp" + (tempIndex++) + ".png");
        OutputStream os = file.write(false);
        img.compress(Bitmap.CompressFormat.PNG, 100, os);
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        img.recycle();
        return file;
    }
}
