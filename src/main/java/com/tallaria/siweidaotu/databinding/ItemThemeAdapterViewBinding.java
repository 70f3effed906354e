/*
 * Declares the binding for a theme grid item. Its two image views are resolved once and kept as
 * final fields. The ThemeBean is held in mTheme for a subclass setter to store. The static
 * factories pick the item_theme_adapter_view layout and the default component, then delegate to
 * ViewDataBinding, which returns the concrete binding.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.ThemeBean;

public abstract class ItemThemeAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView selectImage;

  /**
   * Returned by getTheme; only the subclass setter assigns it.
   */
  @Bindable
  protected ThemeBean mTheme;

  protected ItemThemeAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView selectImage) {
    // The count passed here is how many observable values a subclass may watch; the concrete class
    // passes two.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.selectImage = selectImage;
  }

  /**
   * The implementation stores the bean in mTheme, raises a dirty bit and requests a rebind.
   */
  public abstract void setTheme(@Nullable ThemeBean theme);

  @Nullable
  public ThemeBean getTheme() {
    return mTheme;
  }

  @NonNull
  public static ItemThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThemeAdapterViewBinding>inflateInternal(inflater, R.layout.item_theme_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return ViewDataBinding.<ItemThemeAdapterViewBinding>inflateInternal(inflater, R.layout.item_theme_adapter_view, null, false, component);
  }

  public static ItemThemeAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_theme_adapter_view.
    return (ItemThemeAdapterViewBinding)bind(component, view, R.layout.item_theme_adapter_view);
  }
}
