/*
 * Declares the views and the single click-listener variable of the recycle bin sheet layout. It
 * also provides static ways to get an instance: the inflate overloads build a new view tree from
 * R.layout.dialog_bottom_recycle_bin, and bind wraps one that already exists. Both routes end in
 * ViewDataBinding, which creates the concrete subclass. That subclass fills the three button
 * fields in its constructor and alone decides how setMyClick reaches the views. getMyClick reads
 * the stored field back without touching any view.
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
 * Base type for the recycle bin sheet: restore, delete for good, cancel. myClick is the only
 * variable.
 */
public abstract class DialogBottomRecycleBinBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView recoveryBtn;

  /**
   * Holds the listener last passed to setMyClick. The subclass copies it onto the buttons on its
   * next binding pass, so a read right after the setter can see the new value before the buttons
   * do.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  protected DialogBottomRecycleBinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, TextView deleteBtn, TextView recoveryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.recoveryBtn = recoveryBtn;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * Non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones.
   * With attachToRoot false and a non-null root, root only supplies layout params.
   */
  @NonNull
  public static DialogBottomRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomRecycleBinBinding>inflateInternal(inflater, R.layout.dialog_bottom_recycle_bin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root is free to be placed by the
   * caller.
   */
  @NonNull
  public static DialogBottomRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomRecycleBinBinding>inflateInternal(inflater, R.layout.dialog_bottom_recycle_bin, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below relies on the
   * view coming from R.layout.dialog_bottom_recycle_bin.
   */
  public static DialogBottomRecycleBinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomRecycleBinBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomRecycleBinBinding)bind(component, view, R.layout.dialog_bottom_recycle_bin);
  }
}
