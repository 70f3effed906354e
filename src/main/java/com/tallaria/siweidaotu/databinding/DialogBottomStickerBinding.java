/*
 * Declares the sticker sheet's three group icons, its ViewPager and a click-listener variable,
 * plus static ways to get an instance. inflate builds from R.layout.dialog_bottom_sticker, and
 * bind wraps an existing tree. ViewDataBinding creates the concrete subclass, which fills the four
 * fields and decides how setMyClick reaches the icons. getMyClick returns only the stored field.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the sticker sheet: a pager of sticker groups and one icon per group.
 * myClick is the only variable.
 */
public abstract class DialogBottomStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupImage1;

  @NonNull
  public final ImageView groupImage2;

  @NonNull
  public final ImageView groupImage3;

  /**
   * Only a reference. The binding never sets the pager up, so its adapter and page changes belong
   * to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Once the subclass runs its binding pass, this reaches the three group icons only, not the
   * pager.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Parameters follow field order; the subclass passes slots 1, 2, 3, 4, which here line up
   * directly.
   */
  protected DialogBottomStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groupImage1, ImageView groupImage2, ImageView groupImage3, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupImage1 = groupImage1;
    this.groupImage2 = groupImage2;
    this.groupImage3 = groupImage3;
    this.viewPager = viewPager;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * Uses the default component. With attachToRoot false, root only lends its layout params.
   */
  @NonNull
  public static DialogBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomStickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomStickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_sticker, null, false, component);
  }

  /**
   * For a view inflated from R.layout.dialog_bottom_sticker; the cast below relies on it.
   */
  public static DialogBottomStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomStickerBinding)bind(component, view, R.layout.dialog_bottom_sticker);
  }
}
