/*
 * Gives typed access to the RecyclerView of the fragment_sticker_son layout. Each inflate overload
 * passes the fixed layout id to inflateInternal, and each bind overload binds an existing view to
 * it. Overloads without a component fall back to DataBindingUtil's default.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;

public abstract class FragmentStickerSonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView stickerRecyclerView;

    /**
     * Stores the RecyclerView that the concrete subclass located.
     */
    protected FragmentStickerSonBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView stickerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stickerRecyclerView = stickerRecyclerView;
    }

    @NonNull
    public static FragmentStickerSonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStickerSonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root or a false attachToRoot leaves the inflated view unattached.
        return ViewDataBinding.<FragmentStickerSonBinding>inflateInternal(inflater, R.layout.fragment_sticker_son, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStickerSonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStickerSonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above with no parent and no attaching.
        return ViewDataBinding.<FragmentStickerSonBinding>inflateInternal(inflater, R.layout.fragment_sticker_son, null, false, component);
    }

    public static FragmentStickerSonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStickerSonBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result to this type, so binding a view from another layout fails here.
        return (FragmentStickerSonBinding)bind(component, view, R.layout.fragment_sticker_son);
    }
}
