/*
 * Mutable holder with no logic. A new swatch has color 0 and checked false until the sheet sets
 * them, and keeping only one swatch checked is up to the caller.
 */
package com.tallaria.siweidaotu.bean;

/**
 * One swatch of the branch line colour sheet (dialog_item_line_color_adapter_view, variable
 * "lineColor"): the colour as an ARGB int and whether it is the chosen one.
 */
public class LineColorBean {
    private int color;
    private boolean checked;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
