/*
 * Gives typed access to the views of the dialog_open_vip layout and holds one click listener that
 * a generated subclass applies to those views whenever bindings run. There are two ways to get an
 * instance: an inflate method builds a new view tree from the layout, and bind wraps a view tree
 * that was already inflated from it. The data binding runtime creates the concrete subclass in
 * both cases, and that subclass implements setMyClick.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView openVipImage;

  /**
   * Written by the subclass's setMyClick and returned by getMyClick; it stays null until a
   * listener is set.
   */
  @Bindable
  protected OnClickListener mMyClick;

  protected DialogOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, ImageView openVipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.openVipImage = openVipImage;
  }

  public abstract void setMyClick(@Nullable OnClickListener MyClick);

  @Nullable
  public OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so the caller does not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenVipBinding>inflateInternal(inflater, R.layout.dialog_open_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<DialogOpenVipBinding>inflateInternal(inflater, R.layout.dialog_open_vip, null, false, component);
  }

  public static DialogOpenVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the runtime which binding class to build, so the view should
    // come from dialog_open_vip for the cast to hold.
    return (DialogOpenVipBinding)bind(component, view, R.layout.dialog_open_vip);
  }
}
