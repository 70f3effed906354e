/*
 * Exposes the views of a reusable title bar, such as its back button, left and right texts, right
 * image and title, along with a bindable TitleBean. The abstract setTitleBean is left for a
 * subclass, while getTitleBean returns whatever that setter stored. The static inflate overloads
 * create the include_title_layout view tree, and the bind overloads wrap an existing one. Each
 * overload without a component delegates using DataBindingUtil's default component.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;

public abstract class IncludeTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView leftText;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleLayout;
    @NonNull
    public final ConstraintLayout titleRoot;
    /**
     * Stays null until setTitleBean stores a value.
     */
    @Bindable
    protected TitleBean mTitleBean;

    /**
     * Takes the six located views in a fixed order and assigns each to its matching final field.
     */
    protected IncludeTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn, TextView leftText, ImageView rightImage, TextView rightText,
            TextView titleLayout, ConstraintLayout titleRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.leftText = leftText;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.titleLayout = titleLayout;
        this.titleRoot = titleRoot;
    }

    /**
     * A subclass decides how storing the bean updates the title views.
     */
    public abstract void setTitleBean(@Nullable TitleBean titleBean);

    @Nullable
    public TitleBean getTitleBean() {
        // Returns null if no bean has been set yet.
        return mTitleBean;
    }

    @NonNull
    public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated root is attached to root only when attachToRoot is true.
        return ViewDataBinding.<IncludeTitleLayoutBinding>inflateInternal(inflater, R.layout.include_title_layout, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<IncludeTitleLayoutBinding>inflateInternal(inflater, R.layout.include_title_layout, null, false, component);
    }

    public static IncludeTitleLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must come from include_title_layout.
        return (IncludeTitleLayoutBinding)bind(component, view, R.layout.include_title_layout);
    }
}
