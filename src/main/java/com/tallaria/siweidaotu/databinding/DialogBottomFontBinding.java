/*
 * Declares the typed views of dialog_bottom_font, a radio group and one radio button, plus static
 * methods that inflate the layout or bind an existing view. It declares no bindable variable, so
 * callers reach the views only through these fields.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class DialogBottomFontBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup fontRadioGroup;

  @NonNull
  public final RadioButton radioBtn;

  /**
   * Receives views that a subclass has already resolved; the local field count tells the parent
   * how many observable slots to track.
   */
  protected DialogBottomFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup fontRadioGroup, RadioButton radioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontRadioGroup = fontRadioGroup;
    this.radioBtn = radioBtn;
  }

  @NonNull
  public static DialogBottomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All four inflate overloads end in inflateInternal with R.layout.dialog_bottom_font; the
    // deprecated ones let the caller supply a component.
    return ViewDataBinding.<DialogBottomFontBinding>inflateInternal(inflater, R.layout.dialog_bottom_font, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomFontBinding>inflateInternal(inflater, R.layout.dialog_bottom_font, null, false, component);
  }

  public static DialogBottomFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_bottom_font.
    return (DialogBottomFontBinding)bind(component, view, R.layout.dialog_bottom_font);
  }
}
