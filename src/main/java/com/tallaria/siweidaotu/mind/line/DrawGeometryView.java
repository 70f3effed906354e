/*
 * A standalone View that strokes one connector between a begin point and a stop point. The
 * connector is either an S-shaped cubic curve or a horizontal line at their average height. The
 * points, colour and straight flag come from the constructor or setAttribute, and onDraw rebuilds
 * the path from them on every pass.
 */
package com.tallaria.siweidaotu.mind.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * 画几何形
 */
public class DrawGeometryView extends View {

    private static final String TAG = "DrawGeometryView";
    /**
     * The coordinates are in this view's own pixels; the defaults run from (0,0) to (100,100).
     */
    private int beginx = 0;
    private int beginy = 0;
    private int stopx = 100;
    private int stopy = 100;
    private int color = Color.RED;
    /**
     * The stroke width is in raw pixels and is not scaled by density.
     */
    private int strokeWidth = 15;
    private boolean isStraight = false;


    private final Path mPath = new Path();


    private final Paint redPaint = new Paint();

    public DrawGeometryView(Context context) {

        super(context);
    }

    public DrawGeometryView(Context context, int color, int level, boolean isStraight, int beginX, int beginY, int stopX, int stopY)
    {

        super(context);

        this.beginx = beginX;
        this.beginy = beginY;
        this.stopx = stopX;
        this.stopy = stopY;
        this.color = color;
        this.isStraight = isStraight;

    }

    /**
     * This only stores the values, so they show up on the next onDraw.
     */
    public void setAttribute(int color, int level, boolean isStraight, int beginX, int beginY, int stopX, int stopY)
    {
        this.beginx = beginX;
        this.beginy = beginY;
        this.stopx = stopX;
        this.stopy = stopY;
        this.color = color;
        this.isStraight = isStraight;
    }



    /**
     * 将dp转化为像素px
     *
     * @param context 一般传上下文
     * @param dp dp值
     * @return 像素大小
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        redPaint.setAntiAlias(true);
        redPaint.setColor(this.color);
        redPaint.setStrokeWidth(strokeWidth);
        redPaint.setStyle(Paint.Style.STROKE);
        mPath.reset();
        if (!isStraight) {
            mPath.moveTo(beginx, beginy);
            // Both control points sit at the horizontal midpoint, one at the start height and one
            // at the stop height, so the curve leaves and arrives level. Integer division applies,
            // so begin 0 and stop 101 give a midpoint of 50.
            mPath.cubicTo(beginx + (stopx - beginx) / 2, beginy, beginx + (stopx - beginx) / 2, stopy, stopx, stopy);
        } else {
            // The straight form ignores the height difference and draws at the integer average of
            // the two y values.
            mPath.moveTo(beginx, (beginy + stopy) / 2);
            mPath.lineTo(stopx, (beginy + stopy) / 2);
        }

        canvas.drawPath(mPath, redPaint);


    }

}
