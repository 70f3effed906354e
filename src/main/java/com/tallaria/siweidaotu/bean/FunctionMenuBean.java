/*
 * Menu entry persisted through LitePal, holding a level, a number, an icon as a drawable resource
 * id and a text label. A static helper puts such a resource id into an ImageView.
 */
package com.tallaria.siweidaotu.bean;

import android.widget.ImageView;

import org.litepal.crud.LitePalSupport;

public class FunctionMenuBean extends LitePalSupport {

    public int funLevel;
    public int funNo;
    public int funIcon;
    public String funText;

    public int getFunLevel() {
        return funLevel;
    }

    public void setFunLevel(int funLevel) {
        this.funLevel = funLevel;
    }

    public int getFunNo() {
        return funNo;
    }

    public void setFunNo(int funNo) {
        this.funNo = funNo;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public void setFunIcon(int funIcon) {
        this.funIcon = funIcon;
    }

    public String getFunText() {
        return funText;
    }

    public void setFunText(String funText) {
        this.funText = funText;
    }

    /**
     * Static, so any resource id, such as a bean's funIcon, can be set on a view without an
     * instance.
     */
    public static void getImage(ImageView imageView ,int img) {
        imageView.setImageResource(img);
    }
}
