/*
 * Draws a dashed rectangle around DrawInfo's ViewBox using this instance's colour and dp width, on
 * the shared canvas and paint.
 */
package com.tallaria.siweidaotu.mind.line;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.tallaria.siweidaotu.mind.bean.DrawInfo;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

public class RectLine extends BaseLine {
    public static final int DEFAULT_LINE_WIDTH_DP = 5;
    private int lineColor = Color.parseColor("#E57373");
    /**
     * The dashes are 20 px on and 10 px off, starting 10 px into the pattern; one effect object is
     * shared by every instance.
     */
    private static final DashPathEffect effect = new DashPathEffect(
            new float[] { 20, 10 }, 10);
    private int lineWidth = DEFAULT_LINE_WIDTH_DP;

    public RectLine() {

    }

    public RectLine(int lineColor, int lineWidth_dp) {
        this();
        this.lineColor = lineColor;
        this.lineWidth = lineWidth_dp;
    }

    @Override
    public void draw(DrawInfo drawInfo) {
        Canvas canvas = drawInfo.getCanvas();
        Paint paint = drawInfo.getPaint();
        ViewBox viewBox = drawInfo.getViewBox();
        // Resetting also clears any path effect left on the shared paint, which is why the dash
        // effect is set again afterwards.
        paint.reset();
        //线条颜色
        paint.setColor(lineColor);
        //线条样式
        paint.setStyle(Paint.Style.STROKE);//设置画笔为空心（默认实心）
        // The dp width is scaled by the system display density, not by a view's context; 5 dp at
        // density 3.0 gives 15 px.
        paint.setStrokeWidth(lineWidth * Resources.getSystem().getDisplayMetrics().density);
        paint.setAntiAlias(true);//抗锯齿
        paint.setPathEffect(effect);
        canvas.drawRect(viewBox.left, viewBox.top, viewBox.right, viewBox.bottom, paint);
    }
}
