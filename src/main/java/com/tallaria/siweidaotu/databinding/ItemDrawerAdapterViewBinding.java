/*
 * Declares the binding for the item_drawer_adapter_view layout. It holds one bindable string, the
 * item name, and offers inflate and bind factories that return it. The setter is abstract, so a
 * subclass decides how the name reaches the views.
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

public abstract class ItemDrawerAdapterViewBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can read it while binding; getItemName() returns the
   * value as last set.
   */
  @Bindable
  protected String mItemName;

  protected ItemDrawerAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemName(@Nullable String itemName);

  public String getItemName() {
    return mItemName;
  }

  @NonNull
  public static ItemDrawerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerAdapterViewBinding>inflateInternal(inflater, R.layout.item_drawer_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ItemDrawerAdapterViewBinding>inflateInternal(inflater, R.layout.item_drawer_adapter_view, null, false, component);
  }

  public static ItemDrawerAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_drawer_adapter_view layout.
    return (ItemDrawerAdapterViewBinding)bind(component, view, R.layout.item_drawer_adapter_view);
  }
}
