/*
 * Mutable size record; only height can be read back, so a stored width is kept but never returned
 * by this class.
 */
package com.tallaria.siweidaotu.mind.bean;

/**
 * Measured size of a child subtree, kept by the layout managers per node cId.
 */
public class ChildSize {
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
