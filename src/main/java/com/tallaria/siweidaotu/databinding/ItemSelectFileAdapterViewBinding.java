/*
 * Declares the typed handle for a row in the folder list. It holds four public view fields, the
 * bindable mFile, and the factories that create or attach the binding. All inflate overloads reach
 * ViewDataBinding.inflateInternal with item_select_file_adapter_view, and those without a
 * component fill in DataBindingUtil.getDefaultComponent(). bind attaches to a view already
 * inflated from that layout. Writing mFile and updating the views is left to the subclass through
 * setFile.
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
 * Base type for one row of the folder screen: icon, name, date and the check mark of move
 * mode (moveCheckView, selected = checked). The file variable is the row's FileInfoBean.
 */
public abstract class ItemSelectFileAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView fileTimeText;

  /**
   * The subclass only locates this view and never fills it from mFile, so callers set its state
   * themselves.
   */
  @NonNull
  public final ImageView moveCheckView;

  @Bindable
  protected FileInfoBean mFile;

  /**
   * Receives the views already cast by the subclass, in the order fileImage, fileNameText,
   * fileTimeText, moveCheckView. The subclass passes 0 local fields.
   */
  protected ItemSelectFileAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fileImage, TextView fileNameText, TextView fileTimeText,
      ImageView moveCheckView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileImage = fileImage;
    this.fileNameText = fileNameText;
    this.fileTimeText = fileTimeText;
    this.moveCheckView = moveCheckView;
  }

  /**
   * Implementations store the bean and schedule a rebind. null is accepted.
   */
  public abstract void setFile(@Nullable FileInfoBean file);

  @Nullable
  public FileInfoBean getFile() {
    return mFile;
  }

  @NonNull
  public static ItemSelectFileAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFileAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectFileAdapterViewBinding>inflateInternal(inflater, R.layout.item_select_file_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectFileAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectFileAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row stays detached.
    return ViewDataBinding.<ItemSelectFileAdapterViewBinding>inflateInternal(inflater, R.layout.item_select_file_adapter_view, null, false, component);
  }

  public static ItemSelectFileAdapterViewBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectFileAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_select_file_adapter_view, since that
    // layout id picks the binding class.
    return (ItemSelectFileAdapterViewBinding)bind(component, view, R.layout.item_select_file_adapter_view);
  }
}
