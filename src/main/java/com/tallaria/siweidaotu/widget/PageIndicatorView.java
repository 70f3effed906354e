/*
 * Draws a horizontal row of equal dots, one per page, centred in the view, with the selected page
 * in a highlight colour and the rest in grey. initIndicator sets the count and triggers a new
 * layout, because the measured width depends on it. setSelectedPage only redraws. The dot radius
 * and gap are fixed at 3 dp and 8 dp, converted once in the constructor.
 */
package com.tallaria.siweidaotu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page, with the current page's dot highlighted.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int pageCount;
    private int selectedPage;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 3 dp and 8 dp in pixels for the current screen density.
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * Sets the number of dots; the first page becomes the selected one.
     */
    public void initIndicator(int count) {
        // A negative count is treated as zero, which draws nothing.
        pageCount = Math.max(count, 0);
        selectedPage = 0;
        requestLayout();
        invalidate();
    }

    public void setSelectedPage(int page) {
        // The page is not checked: a value outside 0..pageCount-1 highlights no dot.
        selectedPage = page;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 with 4 pages the content is 4 * 6 + 3 * 8 = 48 px wide and 6 px tall, plus
        // padding.
        int width = (int) Math.ceil(pageCount * radius * 2 + Math.max(pageCount - 1, 0) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size within what the parent's measure spec allows.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 0) {
            return;
        }
        float total = pageCount * radius * 2 + (pageCount - 1) * spacing;
        // The row is centred in the full width, without regard to padding. With width 100 and
        // total 48, the first centre is at 26 + 3 = 29.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == selectedPage ? Color.parseColor("#3A7BF0") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
