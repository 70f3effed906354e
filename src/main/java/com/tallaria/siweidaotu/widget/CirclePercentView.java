/*
 * Draws a circular progress ring. A full grey ring is drawn first, then a round-capped coloured
 * arc over it whose sweep is proportional to the percentage. The ring fits the largest square
 * inside the padding and is centred in the leftover space. setPercentage clamps its value and
 * redraws, and with getPercentage it forms the property pair an animator can drive. The stroke
 * width is fixed at 4 dp, converted once in the constructor.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the percentage (0..100). The percentage is a
 * property ObjectAnimator can drive ("percentage").
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp in pixels, e.g. 8 px at density 2. Both paints share it, so the arc lies exactly
        // over the ring.
        float stroke = 4 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2BB673"));
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.percentage = Math.max(0f, Math.min(100f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so that the stroke stays inside the square.
        float half = ringPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // At density 1 with a 200 x 120 view and no padding, size is 120 and left is 40, so the
        // oval spans from (42, 2) to (158, 118).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawOval(oval, ringPaint);
        // Starts at -90 degrees, which is the top. A value of 25 sweeps 360 * 25 / 100 = 90
        // degrees clockwise.
        canvas.drawArc(oval, -90f, 360f * percentage / 100f, false, arcPaint);
    }
}
