/*
 * Keeps the latest 40 volume levels in a ring buffer and draws them as vertical bars centred on
 * the view's middle line. setVolume stores a level only after setContinue has cleared the paused
 * flag. setPause sets the flag again and zeroes every slot, so the next draw shows only
 * minimum-length bars. onDraw reads the ring from the write index, which always holds the oldest
 * level.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A level line for recording and playback: the latest volume levels scroll in from the right as
 * bars around the middle line. While paused, new levels are ignored and the line stays flat.
 */
public class VoiceLineView extends View {
    // Level treated as full height; larger values are clipped.
    private static final int MAX_VOLUME = 100;
    /**
     * Number of bars across the width and size of the ring buffer.
     */
    private static final int BAR_COUNT = 40;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] levels = new int[BAR_COUNT];
    /**
     * Slot the next level goes into; since it wraps, it is also the oldest stored level.
     */
    private int next;
    /**
     * Starts paused, so levels are dropped until setContinue is called.
     */
    private boolean paused = true;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2BB673"));
        // Stroke of 2 dp; round caps make each bar end in a half circle.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setVolume(int volume) {
        if (paused) {
            return;
        }
        // Clamps into 0..MAX_VOLUME, e.g. 150 is stored as 100 and -5 as 0.
        levels[next] = Math.max(0, Math.min(MAX_VOLUME, volume));
        // After slot 39 the index wraps to 0 and overwrites the oldest level.
        next = (next + 1) % BAR_COUNT;
        invalidate();
    }

    public void setContinue() {
        paused = false;
        invalidate();
    }

    public void setPause() {
        paused = true;
        for (int i = 0; i < BAR_COUNT; i++) {
            levels[i] = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float maxHalf = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = width / BAR_COUNT;
        // A zero level still draws a bar as long as the stroke is wide instead of nothing.
        float minHalf = paint.getStrokeWidth() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Oldest level on the left, newest on the right.
            int level = levels[(next + i) % BAR_COUNT];
            // E.g. 100 px of content height gives maxHalf 50; a level of 40 gives half 20, a 40 px
            // bar.
            float half = Math.max(minHalf, maxHalf * level / MAX_VOLUME);
            // Each bar sits in the centre of its slot: 400 px wide gives step 10, so bar 0 is at
            // paddingLeft + 5.
            float x = getPaddingLeft() + step * i + step / 2f;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
