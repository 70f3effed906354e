/*
 * Exposes thirteen views of the item_mind_view layout as final public fields: an EditText, a
 * TextView, a LinearLayout, a ConstraintLayout and nine ImageViews. It declares no bound
 * variables, so callers fill these views themselves through the fields. The static inflate methods
 * build a new view tree from the layout, while bind wraps a view already inflated from it.
 * Overloads without a component argument forward to their component-taking counterparts with
 * DataBindingUtil.getDefaultComponent().
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class ItemMindViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView fileImageView;

  @NonNull
  public final ImageView groupLeftImage;

  @NonNull
  public final ImageView groupRightImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView latexImage;

  @NonNull
  public final ConstraintLayout layContainer;

  @NonNull
  public final ImageView linkImageView;

  @NonNull
  public final ImageView portraitImage;

  @NonNull
  public final ImageView recordingImageView;

  @NonNull
  public final ImageView remarksImageView;

  @NonNull
  public final TextView remarksText;

  @NonNull
  public final LinearLayout subjectLayout;

  /**
   * A subclass passes each view already resolved from the layout, in the order listed; the
   * constructor only assigns them, and nothing else ever writes these fields.
   */
  protected ItemMindViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, ImageView fileImageView, ImageView groupLeftImage,
      ImageView groupRightImage, ImageView iconImage, ImageView latexImage,
      ConstraintLayout layContainer, ImageView linkImageView, ImageView portraitImage,
      ImageView recordingImageView, ImageView remarksImageView, TextView remarksText,
      LinearLayout subjectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.fileImageView = fileImageView;
    this.groupLeftImage = groupLeftImage;
    this.groupRightImage = groupRightImage;
    this.iconImage = iconImage;
    this.latexImage = latexImage;
    this.layContainer = layContainer;
    this.linkImageView = linkImageView;
    this.portraitImage = portraitImage;
    this.recordingImageView = recordingImageView;
    this.remarksImageView = remarksImageView;
    this.remarksText = remarksText;
    this.subjectLayout = subjectLayout;
  }

  @NonNull
  public static ItemMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned view to a parent.
    return ViewDataBinding.<ItemMindViewBinding>inflateInternal(inflater, R.layout.item_mind_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMindViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMindViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attachment give a view without a parent or parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemMindViewBinding>inflateInternal(inflater, R.layout.item_mind_view, null, false, component);
  }

  public static ItemMindViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMindViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_mind_view, so view must be the root of a tree inflated from that
    // layout.
    return (ItemMindViewBinding)bind(component, view, R.layout.item_mind_view);
  }
}
