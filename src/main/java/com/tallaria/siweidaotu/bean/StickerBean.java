/*
 * Holds one bitmap plus a static binding adapter for the bitmap attribute. The adapter works on
 * any ImageView, and the bean stores the given bitmap reference without recycling it.
 */
package com.tallaria.siweidaotu.bean;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

/**
 * One sticker of the sticker picker (item_sticker_adapter_view, variable "sticker"): the bitmap
 * decoded from assets/stickers.
 */
public class StickerBean {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Shows the bitmap in the view; null clears it.
     */
    @BindingAdapter("bitmap")
    public static void setImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
