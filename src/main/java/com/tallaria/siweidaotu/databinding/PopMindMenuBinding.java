/*
 * Holds typed references to the views of the pop_mind_menu layout and to one bindable click
 * listener that the concrete subclass applies to the seven menu rows. The static inflate and bind
 * methods pass R.layout.pop_mind_menu to the data binding library and return the subclass it
 * builds. That subclass implements setMyClick by storing into mMyClick and requesting a rebind;
 * getMyClick reads the field back.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

/**
 * Every view field is final and non-null, assigned once by the constructor from views the subclass
 * found in the inflated layout.
 */
@SuppressWarnings("unchecked")
public abstract class PopMindMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseThemeImage;

  @NonNull
  public final ConstraintLayout chooseThemeLayout;

  @NonNull
  public final ImageView exportImage;

  @NonNull
  public final ConstraintLayout exportLayout;

  @NonNull
  public final ImageView redoImage;

  @NonNull
  public final ConstraintLayout redoLayout;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final ConstraintLayout resetLayout;

  @NonNull
  public final ImageView revokeImage;

  @NonNull
  public final ConstraintLayout revokeLayout;

  @NonNull
  public final ImageView saveImage;

  @NonNull
  public final ConstraintLayout saveLayout;

  @NonNull
  public final ImageView themeImage;

  @NonNull
  public final ConstraintLayout themeLayout;

  /**
   * Shared by all seven row layouts; null until setMyClick is called, and a null value clears the
   * rows' listeners on the next pass.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Views arrive by
   * position, so the subclass must pass them in exactly this order.
   */
  protected PopMindMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseThemeImage, ConstraintLayout chooseThemeLayout, ImageView exportImage,
      ConstraintLayout exportLayout, ImageView redoImage, ConstraintLayout redoLayout,
      ImageView resetImage, ConstraintLayout resetLayout, ImageView revokeImage,
      ConstraintLayout revokeLayout, ImageView saveImage, ConstraintLayout saveLayout,
      ImageView themeImage, ConstraintLayout themeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseThemeImage = chooseThemeImage;
    this.chooseThemeLayout = chooseThemeLayout;
    this.exportImage = exportImage;
    this.exportLayout = exportLayout;
    this.redoImage = redoImage;
    this.redoLayout = redoLayout;
    this.resetImage = resetImage;
    this.resetLayout = resetLayout;
    this.revokeImage = revokeImage;
    this.revokeLayout = revokeLayout;
    this.saveImage = saveImage;
    this.saveLayout = saveLayout;
    this.themeImage = themeImage;
    this.themeLayout = themeLayout;
  }

  /**
   * Implementations store the listener and request a rebind; getMyClick only returns the stored
   * field.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener MyClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static PopMindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<PopMindMenuBinding>inflateInternal(inflater, R.layout.pop_mind_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopMindMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopMindMenuBinding>inflateInternal(inflater, R.layout.pop_mind_menu, null, false, component);
  }

  @NonNull
  public static PopMindMenuBinding bind(@NonNull View view) {
    // The view must come from pop_mind_menu, since that layout id decides which binding class the
    // library builds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMindMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for pop_mind_menu.
    return (PopMindMenuBinding)bind(component, view, R.layout.pop_mind_menu);
  }
}
