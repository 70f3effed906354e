/*
 * Declares the views of the fragment_mind page and its one bindable variable, a MindViewModel,
 * plus static factories that inflate or attach the layout. Every inflate path ends in
 * inflateInternal with that layout id, which builds the concrete subclass. The subclass maps the
 * views and only stores the model. The view fields are final and set once in the constructor, so a
 * binding always refers to the views of the layout it was built from.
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
 * Binding base for R.layout.fragment_mind: the zoomable map (mindView), the zoom percentage
 * label, and the key bar and font bar shown over the soft keyboard. setModel is implemented in
 * FragmentMindBindingImpl.
 */
public abstract class FragmentMindBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so the binding does not depend on which widget the layout uses here; the
   * same holds for keyView.
   */
  @NonNull
  public final android.view.View fontView;

  @NonNull
  public final android.view.View keyView;

  /**
   * This is the layout's root; the subclass fills it from slot 0.
   */
  @NonNull
  public final android.widget.RelativeLayout mindLayout;

  /**
   * Found by id; the binding calls nothing on it, so zoom behaviour stays entirely in ZoomLayout.
   */
  @NonNull
  public final com.tallaria.siweidaotu.mind.ZoomLayout mindView;

  /**
   * Found by id; the binding never writes its text.
   */
  @NonNull
  public final android.widget.TextView scalePercent;

  /**
   * Set by BaseFragment; no view reads it.
   */
  @Bindable
  protected com.tallaria.siweidaotu.ui.viewModel.MindViewModel mModel;

  protected FragmentMindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View fontView,
      android.view.View keyView,
      android.widget.RelativeLayout mindLayout,
      com.tallaria.siweidaotu.mind.ZoomLayout mindView,
      android.widget.TextView scalePercent) {
    // The subclass passes 0 for _localFieldCount, so the model is not watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.fontView = fontView;
    this.keyView = keyView;
    this.mindLayout = mindLayout;
    this.mindView = mindView;
    this.scalePercent = scalePercent;
  }

  public abstract void setModel(@Nullable com.tallaria.siweidaotu.ui.viewModel.MindViewModel model);

  @Nullable
  public com.tallaria.siweidaotu.ui.viewModel.MindViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component is deprecated. The overloads without a component use
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentMindBinding>inflateInternal(inflater, R.layout.fragment_mind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller attaches the root.
    return ViewDataBinding.<FragmentMindBinding>inflateInternal(inflater, R.layout.fragment_mind, null, false, component);
  }

  public static FragmentMindBinding bind(@NonNull View view) {
    // Fills in the default component before the cast-checked bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_mind layout, because the result is cast to this type.
   */
  @Deprecated
  public static FragmentMindBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMindBinding)bind(component, view, R.layout.fragment_mind);
  }
}
