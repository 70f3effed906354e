/**
 * Stand-in for com.jph.takephoto.model.TResult (library TakePhoto, not served by any registry
 * here): the outcome of a capture or pick; getImage() is the picture (null when there is none).
 */
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "TResult{image=" + image + "}";
    }
}
