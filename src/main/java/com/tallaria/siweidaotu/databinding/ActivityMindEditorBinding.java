/*
 * Holds typed references to the map editor's title-bar buttons, tab row and fragment container,
 * plus the bindable model and the shared click listener. It builds a binding for
 * R.layout.activity_mind_editor from a LayoutInflater or from a view that already exists. All
 * factory overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the subclass those produce fills the final view fields through the protected
 * constructor. The listener and the model enter only through the abstract setters; the getters
 * only read the fields those setters write.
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
 * Binding base for R.layout.activity_mind_editor: title bar, the tab row of open maps
 * (themeRecyclerView) and the fragment container mindLayout. The setters are implemented in
 * ActivityMindEditorBindingImpl.
 */
public abstract class ActivityMindEditorBinding extends ViewDataBinding {
  /**
   * The constructor sets each view field exactly once and never reassigns it, so a reference read
   * from a field always points to the same view.
   */
  @NonNull
  public final android.widget.ImageView backBtn;

  @NonNull
  public final android.widget.TextView cancelEdit;

  /**
   * No binding expression touches mindLayout, themeRecyclerView or titleLayout; the subclass finds
   * them by id only.
   */
  @NonNull
  public final android.widget.FrameLayout mindLayout;

  @NonNull
  public final android.widget.ImageView moreBtn;

  @NonNull
  public final android.widget.TextView textOutlineBtn;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView themeRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

  /**
   * Holds the last model given to setModel; getModel reads it back and is null until a model is
   * set.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.MindEditorViewModel mModel;

  /**
   * Shared by backBtn, textOutlineBtn, moreBtn and cancelEdit; the handler tells them
   * apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0, meaning it observes
   * no fields.
   */
  protected ActivityMindEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backBtn,
      android.widget.TextView cancelEdit,
      android.widget.FrameLayout mindLayout,
      android.widget.ImageView moreBtn,
      android.widget.TextView textOutlineBtn,
      androidx.recyclerview.widget.RecyclerView themeRecyclerView,
      androidx.constraintlayout.widget.ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cancelEdit = cancelEdit;
    this.mindLayout = mindLayout;
    this.moreBtn = moreBtn;
    this.textOutlineBtn = textOutlineBtn;
    this.themeRecyclerView = themeRecyclerView;
    this.titleLayout = titleLayout;
  }

  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.MindEditorViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.MindEditorViewModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the listener and schedule a rebind; the buttons receive the listener
   * only when the bindings next execute.
   */
  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated tree to root; false uses root only
   * for layout parameters.
   */
  @NonNull
  public static ActivityMindEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivityMindEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMindEditorBinding>inflateInternal(inflater, R.layout.activity_mind_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMindEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMindEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<ActivityMindEditorBinding>inflateInternal(inflater, R.layout.activity_mind_editor, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new tree.
   */
  public static ActivityMindEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a activity_mind_editor layout, because the result is cast to this type.
   */
  @Deprecated
  public static ActivityMindEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMindEditorBinding)bind(component, view, R.layout.activity_mind_editor);
  }
}
