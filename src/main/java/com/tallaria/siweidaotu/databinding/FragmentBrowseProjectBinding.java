/*
 * Declares the views of the file-browser page, its two bindable variables and the static factories
 * for the fragment_browse_project layout. The two variables are a BrowseProjectViewModel and a
 * shared click listener. Each inflate path ends in inflateInternal with that layout id, which
 * builds the concrete subclass; bind attaches to an already inflated root. The getters return the
 * stored fields directly. The abstract setters leave it to the subclass whether a change triggers
 * a rebind.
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
 * Binding base for R.layout.fragment_browse_project: the file list, the "create" panel shown
 * when there is no file, and the menu button. The setters are implemented in
 * FragmentBrowseProjectBindingImpl.
 */
public abstract class FragmentBrowseProjectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout createLayout;

  @NonNull
  public final android.widget.ImageView moreBtn;

  /**
   * Found by id only; the binding sets no adapter or listener on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setModel runs; getModel returns it as stored.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel mModel;

  /**
   * Shared by moreBtn and createLayout; the handler tells them apart by id.
   */
  @Bindable
  protected android.view.View.OnClickListener mMyClick;

  protected FragmentBrowseProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout createLayout,
      android.widget.ImageView moreBtn,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The subclass passes 0 for _localFieldCount, so nothing inside the model is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.createLayout = createLayout;
    this.moreBtn = moreBtn;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.BrowseProjectViewModel getModel() {
    return mModel;
  }

  /**
   * The subclass stores the listener, sets a dirty bit and schedules a rebind. The views therefore
   * get the listener on the next binding pass, not immediately.
   */
  public abstract void setMyClick(@Nullable android.view.View.OnClickListener myClick);

  @Nullable
  public android.view.View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static FragmentBrowseProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentBrowseProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentBrowseProjectBinding>inflateInternal(inflater, R.layout.fragment_browse_project, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowseProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrowseProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentBrowseProjectBinding>inflateInternal(inflater, R.layout.fragment_browse_project, null, false, component);
  }

  public static FragmentBrowseProjectBinding bind(@NonNull View view) {
    // Fills in the default component before the cast-checked bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_browse_project layout, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentBrowseProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrowseProjectBinding)bind(component, view, R.layout.fragment_browse_project);
  }
}
