/*
 * Holds the three buttons of the delete-node sheet and the click listener they share. The inflate
 * overloads build dialog_bottom_delete through inflateInternal, and the bind overloads wrap an
 * existing root; either way the instance is the concrete subclass, which supplies the button
 * views. setMyClick is abstract so that subclass can flag the new listener and schedule the rebind
 * that assigns it, while getMyClick only reads the field.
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
 * Base type for the delete-node sheet: delete the node but keep its children, delete it with
 * its children, or cancel. myClick is the only variable.
 */
public abstract class DialogBottomDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView retainChild;

  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * The subclass passes in button views already taken from its mapped view array; the final fields
   * never change after this.
   */
  protected DialogBottomDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView deleteAll, TextView retainChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.deleteAll = deleteAll;
    this.retainChild = retainChild;
  }

  /**
   * A null listener is accepted and removes click handling from the buttons at the next rebind.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDeleteBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and no attach, the caller must add the returned root to a dialog or view
   * itself.
   */
  @NonNull
  @Deprecated
  public static DialogBottomDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomDeleteBinding>inflateInternal(inflater, R.layout.dialog_bottom_delete, null, false, component);
  }

  public static DialogBottomDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of dialog_bottom_delete for the cast to hold.
   */
  @Deprecated
  public static DialogBottomDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomDeleteBinding)bind(component, view, R.layout.dialog_bottom_delete);
  }
}
