/*
 * Value object for one entry of the feedback type choice: a label fixed at construction and a
 * checked flag that the form flips with setChecked as the selection moves between types.
 */
package com.tallaria.siweidaotu.ui.feedback.tool;

/**
 * One feedback type of the new-feedback form (e.g. "程序BUG") and whether it is the chosen one.
 */
public class FeedType {

    private String type;
    private boolean checked;

    public FeedType(String type, boolean checked) {
        this.type = type;
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
