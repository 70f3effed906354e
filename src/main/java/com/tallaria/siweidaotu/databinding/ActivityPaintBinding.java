/*
 * Holds typed references to the drawing screen's views and to its one bindable variable, the click
 * listener. It builds a binding for R.layout.activity_paint from a LayoutInflater or from a view
 * that already exists. Every factory overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the resulting subclass fills the final fields
 * through the protected constructor. There is no model, so setMyClick is the only way data enters
 * the binding.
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

/**
 * Binding base for R.layout.activity_paint: the drawing view, a row of pen colours (the last
 * radio is the eraser) and a row of pen sizes. setMyClick is implemented in
 * ActivityPaintBindingImpl.
 */
public abstract class ActivityPaintBinding extends ViewDataBinding {
  /**
   * The two radio groups and paintView get no binding expression; the binding only hands out
   * references to them and sets no listener on them.
   */
  @NonNull
  public final android.widget.RadioGroup paintBrushRadio;

  @NonNull
  public final android.widget.RadioGroup paintThicknessRadio;

  @NonNull
  public final com.tallaria.siweidaotu.widget.PaintView paintView;

  @NonNull
  public final android.widget.TextView savePaintBtn;

  @NonNull
  public final android.widget.TextView undoPaintBtn;

  /**
   * Shared by undoPaintBtn and savePaintBtn; the handler tells them apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass supplies 0.
   */
  protected ActivityPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioGroup paintBrushRadio,
      android.widget.RadioGroup paintThicknessRadio,
      com.tallaria.siweidaotu.widget.PaintView paintView,
      android.widget.TextView savePaintBtn,
      android.widget.TextView undoPaintBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paintBrushRadio = paintBrushRadio;
    this.paintThicknessRadio = paintThicknessRadio;
    this.paintView = paintView;
    this.savePaintBtn = savePaintBtn;
    this.undoPaintBtn = undoPaintBtn;
  }

  /**
   * Implementations record the listener and schedule a rebind; the two buttons get it only when
   * the bindings execute.
   */
  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * A non-null root with attachToRoot true adds the tree to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaintBinding>inflateInternal(inflater, R.layout.activity_paint, root, attachToRoot, component);
  }

  /**
   * Equivalent to the three-argument form with a null root and no attaching.
   */
  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityPaintBinding>inflateInternal(inflater, R.layout.activity_paint, null, false, component);
  }

  /**
   * Binds an already inflated activity_paint view instead of inflating a new one.
   */
  public static ActivityPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_paint layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityPaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaintBinding)bind(component, view, R.layout.activity_paint);
  }
}
