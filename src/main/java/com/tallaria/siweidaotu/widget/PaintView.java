/*
 * Finger drawing board. ACTION_DOWN starts a stroke with a paint built from the current mode,
 * colour and size. Moves extend the stroke with smoothed curves, and lifting the finger commits it
 * both to the stroke list and to an offscreen buffer bitmap. onDraw shows the buffer plus the
 * running stroke. undo and size changes rebuild the buffer from the list. saveBitmap flattens the
 * buffer onto white.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finger drawing board of PaintActivity. Each touch gesture becomes one stroke drawn with the
 * current pen (colour and size) or, in ERASER mode, one stroke that clears what is under it.
 * Finished strokes are kept so that undo() can remove the last one and redraw the rest.
 */
public class PaintView extends View {

    /**
     * Read only in createPaint, so switching modes affects the next stroke, not the running one.
     */
    public enum Mode {
        DRAW, ERASER
    }

    /**
     * A finished or running stroke: its path and the paint it was started with.
     */
    private static class Stroke {
        final Path path = new Path();
        /**
         * Each stroke keeps its own paint, so replays after undo use the colour, width and mode it
         * was drawn with.
         */
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Strokes in drawing order. Eraser strokes must be replayed in place to clear only what came
     * before them.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * The stroke under the finger, or null between gestures. It is drawn in onDraw but is not in
     * the buffer until committed.
     */
    private Stroke current;
    // Finished strokes rendered once, on a transparent bitmap the size of the view.
    private Bitmap bufferBitmap;
    private Canvas bufferCanvas;

    private Mode mode = Mode.DRAW;
    private int penColor = Color.BLACK;
    /**
     * The pen size is in pixels.
     */
    private float penSize;
    /**
     * The previous touch sample, used as the control point of the next curve segment.
     */
    private float lastX, lastY;
    /**
     * False for a tap, which then gets a dot instead of a path.
     */
    private boolean moved;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penSize = 4 * getResources().getDisplayMetrics().density;
    }

    /**
     * Pen size in dp; it is scaled by the screen density. Applies to strokes started afterwards.
     */
    public void setPenRawSize(int size) {
        // A size of 5 at density 2 gives a 10 px pen.
        penSize = size * getResources().getDisplayMetrics().density;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Removes the last finished stroke. Does nothing when there is none.
     */
    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        strokes.remove(strokes.size() - 1);
        // The buffer is cleared and every remaining stroke is replayed, because a stroke cannot be
        // subtracted from a bitmap.
        redrawBuffer();
        invalidate();
    }

    /**
     * Writes the drawing, on a white background, as a PNG file into dir (created if missing) and
     * returns the file's path. Returns null when nothing has been drawn or the file cannot be
     * written.
     */
    public String saveBitmap(String dir) {
        if (strokes.isEmpty() || bufferBitmap == null) {
            return null;
        }
        // A copy is needed for the white background; areas the eraser cleared, or that were never
        // drawn, come out white.
        Bitmap out = Bitmap.createBitmap(bufferBitmap.getWidth(), bufferBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bufferBitmap, 0, 0, null);

        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            out.recycle();
            return null;
        }
        // The millisecond timestamp gives each save its own file name.
        File file = new File(folder, "paint_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs on every path after the bitmap is created, so the copy is always recycled;
            // bufferBitmap itself is left as is.
            out.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // Each size change allocates a new buffer. Strokes are replayed at their old coordinates,
        // without scaling.
        bufferBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
        redrawBuffer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bufferBitmap == null) {
            return;
        }
        // A layer, so that a running eraser stroke clears only the drawing, not the background.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(bufferBitmap, 0, 0, null);
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        // Restoring composites the layer onto the view, with eraser pixels left transparent.
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The paint is fixed at touch-down, so pen changes during a gesture do not affect
                // it.
                current = new Stroke(createPaint());
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                moved = false;
                invalidate();
                // Returning true claims the gesture, so this view receives the move and up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves without a preceding down, or after a cancel, are refused.
                if (current == null) {
                    return false;
                }
                // Smooths the line through the midpoints of the touch samples.
                current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                moved = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                if (moved) {
                    // The curves end at midpoints, so a last straight segment reaches the actual
                    // lift point.
                    current.path.lineTo(x, y);
                } else {
                    // A tap leaves a dot: a tiny segment drawn with the round cap.
                    current.path.lineTo(x + 0.1f, y);
                }
                commitCurrent();
                // Reports the gesture as a click for accessibility; the override below only
                // delegates to the superclass.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // A cancelled gesture is kept as a finished stroke rather than dropped.
                    commitCurrent();
                }
                return true;
        }
        // Any other action, such as a second pointer, is handled by View's default.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Expects current to be non-null. The stroke is painted into the buffer once here, so onDraw
     * never replays the list.
     */
    private void commitCurrent() {
        if (bufferCanvas != null) {
            bufferCanvas.drawPath(current.path, current.paint);
        }
        strokes.add(current);
        current = null;
        invalidate();
    }

    private void redrawBuffer() {
        if (bufferBitmap == null) {
            return;
        }
        // Cleared to transparent, not white, so the screen background shows through and eraser
        // strokes stay clear.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            bufferCanvas.drawPath(stroke.path, stroke.paint);
        }
    }

    /**
     * Round caps and joins soften the corners and let a tap's tiny segment show as a dot. An
     * eraser paint uses CLEAR, which turns its pixels transparent in the buffer, so its colour is
     * never set.
     */
    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(penSize);
        if (mode == Mode.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setColor(penColor);
        }
        return paint;
    }
}
