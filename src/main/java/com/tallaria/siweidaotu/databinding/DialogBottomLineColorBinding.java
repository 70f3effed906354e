/*
 * Declares the views of dialog_bottom_line_color (a cancel button, a RecyclerView and a
 * ConstraintLayout) together with one bindable click listener. A subclass implements setMyClick
 * and the binding logic. The inflate and bind entry points pass R.layout.dialog_bottom_line_color
 * to ViewDataBinding.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;

public abstract class DialogBottomLineColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null until setMyClick is called; getMyClick returns the stored value unchanged.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * The parameter order cancelBtn, recyclerView, rootView must match the order in which a subclass
   * passes its resolved views.
   */
  protected DialogBottomLineColorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, RecyclerView recyclerView,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogBottomLineColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomLineColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomLineColorBinding>inflateInternal(inflater, R.layout.dialog_bottom_line_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomLineColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomLineColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomLineColorBinding>inflateInternal(inflater, R.layout.dialog_bottom_line_color, null, false, component);
  }

  public static DialogBottomLineColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomLineColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from dialog_bottom_line_color rather than creating a new one.
    return (DialogBottomLineColorBinding)bind(component, view, R.layout.dialog_bottom_line_color);
  }
}
