/*
 * Carries everything one line drawer needs as a single refillable object, so one instance serves
 * every connection in a draw pass instead of a new one per line. The setters only store
 * references, and the getters hand back the same objects.
 */
package com.tallaria.siweidaotu.mind.bean;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.tallaria.siweidaotu.mind.adapter.MindViewHolder;
import com.tallaria.siweidaotu.mind.utils.ViewBox;

/**
 * What a line needs to draw one connection. MindView fills it before each line: the canvas, the
 * two holders (fromHolder is null for the root's own line), the layout type, the spacings and the
 * highlight box. The paint and path are shared by all lines, which reset them before use.
 */
public class DrawInfo {
    private Canvas canvas;
    /**
     * Built once and final, so a style change made by one line stays on this paint for the next
     * line unless that line resets it first.
     */
    private final Paint paint = new Paint();
    /**
     * Also final and shared; geometry added by one line is still there for the next line until it
     * is reset.
     */
    private final Path path = new Path();
    private MindViewHolder fromHolder;
    private MindViewHolder toHolder;
    private int layoutType;
    private int spacePeerToPeer;
    private int spaceParentToChild;
    /**
     * The caller's ViewBox is stored by reference, not copied, so later setValues or clear calls
     * on that box are seen here.
     */
    private ViewBox viewBox;

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }

    public MindViewHolder getFromHolder() {
        return fromHolder;
    }

    public void setFromHolder(MindViewHolder fromHolder) {
        this.fromHolder = fromHolder;
    }

    public MindViewHolder getToHolder() {
        return toHolder;
    }

    public void setToHolder(MindViewHolder toHolder) {
        this.toHolder = toHolder;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getSpacePeerToPeer() {
        return spacePeerToPeer;
    }

    public void setSpacePeerToPeer(int spacePeerToPeer) {
        this.spacePeerToPeer = spacePeerToPeer;
    }

    public int getSpaceParentToChild() {
        return spaceParentToChild;
    }

    public void setSpaceParentToChild(int spaceParentToChild) {
        this.spaceParentToChild = spaceParentToChild;
    }

    public ViewBox getViewBox() {
        return viewBox;
    }

    public void setViewBox(ViewBox viewBox) {
        this.viewBox = viewBox;
    }
}
