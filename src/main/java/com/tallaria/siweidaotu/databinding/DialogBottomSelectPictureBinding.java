/*
 * Declares the five buttons and click-listener variable of the picture source sheet, plus static
 * ways to obtain an instance. inflate builds the tree from R.layout.dialog_bottom_select_picture,
 * and bind wraps an inflated one. Creation runs through ViewDataBinding, which returns the
 * concrete subclass. Its constructor fills the button fields, and its setMyClick decides how the
 * listener reaches them. getMyClick returns the stored field, which may be ahead of what the
 * buttons hold.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the node picture sheet: camera, album, drawing, sticker, cancel. myClick is the
 * only variable.
 */
public abstract class DialogBottomSelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView photoAlbumBtn;

  @NonNull
  public final TextView photoCameraBtn;

  @NonNull
  public final TextView photoPaintBtn;

  @NonNull
  public final TextView photoStickerBtn;

  /**
   * Once the subclass binds it, this one listener serves all five buttons, so a handler must
   * branch on the clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Parameters follow the alphabetical field order, not the on-screen order; the subclass passes
   * array slots 5, 2, 1, 3, 4 to match.
   */
  protected DialogBottomSelectPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView photoAlbumBtn, TextView photoCameraBtn,
      TextView photoPaintBtn, TextView photoStickerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.photoAlbumBtn = photoAlbumBtn;
    this.photoCameraBtn = photoCameraBtn;
    this.photoPaintBtn = photoPaintBtn;
    this.photoStickerBtn = photoStickerBtn;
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
  public static DialogBottomSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectPictureBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_picture, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSelectPictureBinding>inflateInternal(inflater, R.layout.dialog_bottom_select_picture, null, false, component);
  }

  /**
   * Assumes the view was inflated from R.layout.dialog_bottom_select_picture, which the cast below
   * relies on.
   */
  public static DialogBottomSelectPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomSelectPictureBinding)bind(component, view, R.layout.dialog_bottom_select_picture);
  }
}
