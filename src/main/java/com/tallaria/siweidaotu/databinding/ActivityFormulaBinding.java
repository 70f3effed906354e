/*
 * Gives typed access to the views of the formula layout and holds two bindable variables, a
 * FormulaViewModel and a TitleBean. The static inflate and bind methods either inflate the layout
 * or attach to a root that already exists. The binding library then builds the concrete subclass,
 * which passes the mapped views to the protected constructor and implements the two setters. The
 * getters only return the stored fields.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.viewModel.FormulaViewModel;

/**
 * Binding for R.layout.activity_formula (FormulaActivity): the title include, the formula text,
 * its rendering, the parse-error line and the template list, plus model and titleBean variables.
 */
public abstract class ActivityFormulaBinding extends ViewDataBinding {
  @NonNull
  public final EditText formulaEdit;

  /**
   * No binding expression writes this view; executeBindings in the subclass only updates the title
   * include.
   */
  @NonNull
  public final ImageView formulaImage;

  @NonNull
  public final RecyclerView formulaRecyclerView;

  @NonNull
  public final TextView formulaTip;

  /**
   * Nested title bar; the subclass pushes mTitleBean into it on rebind.
   */
  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  /**
   * Stored for callers; setting it causes no rebind in the subclass.
   */
  @Bindable
  protected FormulaViewModel mModel;

  @Bindable
  protected TitleBean mTitleBean;

  /**
   * Called only by the subclass with views taken from its mapped slots; _localFieldCount is 1
   * there, which is the slot the title include uses.
   */
  protected ActivityFormulaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText formulaEdit, ImageView formulaImage, RecyclerView formulaRecyclerView,
      TextView formulaTip, IncludeTitleLayoutBinding includeTitleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formulaEdit = formulaEdit;
    this.formulaImage = formulaImage;
    this.formulaRecyclerView = formulaRecyclerView;
    this.formulaTip = formulaTip;
    this.includeTitleLayout = includeTitleLayout;
  }

  public abstract void setModel(@Nullable FormulaViewModel model);

  @Nullable
  public FormulaViewModel getModel() {
    return mModel;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  @NonNull
  public static ActivityFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFormulaBinding>inflateInternal(inflater, R.layout.activity_formula, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFormulaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityFormulaBinding>inflateInternal(inflater, R.layout.activity_formula, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated instead of inflating the layout again, using the
   * default component.
   */
  public static ActivityFormulaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_formula layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityFormulaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFormulaBinding)bind(component, view, R.layout.activity_formula);
  }
}
