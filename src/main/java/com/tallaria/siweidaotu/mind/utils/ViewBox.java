/*
 * Mutable rectangle with public int edges, reused in place through setValues and clear rather than
 * reallocated.
 */
package com.tallaria.siweidaotu.mind.utils;

/**
 * A rectangle in MindView coordinates: the content box of a layout manager, or the highlight box
 * of the subtree picked for move, copy or connect. Note the argument order of setValues: top, left,
 * right, bottom.
 */
public class ViewBox {
    public int top;
    public int left;
    public int right;
    public int bottom;

    public ViewBox() {
    }

    public void setValues(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public void clear() {
        top = 0;
        left = 0;
        right = 0;
        bottom = 0;
    }

    /**
     * There is no check that right is at least left, so an inverted box gives a negative width;
     * after clear, width and height are both 0.
     */
    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
