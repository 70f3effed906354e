/*
 * Declares the two views of one line-colour swatch and the LineColorBean variable that drives
 * them, with inflate and bind factories that reach the concrete binding through the data binding
 * library. A caller inflates once and then calls setLineColor with each bean to show. The concrete
 * binding keeps the bean in mLineColor and repaints the swatch and its check mark on the next
 * rebind.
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
import com.tallaria.siweidaotu.bean.LineColorBean;

/**
 * Base type for one swatch of the line colour sheet: the colour and a check mark shown when
 * the lineColor variable is the chosen colour.
 */
public abstract class DialogItemLineColorAdapterViewBinding extends ViewDataBinding {
  /**
   * Shown or hidden by the concrete binding according to the bean's checked state.
   */
  @NonNull
  public final ImageView checkImage;

  /**
   * A plain View whose background the concrete binding sets to the bean's colour.
   */
  @NonNull
  public final View colorView;

  /**
   * The last bean given to setLineColor, null before the first call; it is read when rebinding.
   */
  @Bindable
  protected LineColorBean mLineColor;

  protected DialogItemLineColorAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkImage, View colorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImage = checkImage;
    this.colorView = colorView;
  }

  /**
   * Implementations store the bean and schedule a rebind.
   */
  public abstract void setLineColor(@Nullable LineColorBean lineColor);

  @Nullable
  public LineColorBean getLineColor() {
    return mLineColor;
  }

  @NonNull
  public static DialogItemLineColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemLineColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_item_line_color_adapter_view under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogItemLineColorAdapterViewBinding>inflateInternal(inflater, R.layout.dialog_item_line_color_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemLineColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogItemLineColorAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<DialogItemLineColorAdapterViewBinding>inflateInternal(inflater, R.layout.dialog_item_line_color_adapter_view, null, false, component);
  }

  public static DialogItemLineColorAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemLineColorAdapterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the layout id selects this binding type, which
    // makes the cast hold.
    return (DialogItemLineColorAdapterViewBinding)bind(component, view, R.layout.dialog_item_line_color_adapter_view);
  }
}
