/*
 * A screen fills one bean and hands it to the title include. The observable fields update the bar
 * live, while the four listeners are plain fields.
 */
package com.tallaria.siweidaotu.bean;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of the shared title bar (include_title_layout): texts, which parts show, the right icon
 * and the click handlers. The back arrow shows unless a screen hides it.
 */
public class TitleBean {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();
    /**
     * Only the back arrow starts visible; the left text, right text and right icon start hidden,
     * so a screen turns on each part it needs.
     */
    public ObservableBoolean backIsVisiable = new ObservableBoolean(true);
    public ObservableBoolean leftIsVisiable = new ObservableBoolean(false);
    public ObservableBoolean rightIsVisiable = new ObservableBoolean(false);
    public ObservableBoolean rightIconIsVisiable = new ObservableBoolean(false);
    /**
     * Starts at 0, so the image adapter receives 0 until a screen sets an icon.
     */
    public ObservableInt rightIcon = new ObservableInt();

    /**
     * Plain fields without change notification: set the listeners before the bean is bound,
     * because a later setter call does not reach the views until the binding runs again.
     */
    private View.OnClickListener back;
    private View.OnClickListener leftClick;
    private View.OnClickListener rightClick;
    private View.OnClickListener rightIconClick;

    public View.OnClickListener getBack() {
        return back;
    }

    public void setBack(View.OnClickListener back) {
        this.back = back;
    }

    public View.OnClickListener getLeftClick() {
        return leftClick;
    }

    public void setLeftClick(View.OnClickListener leftClick) {
        this.leftClick = leftClick;
    }

    public View.OnClickListener getRightClick() {
        return rightClick;
    }

    public void setRightClick(View.OnClickListener rightClick) {
        this.rightClick = rightClick;
    }

    public View.OnClickListener getRightIconClick() {
        return rightIconClick;
    }

    public void setRightIconClick(View.OnClickListener rightIconClick) {
        this.rightIconClick = rightIconClick;
    }

    /**
     * Sets a drawable resource on an ImageView; 0 clears it.
     */
    @BindingAdapter("image")
    public static void getImage(ImageView imageView, int img) {
        // Static adapter for the image attribute, so any layout that uses it with an int resource
        // id goes through here, not only the title bar.
        imageView.setImageResource(img);
    }
}
