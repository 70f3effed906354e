/*
 * Holds typed references to the views of the VIP layout and two bindable variables, a click
 * listener and a VipViewModel, plus the static factories that inflate or bind that layout. The
 * constructor receives the views from the implementation's mapped slots and stores them in final
 * fields, so callers reach views without looking them up. Setters are abstract, leaving dirty-flag
 * tracking and rebinding to the implementation; getters return the stored fields. Each inflate and
 * bind overload ends at R.layout.activity_vip, and overloads without a component use
 * DataBindingUtil's default component.
 */
package com.tallaria.siweidaotu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.viewModel.VipViewModel;
import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;

public abstract class ActivityVipBinding extends ViewDataBinding {
  /**
   * Each view field is final, annotated non-null and set once in the constructor.
   */
  @NonNull
  public final ImageView backBtn;

  /**
   * RoundedImageView comes from the imported widget library rather than the platform, so inflating
   * this layout needs that library.
   */
  @NonNull
  public final RoundedImageView headerView;

  @NonNull
  public final TextView nickNameText;

  /**
   * The oneMonths, threeMonths and permanent groups each have the same four views: a background
   * ConstraintLayout, an old price, a price and a label text.
   */
  @NonNull
  public final ConstraintLayout oneMonthsBg;

  @NonNull
  public final TextView oneMonthsVipOldPrice;

  @NonNull
  public final TextView oneMonthsVipPrice;

  @NonNull
  public final TextView oneMonthsVipText;

  @NonNull
  public final ImageView openVipImage;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final ConstraintLayout permanentBg;

  @NonNull
  public final TextView permanentVipOldPrice;

  @NonNull
  public final TextView permanentVipPrice;

  @NonNull
  public final TextView permanentVipText;

  @NonNull
  public final TextView preferentialText;

  @NonNull
  public final ImageView privilegedImage;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView symbol1;

  @NonNull
  public final TextView symbol2;

  @NonNull
  public final TextView symbol3;

  @NonNull
  public final ConstraintLayout threeMonthsBg;

  @NonNull
  public final TextView threeMonthsVipOldPrice;

  @NonNull
  public final TextView threeMonthsVipPrice;

  @NonNull
  public final TextView threeMonthsVipText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vipChooseText;

  /**
   * The vip-prefixed fields come in pairs of a TextView and an ImageView with the same middle
   * name.
   */
  @NonNull
  public final ImageView vipChooseView;

  @NonNull
  public final TextView vipCutText;

  @NonNull
  public final ImageView vipCutView;

  @NonNull
  public final TextView vipExportText;

  @NonNull
  public final ImageView vipExportView;

  @NonNull
  public final TextView vipMakeText;

  @NonNull
  public final ImageView vipMakeView;

  @NonNull
  public final TextView vipMoreText;

  @NonNull
  public final ImageView vipMoreView;

  @NonNull
  public final TextView vipShareText;

  @NonNull
  public final ImageView vipShareView;

  @NonNull
  public final TextView vipTipText;

  /**
   * Each of the two check images has a ConstraintLayout with the same prefix.
   */
  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final ConstraintLayout wechatLayout;

  @NonNull
  public final ImageView zfbCheck;

  @NonNull
  public final ConstraintLayout zfbLayout;

  @NonNull
  public final TextView zfbText;

  /**
   * Listener readable by layout expressions; it is changed only through the abstract setMyClick,
   * so the implementation can schedule a rebind.
   */
  @Bindable
  protected View.OnClickListener mMyClick;

  /**
   * View model exposed to layout expressions through setModel and getModel.
   */
  @Bindable
  protected VipViewModel mModel;

  /**
   * The view arguments are taken in the order declared here, so the implementation must pass its
   * mapped slots in exactly this order.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, RoundedImageView headerView, TextView nickNameText,
      ConstraintLayout oneMonthsBg, TextView oneMonthsVipOldPrice, TextView oneMonthsVipPrice,
      TextView oneMonthsVipText, ImageView openVipImage, TextView payBtn,
      ConstraintLayout payLayout, ConstraintLayout permanentBg, TextView permanentVipOldPrice,
      TextView permanentVipPrice, TextView permanentVipText, TextView preferentialText,
      ImageView privilegedImage, ImageView recommendImage, TextView settingTitle, TextView symbol1,
      TextView symbol2, TextView symbol3, ConstraintLayout threeMonthsBg,
      TextView threeMonthsVipOldPrice, TextView threeMonthsVipPrice, TextView threeMonthsVipText,
      ConstraintLayout titleLayout, TextView totalPriceText, TextView totalText,
      TextView vipChooseText, ImageView vipChooseView, TextView vipCutText, ImageView vipCutView,
      TextView vipExportText, ImageView vipExportView, TextView vipMakeText, ImageView vipMakeView,
      TextView vipMoreText, ImageView vipMoreView, TextView vipShareText, ImageView vipShareView,
      TextView vipTipText, ImageView wechatCheck, ConstraintLayout wechatLayout,
      ImageView zfbCheck, ConstraintLayout zfbLayout, TextView zfbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.headerView = headerView;
    this.nickNameText = nickNameText;
    this.oneMonthsBg = oneMonthsBg;
    this.oneMonthsVipOldPrice = oneMonthsVipOldPrice;
    this.oneMonthsVipPrice = oneMonthsVipPrice;
    this.oneMonthsVipText = oneMonthsVipText;
    this.openVipImage = openVipImage;
    this.payBtn = payBtn;
    this.payLayout = payLayout;
    this.permanentBg = permanentBg;
    this.permanentVipOldPrice = permanentVipOldPrice;
    this.permanentVipPrice = permanentVipPrice;
    this.permanentVipText = permanentVipText;
    this.preferentialText = preferentialText;
    this.privilegedImage = privilegedImage;
    this.recommendImage = recommendImage;
    this.settingTitle = settingTitle;
    this.symbol1 = symbol1;
    this.symbol2 = symbol2;
    this.symbol3 = symbol3;
    this.threeMonthsBg = threeMonthsBg;
    this.threeMonthsVipOldPrice = threeMonthsVipOldPrice;
    this.threeMonthsVipPrice = threeMonthsVipPrice;
    this.threeMonthsVipText = threeMonthsVipText;
    this.titleLayout = titleLayout;
    this.totalPriceText = totalPriceText;
    this.totalText = totalText;
    this.vipChooseText = vipChooseText;
    this.vipChooseView = vipChooseView;
    this.vipCutText = vipCutText;
    this.vipCutView = vipCutView;
    this.vipExportText = vipExportText;
    this.vipExportView = vipExportView;
    this.vipMakeText = vipMakeText;
    this.vipMakeView = vipMakeView;
    this.vipMoreText = vipMoreText;
    this.vipMoreView = vipMoreView;
    this.vipShareText = vipShareText;
    this.vipShareView = vipShareView;
    this.vipTipText = vipTipText;
    this.wechatCheck = wechatCheck;
    this.wechatLayout = wechatLayout;
    this.zfbCheck = zfbCheck;
    this.zfbLayout = zfbLayout;
    this.zfbText = zfbText;
  }

  /**
   * Abstract so the implementation can mark a dirty bit and request a rebind when the listener
   * changes.
   */
  public abstract void setMyClick(@Nullable View.OnClickListener MyClick);

  @Nullable
  public View.OnClickListener getMyClick() {
    return mMyClick;
  }

  public abstract void setModel(@Nullable VipViewModel Model);

  @Nullable
  public VipViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for callers that supply their own binding component, which is passed straight to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
