/*
 * Item for a theme choice holding two image resource ids and two observable flags that data-bound
 * layouts can watch; the static getImage sets a resource id on an ImageView.
 */
package com.tallaria.siweidaotu.bean;

import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;

public class ThemeBean {
    private int img;
    private int simg;
    /**
     * ObservableBoolean notifies bound views on set(), so the selection state can change without
     * rebinding.
     */
    public ObservableBoolean isChoose = new ObservableBoolean(false);    // 默认不选中
    /**
     * Starts true, while isChoose starts false.
     */
    public ObservableBoolean type = new ObservableBoolean(true);

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public int getSimg() {
        return simg;
    }

    public void setSimg(int simg) {
        this.simg = simg;
    }

    public static void getImage(ImageView imageView, int img) {
        imageView.setImageResource(img);
    }
}
