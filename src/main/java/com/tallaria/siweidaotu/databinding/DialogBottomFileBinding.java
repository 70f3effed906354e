/*
 * Declares the typed view fields and the click-listener variable for the dialog_bottom_file
 * layout, plus the static entry points that create a binding for it. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.dialog_bottom_file. The concrete subclass
 * supplies setMyClick and the binding logic.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogBottomFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView openFileBtn;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final TextView shareFileBtn;

  /**
   * Written by the subclass's setMyClick. getMyClick returns whatever was last set, which is null
   * until then.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Receives views the subclass has already resolved. _localFieldCount tells the parent class how
   * many observable slots to track.
   */
  protected DialogBottomFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView fileNameText, TextView openFileBtn,
      LinearLayout operationLayout, TextView shareFileBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.fileNameText = fileNameText;
    this.openFileBtn = openFileBtn;
    this.operationLayout = operationLayout;
    this.shareFileBtn = shareFileBtn;
  }

  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogBottomFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that need no component of their own can avoid the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFileBinding>inflateInternal(inflater, R.layout.dialog_bottom_file, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFileBinding>inflateInternal(inflater, R.layout.dialog_bottom_file, null, false, component);
  }

  public static DialogBottomFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return (DialogBottomFileBinding)bind(component, view, R.layout.dialog_bottom_file);
  }
}
