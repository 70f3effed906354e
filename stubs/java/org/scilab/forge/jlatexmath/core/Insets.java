/**
 * Stand-in for org.scilab.forge.jlatexmath.core.Insets (the Android port of JLaTeXMath, not served
 * by any registry here): the blank margins, in pixels, around a TeXIcon's formula.
 */
package org.scilab.forge.jlatexmath.core;

public class Insets {

    public int top;
    public int left;
    public int bottom;
    public int right;

    public Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
