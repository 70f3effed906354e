/*
 * Declares the typed handle for a recycle-bin row. It holds three public view fields, the bindable
 * mFile that a subclass fills through setFile, and static factories. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with the item_recycle_bin_adapter_view layout, and bind wraps
 * an existing view of that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass decides how mFile reaches the
 * views.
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
import com.tallaria.siweidaotu.bean.FileInfoBean;

/**
 * Base type for one row of the recycle bin: icon, name and the days left before the entry is
 * deleted for good. The file variable is the row's FileInfoBean.
 */
public abstract class ItemRecycleBinAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView daysText;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileNameText;

  @Bindable
  protected FileInfoBean mFile;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount tells the base how
   * many observable fields to track, and the subclass passes 0.
   */
  protected ItemRecycleBinAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView daysText, ImageView fileImage, TextView fileNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysText = daysText;
    this.fileImage = fileImage;
    this.fileNameText = fileNameText;
  }

  /**
   * Implementations store the bean and schedule a rebind. null is accepted, in which case the Impl
   * shows no name and zero days.
   */
  public abstract void setFile(@Nullable FileInfoBean file);

  @Nullable
  public FileInfoBean getFile() {
    return mFile;
  }

  @NonNull
  public static ItemRecycleBinAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the row is added to root or only
    // takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleBinAdapterViewBinding>inflateInternal(inflater, R.layout.item_recycle_bin_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleBinAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row stays detached.
    return ViewDataBinding.<ItemRecycleBinAdapterViewBinding>inflateInternal(inflater, R.layout.item_recycle_bin_adapter_view, null, false, component);
  }

  public static ItemRecycleBinAdapterViewBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBinAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recycle_bin_adapter_view, since that
    // layout id selects the binding class.
    return (ItemRecycleBinAdapterViewBinding)bind(component, view, R.layout.item_recycle_bin_adapter_view);
  }
}
