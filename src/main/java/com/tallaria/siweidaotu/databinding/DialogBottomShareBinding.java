/*
 * Declares the share sheet's views and its single click-listener variable: three icon and label
 * pairs plus a cancel button. It also provides static ways to get an instance: inflate builds from
 * R.layout.dialog_bottom_share, and bind wraps an existing tree. ViewDataBinding creates the
 * concrete subclass, whose constructor fills all seven fields and whose setShareClick decides how
 * the listener reaches them. getShareClick reads back only the stored field.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Base type for the share sheet: WeChat friends, Moments, other apps (icon and label each), cancel.
 * shareClick is the only variable.
 */
public abstract class DialogBottomShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  /**
   * The icon and its label in the next field are separate views. The subclass gives both the same
   * listener, so tapping either reaches it.
   */
  @NonNull
  public final ImageView shareFriendBtn;

  @NonNull
  public final TextView shareFriendText;

  @NonNull
  public final ImageView shareOtherBtn;

  @NonNull
  public final TextView shareOtherText;

  @NonNull
  public final ImageView shareWxBtn;

  @NonNull
  public final TextView shareWxText;

  /**
   * Set only through setShareClick; the views see it after the subclass's next binding pass.
   */
  @Bindable
  protected View.OnClickListener mShareClick;

  /**
   * Parameters follow the alphabetical field order; the subclass feeds array slots 7, 3, 4, 5, 6,
   * 1, 2 to line them up.
   */
  protected DialogBottomShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, ImageView shareFriendBtn, TextView shareFriendText,
      ImageView shareOtherBtn, TextView shareOtherText, ImageView shareWxBtn,
      TextView shareWxText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.shareFriendBtn = shareFriendBtn;
    this.shareFriendText = shareFriendText;
    this.shareOtherBtn = shareOtherBtn;
    this.shareOtherText = shareOtherText;
    this.shareWxBtn = shareWxBtn;
    this.shareWxText = shareWxText;
  }

  public abstract void setShareClick(@Nullable View.OnClickListener shareClick);

  @Nullable
  public View.OnClickListener getShareClick() {
    return mShareClick;
  }

  /**
   * Non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones.
   * With attachToRoot false, root only lends its layout params.
   */
  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomShareBinding>inflateInternal(inflater, R.layout.dialog_bottom_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomShareBinding>inflateInternal(inflater, R.layout.dialog_bottom_share, null, false, component);
  }

  /**
   * For a view already inflated from R.layout.dialog_bottom_share; the cast in the next overload
   * depends on it.
   */
  public static DialogBottomShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomShareBinding)bind(component, view, R.layout.dialog_bottom_share);
  }
}
