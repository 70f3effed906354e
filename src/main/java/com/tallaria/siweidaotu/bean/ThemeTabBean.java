/*
 * Mixes observable fields, which update bound views as soon as they change, with plain fields that
 * take effect only when the item is bound again.
 */
package com.tallaria.siweidaotu.bean;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One tab of the editor's theme bar (item_theme_tab_adapter_view, variable "tab"): its title,
 * whether it is the shown tab, and the close button's listener and position (set as the button's
 * tag).
 */
public class ThemeTabBean {
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Marks the shown tab; a bound view reacts to a change without a full rebind.
     */
    public ObservableBoolean select = new ObservableBoolean();
    private View.OnClickListener click;
    private int position;

    public View.OnClickListener getClick() {
        return click;
    }

    public void setClick(View.OnClickListener click) {
        this.click = click;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
