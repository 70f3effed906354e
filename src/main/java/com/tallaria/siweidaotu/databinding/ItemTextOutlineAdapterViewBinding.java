/*
 * Declares the binding for the outline row layout. It holds final references to the row's eleven
 * views and two bindable values, a shared click listener and a NodeModel, whose setters a subclass
 * implements. The static inflate and bind methods resolve the layout resource and the default
 * component, then hand off to ViewDataBinding, which returns the concrete binding. Callers then
 * set the listener and the model on the returned object.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.mind.bean.NodeModel;

public abstract class ItemTextOutlineAdapterViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView dotImg;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final ImageView latexImage;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final EditText nodeEdit;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final ImageView recordingImageView;

  @NonNull
  public final ImageView remarksImageView;

  @NonNull
  public final TextView remarksText;

  /**
   * Read by getChildClick; the subclass setter assigns it, so the getter returns whatever was last
   * passed to setChildClick.
   */
  @Bindable
  protected View.OnClickListener mChildClick;

  /**
   * The node shown by the row; it is written only through setNodeModel and returned unchanged by
   * getNodeModel.
   */
  @Bindable
  protected NodeModel mNodeModel;

  protected ItemTextOutlineAdapterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentLayout, ImageView dotImg, ImageView fileImageView,
      ImageView latexImage, LinearLayout layContainer, ImageView linkImageView, EditText nodeEdit,
      ImageView portraitImage, ImageView recordingImageView, ImageView remarksImageView,
      TextView remarksText) {
    // _localFieldCount tells the base class how many observable values a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dotImg = dotImg;
    this.fileImageView = fileImageView;
    this.latexImage = latexImage;
    this.layContainer = layContainer;
    this.linkImageView = linkImageView;
    this.nodeEdit = nodeEdit;
    this.portraitImage = portraitImage;
    this.recordingImageView = recordingImageView;
    this.remarksImageView = remarksImageView;
    this.remarksText = remarksText;
  }

  public abstract void setChildClick(@Nullable View.OnClickListener childClick);

  @Nullable
  public View.OnClickListener getChildClick() {
    return mChildClick;
  }

  public abstract void setNodeModel(@Nullable NodeModel nodeModel);

  @Nullable
  public NodeModel getNodeModel() {
    return mNodeModel;
  }

  @NonNull
  public static ItemTextOutlineAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextOutlineAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // row to its container.
    return ViewDataBinding.<ItemTextOutlineAdapterViewBinding>inflateInternal(inflater, R.layout.item_text_outline_adapter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextOutlineAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container until it
    // is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextOutlineAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextOutlineAdapterViewBinding>inflateInternal(inflater, R.layout.item_text_outline_adapter_view, null, false, component);
  }

  public static ItemTextOutlineAdapterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextOutlineAdapterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from item_text_outline_adapter_view; the cast assumes the
    // base call returns this binding type for that layout.
    return (ItemTextOutlineAdapterViewBinding)bind(component, view, R.layout.item_text_outline_adapter_view);
  }
}
