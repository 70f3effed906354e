/*
 * Declares the typed view fields and bindable variables for the text-outline layout, along with
 * the static entry points that inflate or bind it. Every inflate and bind overload resolves to
 * R.layout.activity_text_outline and returns the binding class registered for that layout.
 * Overloads without a component pass DataBindingUtil's default component. Setters are abstract so
 * the implementation can mark dirty bits and schedule rebinding, while getters only return the
 * stored fields.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.ui.adapter.TreeRecyclerAdapter;
import com.tallaria.siweidaotu.ui.viewModel.TextOutlineViewModel;

public abstract class ActivityTextOutlineBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor from the slots the implementation maps, and each is
   * annotated non-null.
   */
  @NonNull
  public final RecyclerView expandRecyclerView;

  @NonNull
  public final View fontView;

  @NonNull
  public final IncludeTitleLayoutBinding includeTitleLayout;

  @NonNull
  public final View keyView;

  @NonNull
  public final RelativeLayout rootView;

  @Bindable
  protected TitleBean mTitleBean;

  @Bindable
  protected TextOutlineViewModel mModel;

  @Bindable
  protected TreeRecyclerAdapter mAdapter;

  /**
   * _localFieldCount tells the base class how many observable fields the implementation tracks.
   */
  protected ActivityTextOutlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expandRecyclerView, View fontView,
      IncludeTitleLayoutBinding includeTitleLayout, View keyView, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandRecyclerView = expandRecyclerView;
    this.fontView = fontView;
    this.includeTitleLayout = includeTitleLayout;
    this.keyView = keyView;
    this.rootView = rootView;
  }

  public abstract void setTitleBean(@Nullable TitleBean titleBean);

  @Nullable
  public TitleBean getTitleBean() {
    return mTitleBean;
  }

  public abstract void setModel(@Nullable TextOutlineViewModel model);

  @Nullable
  public TextOutlineViewModel getModel() {
    return mModel;
  }

  public abstract void setAdapter(@Nullable TreeRecyclerAdapter adapter);

  @Nullable
  public TreeRecyclerAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityTextOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false keeps the view detached; the caller adds it itself, for example
    // with setContentView.
    return ViewDataBinding.<ActivityTextOutlineBinding>inflateInternal(inflater, R.layout.activity_text_outline, null, false, component);
  }

  @NonNull
  public static ActivityTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTextOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTextOutlineBinding>inflateInternal(inflater, R.layout.activity_text_outline, root, attachToRoot, component);
  }

  public static ActivityTextOutlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextOutlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view came from activity_text_outline.
    return (ActivityTextOutlineBinding)bind(component, view, R.layout.activity_text_outline);
  }
}
