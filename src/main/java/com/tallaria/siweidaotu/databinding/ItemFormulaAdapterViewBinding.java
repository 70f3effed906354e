/*
 * Declares the binding for the item_formula_adapter_view layout. It carries one bindable string,
 * the formula text, and offers inflate and bind factories. The setter is abstract, so the
 * implementing subclass decides how the string reaches the views.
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

public abstract class ItemFormulaAdapterViewBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can read it while binding; getFormulaStr() returns the last value
   * set.
   */
  @Bindable
  protected String mFormulaStr;

  protected ItemFormulaAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFormulaStr(@Nullable String formulaStr);

  public String getFormulaStr() {
    return mFormulaStr;
  }

  @NonNull
  public static ItemFormulaAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormulaAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFormulaAdapterViewBinding>inflateInternal(inflater, R.layout.item_formula_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFormulaAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFormulaAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<ItemFormulaAdapterViewBinding>inflateInternal(inflater, R.layout.item_formula_adapter_view, null, false, component);
  }

  public static ItemFormulaAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormulaAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_formula_adapter_view layout.
    return (ItemFormulaAdapterViewBinding)bind(component, view, R.layout.item_formula_adapter_view);
  }
}
