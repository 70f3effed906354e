/*
 * Gives typed access to the picture preview layout: its delete button, its image and its save
 * button, plus a stored click-listener variable whose setter a subclass supplies. The inflate
 * overloads that take no component pass DataBindingUtil's default component on to the overloads
 * that do. Those overloads inflate activity_picture_preview through
 * ViewDataBinding.inflateInternal. The bind overloads follow the same path but wrap a view that is
 * already inflated. View references arrive only through the protected constructor and are final,
 * so they cannot change for the life of the binding.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;

public abstract class ActivityPicturePreviewBinding extends ViewDataBinding {

  @NonNull
  public final TextView delImageBtn;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView saveImageBtn;

  /**
   * Holds the listener last passed to the subclass's setMyClick; getMyClick only reads it back and
   * may return null.
   */
  @Bindable
  protected OnClickListener mMyClick;

  /**
   * The subclass has already located the views; _localFieldCount is the number of observable slots
   * it watches, passed straight to ViewDataBinding.
   */
  protected ActivityPicturePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView delImageBtn, ImageView previewImage, TextView saveImageBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delImageBtn = delImageBtn;
    this.previewImage = previewImage;
    this.saveImageBtn = saveImageBtn;
  }

  public abstract void setMyClick(@Nullable OnClickListener myClick);

  @Nullable
  public OnClickListener getMyClick() {
    return mMyClick;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_picture_preview, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the three-argument overload, root may be null here.
    return ViewDataBinding.<ActivityPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_picture_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_picture_preview, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_picture_preview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPicturePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPicturePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the matching binding class; the cast holds only when the
    // view came from activity_picture_preview.
    return (ActivityPicturePreviewBinding)bind(component, view, R.layout.activity_picture_preview);
  }
}
