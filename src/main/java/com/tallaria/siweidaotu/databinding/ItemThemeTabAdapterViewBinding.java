/*
 * Declares the binding for a theme tab item that has one close button, a SquareImageView, and a
 * bindable ThemeTabBean held in mTab. A subclass implements setTab, and getTab returns the stored
 * value. The static inflate and bind methods supply the item_theme_tab_adapter_view layout and,
 * where none is given, DataBindingUtil's default component. They then delegate to ViewDataBinding.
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
import com.tallaria.siweidaotu.bean.ThemeTabBean;
import com.tallaria.siweidaotu.widget.SquareImageView;

public abstract class ItemThemeTabAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView closeTabBtn;

  /**
   * Starts as null and is assigned through a setTab implementation; getTab returns it as stored.
   */
  @Bindable
  protected ThemeTabBean mTab;

  protected ItemThemeTabAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView closeTabBtn) {
    // _localFieldCount is handed to the base class as the number of observable values a subclass
    // can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTabBtn = closeTabBtn;
  }

  public abstract void setTab(@Nullable ThemeTabBean tab);

  @Nullable
  public ThemeTabBean getTab() {
    return mTab;
  }

  @NonNull
  public static ItemThemeTabAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need only the inflater, the parent and the attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeTabAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root at once; the binding wraps
    // the inflated layout either way.
    return ViewDataBinding.<ItemThemeTabAdapterViewBinding>inflateInternal(inflater, R.layout.item_theme_tab_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeTabAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeTabAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<ItemThemeTabAdapterViewBinding>inflateInternal(inflater, R.layout.item_theme_tab_adapter_view, null, false, component);
  }

  public static ItemThemeTabAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeTabAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_theme_tab_adapter_view.
    return (ItemThemeTabAdapterViewBinding)bind(component, view, R.layout.item_theme_tab_adapter_view);
  }
}
