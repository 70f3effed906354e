/*
 * Holds the SquareImageView of the item_marks_image_adapter_view layout and the MarksBean whose
 * image it shows. Instances come from the static inflate methods, which build a new view tree, or
 * from bind, which wraps a view already inflated from the layout. Overloads without a component
 * argument forward with DataBindingUtil.getDefaultComponent(). Subclasses implement setMarks to
 * store the bean and refresh the image from it.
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
import com.tallaria.siweidaotu.bean.MarksBean;
import com.tallaria.siweidaotu.widget.SquareImageView;

public abstract class ItemMarksImageAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView stickerImageView;

  /**
   * Last bean passed to setMarks; null until set, and returned as-is by getMarks.
   */
  @Bindable
  protected MarksBean mMarks;

  protected ItemMarksImageAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareImageView stickerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImageView = stickerImageView;
  }

  /**
   * Accepts null, in which case the image is refreshed with a default value of 0.
   */
  public abstract void setMarks(@Nullable MarksBean marks);

  @Nullable
  public MarksBean getMarks() {
    return mMarks;
  }

  @NonNull
  public static ItemMarksImageAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarksImageAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemMarksImageAdapterViewBinding>inflateInternal(inflater, R.layout.item_marks_image_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarksImageAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarksImageAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attachment, so the returned view has no parent.
    return ViewDataBinding.<ItemMarksImageAdapterViewBinding>inflateInternal(inflater, R.layout.item_marks_image_adapter_view, null, false, component);
  }

  public static ItemMarksImageAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarksImageAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from item_marks_image_adapter_view, since the lookup
    // uses that layout id.
    return (ItemMarksImageAdapterViewBinding)bind(component, view, R.layout.item_marks_image_adapter_view);
  }
}
