/*
 * Holds the sticker screen's page indicator and ViewPager. Every static inflate and bind overload
 * resolves to one that inflates or binds the fragment_sticker layout, using DataBindingUtil's
 * default component when none is given.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.widget.PageIndicatorView;

public abstract class FragmentStickerBinding extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView indicator;
    @NonNull
    public final ViewPager stickerViewPager;

    /**
     * Receives the views already found by a subclass and keeps them as final public fields.
     */
    protected FragmentStickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PageIndicatorView indicator, ViewPager stickerViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.stickerViewPager = stickerViewPager;
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the view is added to root follows attachToRoot. The layout id is fixed here, so
        // the result always matches fragment_sticker.
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.fragment_sticker, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return ViewDataBinding.<FragmentStickerBinding>inflateInternal(inflater, R.layout.fragment_sticker, null, false, component);
    }

    public static FragmentStickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so a view that does not come from fragment_sticker fails here.
        return (FragmentStickerBinding)bind(component, view, R.layout.fragment_sticker);
    }
}
