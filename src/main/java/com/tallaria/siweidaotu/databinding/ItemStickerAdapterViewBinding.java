/*
 * Binds the sticker cell layout item_sticker_adapter_view to a sticker variable. inflate and bind
 * produce an instance whose stickerImageView refers to the layout's single SquareImageView.
 * setSticker, which is left to a subclass, stores the bean for the next binding pass. The
 * overloads that take no component use DataBindingUtil's default one and delegate to the
 * deprecated variants.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.StickerBean;
import com.tallaria.siweidaotu.widget.SquareImageView;

/**
 * Base type for one sticker cell: a square image showing the sticker variable's bitmap.
 */
public abstract class ItemStickerAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView stickerImageView;

  /**
   * Holds whatever setSticker last stored; getSticker returns it, or null before any set.
   */
  @Bindable
  protected StickerBean mSticker;

  protected ItemStickerAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView stickerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImageView = stickerImageView;
  }

  public abstract void setSticker(@Nullable StickerBean sticker);

  @Nullable
  public StickerBean getSticker() {
    return mSticker;
  }

  /**
   * attachToRoot true adds the cell to root; false only uses root for the layout parameters and
   * leaves the caller to add the view.
   */
  @NonNull
  public static ItemStickerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStickerAdapterViewBinding>inflateInternal(inflater, R.layout.item_sticker_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStickerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<ItemStickerAdapterViewBinding>inflateInternal(inflater, R.layout.item_sticker_adapter_view, null, false, component);
  }

  /**
   * Only for a view inflated from item_sticker_adapter_view; the result is cast to this type.
   */
  public static ItemStickerAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStickerAdapterViewBinding)bind(component, view, R.layout.item_sticker_adapter_view);
  }
}
