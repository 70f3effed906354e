/*
 * Holds the four buttons of the folder screen's add sheet together with the single click listener
 * that serves them. The inflate overloads inflate dialog_bottom_new_file through inflateInternal,
 * and the bind overloads wrap a root that is already inflated; both return the concrete subclass.
 * That subclass passes the button views into the constructor, and setMyClick is left abstract so
 * it can record the change and schedule a rebind.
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
 * Base type for the "+" sheet of the folder screen: new map, new folder, move files, cancel.
 * myClick is the only variable.
 */
public abstract class DialogBottomNewFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView moveFileBtn;

  @NonNull
  public final TextView newDirectoryBtn;

  @NonNull
  public final TextView newDtBtn;

  /**
   * Only the subclass writes this, through setMyClick; getMyClick returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * The button parameters follow the field names in alphabetical order, and the subclass must pass
   * the views in that order.
   */
  protected DialogBottomNewFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView moveFileBtn, TextView newDirectoryBtn, TextView newDtBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.moveFileBtn = moveFileBtn;
    this.newDirectoryBtn = newDirectoryBtn;
    this.newDtBtn = newDtBtn;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * Uses the default component, as every overload without a component does.
   */
  @NonNull
  public static DialogBottomNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomNewFileBinding>inflateInternal(inflater, R.layout.dialog_bottom_new_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomNewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the caller must add the returned root to a view or dialog.
   */
  @NonNull
  @Deprecated
  public static DialogBottomNewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomNewFileBinding>inflateInternal(inflater, R.layout.dialog_bottom_new_file, null, false, component);
  }

  public static DialogBottomNewFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomNewFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomNewFileBinding)bind(component, view, R.layout.dialog_bottom_new_file);
  }
}
