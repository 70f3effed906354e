/*
 * Holds the export sheet's six buttons, the layout that contains them and the click listener they
 * share. The inflate overloads build dialog_bottom_export through inflateInternal, and the bind
 * overloads wrap a root that is already inflated; both return a concrete subclass, which passes
 * the resolved views into the constructor here. setMyClick is left abstract for that subclass to
 * record the change, and getMyClick only reads the field.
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

/**
 * Base type for the export sheet: image, map PDF, outline PDF, text, map file, cancel.
 * myClick is the only variable.
 */
public abstract class DialogBottomExportBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView exportJpg;

  @NonNull
  public final TextView exportPdf;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final TextView exportTextPdf;

  @NonNull
  public final TextView exportXMind;

  /**
   * operationLayout is the only container field; the others are the TextViews the user taps.
   */
  @NonNull
  public final LinearLayout operationLayout;

  /**
   * Read by getMyClick and written through the subclass's setMyClick.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * Every field is final and set once here, so the view references stay fixed for the binding's
   * life.
   */
  protected DialogBottomExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn, TextView exportJpg, TextView exportPdf, TextView exportText,
      TextView exportTextPdf, TextView exportXMind, LinearLayout operationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.exportJpg = exportJpg;
    this.exportPdf = exportPdf;
    this.exportText = exportText;
    this.exportTextPdf = exportTextPdf;
    this.exportXMind = exportXMind;
    this.operationLayout = operationLayout;
  }

  /**
   * Abstract because this class keeps no dirty state of its own to mark for a rebind.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener myClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static DialogBottomExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomExportBinding>inflateInternal(inflater, R.layout.dialog_bottom_export, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent means the layout params of the root element are not applied and the view stays
   * detached.
   */
  @NonNull
  @Deprecated
  public static DialogBottomExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomExportBinding>inflateInternal(inflater, R.layout.dialog_bottom_export, null, false, component);
  }

  public static DialogBottomExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of dialog_bottom_export.
   */
  @Deprecated
  public static DialogBottomExportBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomExportBinding)bind(component, view, R.layout.dialog_bottom_export);
  }
}
