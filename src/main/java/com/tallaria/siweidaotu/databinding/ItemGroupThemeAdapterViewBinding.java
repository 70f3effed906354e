/*
 * Gives typed access to the PageIndicatorView and RecyclerView in the
 * item_group_theme_adapter_view layout and creates bindings for that layout. It declares no bound
 * variables, so callers work with the two views directly through the public fields. The inflate
 * methods build a new view tree, while bind wraps a view already inflated from the same layout.
 * Overloads without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.widget.PageIndicatorView;

public abstract class ItemGroupThemeAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes in views it has already resolved from the layout; both fields are final and
   * are set only here.
   */
  protected ItemGroupThemeAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicatorView indicator, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemGroupThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must attach
    // the view itself.
    return ViewDataBinding.<ItemGroupThemeAdapterViewBinding>inflateInternal(inflater, R.layout.item_group_theme_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a view that has no parent.
    return ViewDataBinding.<ItemGroupThemeAdapterViewBinding>inflateInternal(inflater, R.layout.item_group_theme_adapter_view, null, false, component);
  }

  public static ItemGroupThemeAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupThemeAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from item_group_theme_adapter_view, because the
    // lookup is keyed by that layout id.
    return (ItemGroupThemeAdapterViewBinding)bind(component, view, R.layout.item_group_theme_adapter_view);
  }
}
