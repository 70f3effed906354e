/*
 * Holds typed references to the views of the pop_browse_menu layout and to one bindable variable,
 * a click listener, which the concrete subclass applies to the menu rows. Instances come from the
 * static inflate and bind methods. These hand R.layout.pop_browse_menu to the data binding library
 * and return the subclass it creates. setMyClick is left to that subclass, which stores into
 * mMyClick and schedules a rebind, while getMyClick reads the field back.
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
 * Every view field is final and non-null, filled once by the constructor from the views the
 * subclass found in the inflated layout.
 */
@SuppressWarnings("unchecked")
public abstract class PopBrowseMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chooseImage;

  @NonNull
  public final ConstraintLayout chooseLayout;

  @NonNull
  public final ImageView dateHookImage;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ImageView dirImage;

  @NonNull
  public final ConstraintLayout dirLayout;

  @NonNull
  public final ImageView iconHookImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ImageView labelHookImage;

  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final ImageView listHookImage;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final ImageView nameHookImage;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView sizeHookImage;

  @NonNull
  public final ConstraintLayout sizeLayout;

  @NonNull
  public final ImageView typeHookImage;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * Shared by all nine row layouts. It is null until setMyClick is called, and a null value clears
   * the rows' listeners on the next binding pass.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * are passed by position, so their order must match what the subclass supplies.
   */
  protected PopBrowseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chooseImage, ConstraintLayout chooseLayout, ImageView dateHookImage,
      ConstraintLayout dateLayout, ImageView dirImage, ConstraintLayout dirLayout,
      ImageView iconHookImage, ImageView iconImage, ConstraintLayout iconLayout,
      ImageView labelHookImage, ConstraintLayout labelLayout, ImageView listHookImage,
      ImageView listImage, ConstraintLayout listLayout, ImageView nameHookImage,
      ImageView nameImage, ConstraintLayout nameLayout, ImageView sizeHookImage,
      ConstraintLayout sizeLayout, ImageView typeHookImage, ConstraintLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseImage = chooseImage;
    this.chooseLayout = chooseLayout;
    this.dateHookImage = dateHookImage;
    this.dateLayout = dateLayout;
    this.dirImage = dirImage;
    this.dirLayout = dirLayout;
    this.iconHookImage = iconHookImage;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.labelHookImage = labelHookImage;
    this.labelLayout = labelLayout;
    this.listHookImage = listHookImage;
    this.listImage = listImage;
    this.listLayout = listLayout;
    this.nameHookImage = nameHookImage;
    this.nameImage = nameImage;
    this.nameLayout = nameLayout;
    this.sizeHookImage = sizeHookImage;
    this.sizeLayout = sizeLayout;
    this.typeHookImage = typeHookImage;
    this.typeLayout = typeLayout;
  }

  /**
   * Implementations store the listener and request a rebind; getMyClick returns only the stored
   * field and never reads the views.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener MyClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static PopBrowseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBrowseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaching it only when attachToRoot is
    // true, and returns the binding the library built for that layout.
    return ViewDataBinding.<PopBrowseMenuBinding>inflateInternal(inflater, R.layout.pop_browse_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopBrowseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBrowseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopBrowseMenuBinding>inflateInternal(inflater, R.layout.pop_browse_menu, null, false, component);
  }

  @NonNull
  public static PopBrowseMenuBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the view must come from pop_browse_menu, since that
    // layout id is what the library uses to choose the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopBrowseMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the binding registered for pop_browse_menu.
    return (PopBrowseMenuBinding)bind(component, view, R.layout.pop_browse_menu);
  }
}
