/*
 * Immutable: the resource id is fixed by the constructor and has no setter, so each item is built
 * once.
 */
package com.tallaria.siweidaotu.bean;

/**
 * One mark icon of the marks sheet (item_marks_image_adapter_view, variable "marks"): the
 * drawable resource id that a node stores as its icon.
 */
public class MarksBean {
    private int marks;

    public MarksBean(int marks) {
        this.marks = marks;
    }

    public int getMarks() {
        return marks;
    }
}
