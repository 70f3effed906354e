/*
 * Maps each of the app's 72 layout resources to the binding class that wraps an inflated root
 * view, plus the reverse lookups a data-binding runtime asks a DataBinderMapper for. A layout
 * resource id is first turned into a small local number from 1 to 72 through a static sparse
 * table. That number picks one of two switch methods, 50 numbers per method, and the chosen case
 * checks the root view's tag string before constructing the binding. getLayoutId goes the other
 * way, from a tag string back to a layout resource id, and convertBrIdToString turns a numeric
 * binding-variable id into its name. collectDependencies hands back one further mapper for the
 * runtime to consult as well.
 */
package com.tallaria.siweidaotu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaria.siweidaotu.databinding.ActivityAboutUsBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityAccountBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityChooseThemeBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityCommonListBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityCommonWebBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFeedImgShowBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackListBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackNewBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFeedbackReplyBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityFormulaBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityLoginBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityMainBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityMindEditorBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityPaintBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityPicturePreviewBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityRecycleBinBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityRemarksBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivitySelectFileBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivitySettingBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivitySonNodeBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityTextOutlineBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityVipBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityWxPayBindingImpl;
import com.tallaria.siweidaotu.databinding.ActivityWxentryBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomDeleteBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomExportBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomFileBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomFileDealBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomFontBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomLineColorBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomNewFileBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomRecycleBinBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomSecurityBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomSelectPictureBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomShareBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogBottomStickerBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogCommonBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogItemLineColorAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogItemMarksAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogLoadingBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogLogoutBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogNewFileBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogNewMutilFileBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogOpenVipBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogPolicyAgreementBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogRemarksBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogSetPwdBindingImpl;
import com.tallaria.siweidaotu.databinding.DialogVersionUpdateBindingImpl;
import com.tallaria.siweidaotu.databinding.FragmentBrowseProjectBindingImpl;
import com.tallaria.siweidaotu.databinding.FragmentMindBindingImpl;
import com.tallaria.siweidaotu.databinding.FragmentSettingBindingImpl;
import com.tallaria.siweidaotu.databinding.FragmentStickerBindingImpl;
import com.tallaria.siweidaotu.databinding.FragmentStickerSonBindingImpl;
import com.tallaria.siweidaotu.databinding.IncludeTitleLayoutBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemDrawerAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemDtFunctionListBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemFormulaAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemFunctionMenuAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemGroupThemeAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemMarksImageAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemMarksListBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemMindViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemRecycleBinAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemSelectFileAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemSortFunctionAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemStickerAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemTextOutlineAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemThemeAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.ItemThemeTabAdapterViewBindingImpl;
import com.tallaria.siweidaotu.databinding.PopBrowseMenuBindingImpl;
import com.tallaria.siweidaotu.databinding.PopMindMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so a
 * new instance adds no cost beyond the object itself. The local constants, the sparse table, the
 * two switch methods and the tag-keyed map all describe the same 72 layouts and must be changed
 * together. A layout added to only some of them gets null, an exception or a 0 result, depending
 * on which table lacks it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats any result that is not positive as unknown. The numbers run without
   * gaps from 1 to 72, in the same order as the imports, the static put calls and the switch
   * cases.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCHOOSETHEME = 3;

  private static final int LAYOUT_ACTIVITYCOMMONLIST = 4;

  private static final int LAYOUT_ACTIVITYCOMMONWEB = 5;

  private static final int LAYOUT_ACTIVITYFEEDIMGSHOW = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACKNEW = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACKREPLY = 10;

  private static final int LAYOUT_ACTIVITYFORMULA = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMINDEDITOR = 14;

  private static final int LAYOUT_ACTIVITYPAINT = 15;

  private static final int LAYOUT_ACTIVITYPICTUREPREVIEW = 16;

  private static final int LAYOUT_ACTIVITYRECYCLEBIN = 17;

  private static final int LAYOUT_ACTIVITYREMARKS = 18;

  private static final int LAYOUT_ACTIVITYSELECTFILE = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSONNODE = 21;

  private static final int LAYOUT_ACTIVITYTEXTOUTLINE = 22;

  private static final int LAYOUT_ACTIVITYVIP = 23;

  private static final int LAYOUT_ACTIVITYWXPAY = 24;

  private static final int LAYOUT_ACTIVITYWXENTRY = 25;

  private static final int LAYOUT_DIALOGBOTTOMDELETE = 26;

  private static final int LAYOUT_DIALOGBOTTOMEXPORT = 27;

  private static final int LAYOUT_DIALOGBOTTOMFILE = 28;

  private static final int LAYOUT_DIALOGBOTTOMFILEDEAL = 29;

  private static final int LAYOUT_DIALOGBOTTOMFONT = 30;

  private static final int LAYOUT_DIALOGBOTTOMLINECOLOR = 31;

  private static final int LAYOUT_DIALOGBOTTOMNEWFILE = 32;

  private static final int LAYOUT_DIALOGBOTTOMRECYCLEBIN = 33;

  private static final int LAYOUT_DIALOGBOTTOMSECURITY = 34;

  private static final int LAYOUT_DIALOGBOTTOMSELECTPICTURE = 35;

  private static final int LAYOUT_DIALOGBOTTOMSHARE = 36;

  private static final int LAYOUT_DIALOGBOTTOMSTICKER = 37;

  private static final int LAYOUT_DIALOGCOMMON = 38;

  private static final int LAYOUT_DIALOGITEMLINECOLORADAPTERVIEW = 39;

  private static final int LAYOUT_DIALOGITEMMARKSADAPTERVIEW = 40;

  private static final int LAYOUT_DIALOGLOADING = 41;

  private static final int LAYOUT_DIALOGLOGOUT = 42;

  private static final int LAYOUT_DIALOGNEWFILE = 43;

  private static final int LAYOUT_DIALOGNEWMUTILFILE = 44;

  private static final int LAYOUT_DIALOGOPENVIP = 45;

  private static final int LAYOUT_DIALOGPOLICYAGREEMENT = 46;

  private static final int LAYOUT_DIALOGREMARKS = 47;

  private static final int LAYOUT_DIALOGSETPWD = 48;

  private static final int LAYOUT_DIALOGVERSIONUPDATE = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0 in
   * integer division, so fragment_browse_project lands in the first group even though the other
   * fragments land in the second.
   */
  private static final int LAYOUT_FRAGMENTBROWSEPROJECT = 50;

  /**
   * Number 51 is the first one handled by internalGetViewDataBinding1: (51 - 1) / 50 is 1. This
   * split between fragment_browse_project and fragment_mind comes only from the count of 50 per
   * group, not from any grouping by name.
   */
  private static final int LAYOUT_FRAGMENTMIND = 51;

  private static final int LAYOUT_FRAGMENTSETTING = 52;

  private static final int LAYOUT_FRAGMENTSTICKER = 53;

  private static final int LAYOUT_FRAGMENTSTICKERSON = 54;

  private static final int LAYOUT_INCLUDETITLELAYOUT = 55;

  private static final int LAYOUT_ITEMDRAWERADAPTERVIEW = 56;

  private static final int LAYOUT_ITEMDTFUNCTIONLIST = 57;

  private static final int LAYOUT_ITEMFORMULAADAPTERVIEW = 58;

  private static final int LAYOUT_ITEMFUNCTIONMENUADAPTERVIEW = 59;

  private static final int LAYOUT_ITEMGROUPTHEMEADAPTERVIEW = 60;

  private static final int LAYOUT_ITEMMARKSIMAGEADAPTERVIEW = 61;

  private static final int LAYOUT_ITEMMARKSLIST = 62;

  private static final int LAYOUT_ITEMMINDVIEW = 63;

  private static final int LAYOUT_ITEMRECYCLEBINADAPTERVIEW = 64;

  private static final int LAYOUT_ITEMSELECTFILEADAPTERVIEW = 65;

  private static final int LAYOUT_ITEMSORTFUNCTIONADAPTERVIEW = 66;

  private static final int LAYOUT_ITEMSTICKERADAPTERVIEW = 67;

  private static final int LAYOUT_ITEMTEXTOUTLINEADAPTERVIEW = 68;

  private static final int LAYOUT_ITEMTHEMEADAPTERVIEW = 69;

  private static final int LAYOUT_ITEMTHEMETABADAPTERVIEW = 70;

  private static final int LAYOUT_POPBROWSEMENU = 71;

  /**
   * Number 72 is the highest local id, and (72 - 1) / 50 is 1, so it goes to the second switch
   * method. A new number from 73 to 100 would also fall in group 1. Number 101 would give group 2,
   * which has no case in getDataBinder's switch, so that method would return null for it.
   */
  private static final int LAYOUT_POPMINDMENU = 72;

  /**
   * Keyed by the R.layout resource id and valued by the local number above. The initial capacity
   * of 72 matches the 72 put calls, so the static block below fills it without growing its arrays.
   * The field is declared before the static block, so the table already exists when the block runs
   * during class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put pairs one R.layout id with its local number. A resource id passed to getDataBinder
    // but not entered here reads back as 0, and that layout gets a null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_theme, LAYOUT_ACTIVITYCHOOSETHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_list, LAYOUT_ACTIVITYCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web, LAYOUT_ACTIVITYCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_img_show, LAYOUT_ACTIVITYFEEDIMGSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_new, LAYOUT_ACTIVITYFEEDBACKNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_reply, LAYOUT_ACTIVITYFEEDBACKREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_formula, LAYOUT_ACTIVITYFORMULA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mind_editor, LAYOUT_ACTIVITYMINDEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paint, LAYOUT_ACTIVITYPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_preview, LAYOUT_ACTIVITYPICTUREPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_bin, LAYOUT_ACTIVITYRECYCLEBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remarks, LAYOUT_ACTIVITYREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_file, LAYOUT_ACTIVITYSELECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_son_node, LAYOUT_ACTIVITYSONNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_outline, LAYOUT_ACTIVITYTEXTOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_pay, LAYOUT_ACTIVITYWXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxentry, LAYOUT_ACTIVITYWXENTRY);
    // The dialog layouts start here at 26, directly after activity_wxentry at 25. Their order
    // matches the numbering of the constants and the order of the cases in
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_delete, LAYOUT_DIALOGBOTTOMDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_export, LAYOUT_DIALOGBOTTOMEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_file, LAYOUT_DIALOGBOTTOMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_file_deal, LAYOUT_DIALOGBOTTOMFILEDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_font, LAYOUT_DIALOGBOTTOMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_line_color, LAYOUT_DIALOGBOTTOMLINECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_new_file, LAYOUT_DIALOGBOTTOMNEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_recycle_bin, LAYOUT_DIALOGBOTTOMRECYCLEBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_security, LAYOUT_DIALOGBOTTOMSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select_picture, LAYOUT_DIALOGBOTTOMSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_share, LAYOUT_DIALOGBOTTOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_sticker, LAYOUT_DIALOGBOTTOMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_line_color_adapter_view, LAYOUT_DIALOGITEMLINECOLORADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_marks_adapter_view, LAYOUT_DIALOGITEMMARKSADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_file, LAYOUT_DIALOGNEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_mutil_file, LAYOUT_DIALOGNEWMUTILFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_vip, LAYOUT_DIALOGOPENVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_policy_agreement, LAYOUT_DIALOGPOLICYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remarks, LAYOUT_DIALOGREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_pwd, LAYOUT_DIALOGSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_version_update, LAYOUT_DIALOGVERSIONUPDATE);
    // fragment_browse_project, local number 50, is the last entry sent to the first switch method.
    // The entry on the next line starts the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browse_project, LAYOUT_FRAGMENTBROWSEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mind, LAYOUT_FRAGMENTMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, LAYOUT_FRAGMENTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_son, LAYOUT_FRAGMENTSTICKERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_layout, LAYOUT_INCLUDETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_adapter_view, LAYOUT_ITEMDRAWERADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dt_function_list, LAYOUT_ITEMDTFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_formula_adapter_view, LAYOUT_ITEMFORMULAADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function_menu_adapter_view, LAYOUT_ITEMFUNCTIONMENUADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_theme_adapter_view, LAYOUT_ITEMGROUPTHEMEADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marks_image_adapter_view, LAYOUT_ITEMMARKSIMAGEADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_marks_list, LAYOUT_ITEMMARKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mind_view, LAYOUT_ITEMMINDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bin_adapter_view, LAYOUT_ITEMRECYCLEBINADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_file_adapter_view, LAYOUT_ITEMSELECTFILEADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_function_adapter_view, LAYOUT_ITEMSORTFUNCTIONADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker_adapter_view, LAYOUT_ITEMSTICKERADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_outline_adapter_view, LAYOUT_ITEMTEXTOUTLINEADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_adapter_view, LAYOUT_ITEMTHEMEADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_tab_adapter_view, LAYOUT_ITEMTHEMETABADAPTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_browse_menu, LAYOUT_POPBROWSEMENU);
    // pop_mind_menu is the 72nd and last entry. Its tag key in InnerLayoutIdLookup is
    // "layout/pop_mind_menu_0", and its case in internalGetViewDataBinding1 checks that same
    // string.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_mind_menu, LAYOUT_POPMINDMENU);
  }

  /**
   * Single-view lookup: translates the resource id, checks the root view's tag, then dispatches to
   * one of the two switch methods. Three outcomes are possible. An unknown layout id returns null.
   * A known layout whose view has no tag throws RuntimeException. A known layout whose tag does
   * not equal the expected string throws IllegalArgumentException from the switch method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. For example, a layout id never put into
    // the table gives 0 here, the check on the next line fails, and the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number is a registered layout. Because 0 doubles as the missing-key result,
    // no layout can use local number 0.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered, so a view from an
      // unregistered layout is never asked for its tag. The tag is kept as an Object and compared
      // against a String later with equals, so a tag of any other type simply fails to match.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view carries no tag cannot be checked against its
        // expected tag string, so this path throws rather than returning null. The view argument
        // itself is dereferenced here, so a null view throws NullPointerException at getTag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers local numbers 1 to 50. For example, activity_main is number 13: (13 - 1)
        // / 50 = 0, so it is handled here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers local numbers 51 to 72. For example, item_mind_view is number 63: (63 -
        // 1) / 50 = 1, so it is handled here.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in the lookup table, or when the group index has no case.
    // With the current 72 numbers the index is only 0 or 1, so for a registered layout only the
    // second cause would need a number above 100.
    return null;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the view's tag with the fixed string
   * "layout/<name>_0" and either constructs that layout's binding class from the component and
   * view or throws IllegalArgumentException naming the layout and the received tag. Each case
   * exits by return or throw, so no case falls through into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switches on the local number, not the resource id. R.layout values are not constants inside
    // this switch, which is why the sparse table turns them into the small compile-time constants
    // above first.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The literal is the receiver of equals, so a tag of any type, including a non-String, is
        // compared without a ClassCastException. It must equal the key that InnerLayoutIdLookup
        // stores for the same layout, "layout/activity_about_us_0", for getLayoutId and this check
        // to agree.
        if ("layout/activity_about_us_0".equals(tag)) {
          // The binding is built directly on the view passed in. This mapper does not inflate
          // anything, so the view must already be the root of activity_about_us.
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message concatenates the tag, which calls its toString. For example, a view tagged
        // "layout/activity_account_0" but looked up as activity_about_us is rejected here with
        // that tag in the message instead of getting the wrong binding class.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNT: {
        if ("layout/activity_account_0".equals(tag)) {
          return new ActivityAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSETHEME: {
        if ("layout/activity_choose_theme_0".equals(tag)) {
          return new ActivityChooseThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONLIST: {
        if ("layout/activity_common_list_0".equals(tag)) {
          return new ActivityCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEB: {
        if ("layout/activity_common_web_0".equals(tag)) {
          return new ActivityCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDIMGSHOW: {
        if ("layout/activity_feed_img_show_0".equals(tag)) {
          return new ActivityFeedImgShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feed_img_show is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKLIST: {
        if ("layout/activity_feedback_list_0".equals(tag)) {
          return new ActivityFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKNEW: {
        if ("layout/activity_feedback_new_0".equals(tag)) {
          return new ActivityFeedbackNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKREPLY: {
        if ("layout/activity_feedback_reply_0".equals(tag)) {
          return new ActivityFeedbackReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORMULA: {
        if ("layout/activity_formula_0".equals(tag)) {
          return new ActivityFormulaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_formula is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main, number 13, follows the same check-then-construct pattern. Only the exact
      // string "layout/activity_main_0" passes; a different suffix, such as "_1", does not match
      // and throws below.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINDEDITOR: {
        if ("layout/activity_mind_editor_0".equals(tag)) {
          return new ActivityMindEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mind_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAINT: {
        if ("layout/activity_paint_0".equals(tag)) {
          return new ActivityPaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_paint is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICTUREPREVIEW: {
        if ("layout/activity_picture_preview_0".equals(tag)) {
          return new ActivityPicturePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_picture_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEBIN: {
        if ("layout/activity_recycle_bin_0".equals(tag)) {
          return new ActivityRecycleBinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_bin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMARKS: {
        if ("layout/activity_remarks_0".equals(tag)) {
          return new ActivityRemarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remarks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTFILE: {
        if ("layout/activity_select_file_0".equals(tag)) {
          return new ActivitySelectFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSONNODE: {
        if ("layout/activity_son_node_0".equals(tag)) {
          return new ActivitySonNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_son_node is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEXTOUTLINE: {
        if ("layout/activity_text_outline_0".equals(tag)) {
          return new ActivityTextOutlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_text_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWXPAY: {
        if ("layout/activity_wx_pay_0".equals(tag)) {
          return new ActivityWxPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_pay is invalid. Received: " + tag);
      }
      // activity_wxentry, number 25, is the last activity case. The dialog cases that follow run
      // from 26 to 49, with fragment_browse_project at 50 closing this method.
      case  LAYOUT_ACTIVITYWXENTRY: {
        if ("layout/activity_wxentry_0".equals(tag)) {
          return new ActivityWxentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wxentry is invalid. Received: " + tag);
      }
      // First dialog case, number 26. Its tag string and binding class follow the same
      // "layout/<name>_0" and <Name>BindingImpl pattern as the activity cases above.
      case  LAYOUT_DIALOGBOTTOMDELETE: {
        if ("layout/dialog_bottom_delete_0".equals(tag)) {
          return new DialogBottomDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMEXPORT: {
        if ("layout/dialog_bottom_export_0".equals(tag)) {
          return new DialogBottomExportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_export is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMFILE: {
        if ("layout/dialog_bottom_file_0".equals(tag)) {
          return new DialogBottomFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMFILEDEAL: {
        if ("layout/dialog_bottom_file_deal_0".equals(tag)) {
          return new DialogBottomFileDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_file_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMFONT: {
        if ("layout/dialog_bottom_font_0".equals(tag)) {
          return new DialogBottomFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_font is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMLINECOLOR: {
        if ("layout/dialog_bottom_line_color_0".equals(tag)) {
          return new DialogBottomLineColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_line_color is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMNEWFILE: {
        if ("layout/dialog_bottom_new_file_0".equals(tag)) {
          return new DialogBottomNewFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_new_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMRECYCLEBIN: {
        if ("layout/dialog_bottom_recycle_bin_0".equals(tag)) {
          return new DialogBottomRecycleBinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_recycle_bin is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSECURITY: {
        if ("layout/dialog_bottom_security_0".equals(tag)) {
          return new DialogBottomSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_security is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSELECTPICTURE: {
        if ("layout/dialog_bottom_select_picture_0".equals(tag)) {
          return new DialogBottomSelectPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_select_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSHARE: {
        if ("layout/dialog_bottom_share_0".equals(tag)) {
          return new DialogBottomShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMSTICKER: {
        if ("layout/dialog_bottom_sticker_0".equals(tag)) {
          return new DialogBottomStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMON: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMLINECOLORADAPTERVIEW: {
        if ("layout/dialog_item_line_color_adapter_view_0".equals(tag)) {
          return new DialogItemLineColorAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_line_color_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGITEMMARKSADAPTERVIEW: {
        if ("layout/dialog_item_marks_adapter_view_0".equals(tag)) {
          return new DialogItemMarksAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_marks_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWFILE: {
        if ("layout/dialog_new_file_0".equals(tag)) {
          return new DialogNewFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNEWMUTILFILE: {
        if ("layout/dialog_new_mutil_file_0".equals(tag)) {
          return new DialogNewMutilFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_new_mutil_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOPENVIP: {
        if ("layout/dialog_open_vip_0".equals(tag)) {
          return new DialogOpenVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOLICYAGREEMENT: {
        if ("layout/dialog_policy_agreement_0".equals(tag)) {
          return new DialogPolicyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_policy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREMARKS: {
        if ("layout/dialog_remarks_0".equals(tag)) {
          return new DialogRemarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remarks is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETPWD: {
        if ("layout/dialog_set_pwd_0".equals(tag)) {
          return new DialogSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVERSIONUPDATE: {
        if ("layout/dialog_version_update_0".equals(tag)) {
          return new DialogVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_version_update is invalid. Received: " + tag);
      }
      // Number 50, the highest value this method accepts. It is sent here because (50 - 1) / 50 is
      // 0, even though the other fragment layouts are sent to internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTBROWSEPROJECT: {
        if ("layout/fragment_browse_project_0".equals(tag)) {
          return new FragmentBrowseProjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_project is invalid. Received: " + tag);
      }
    }
    // A number with no case in this switch yields null, which getDataBinder passes back to its own
    // caller.
    return null;
  }

  /**
   * Handles local numbers 51 to 72, the fragments other than fragment_browse_project,
   * include_title_layout, the item layouts and the two pop menus. Each case follows the same tag
   * check, constructor call and exception as the first group.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Case labels here must be numbers whose (n - 1) / 50 is 1. A number from 1 to 50 placed here
    // would never be reached through getDataBinder, because the dispatcher sends it to
    // internalGetViewDataBinding0 instead.
    switch(localizedLayoutId) {
      // fragment_mind, number 51, is the first case of this group.
      case  LAYOUT_FRAGMENTMIND: {
        if ("layout/fragment_mind_0".equals(tag)) {
          return new FragmentMindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKER: {
        if ("layout/fragment_sticker_0".equals(tag)) {
          return new FragmentStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTICKERSON: {
        if ("layout/fragment_sticker_son_0".equals(tag)) {
          return new FragmentStickerSonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sticker_son is invalid. Received: " + tag);
      }
      // include_title_layout, number 55, has its own binding and tag check, so a view inflated
      // from it is matched like any other root view here.
      case  LAYOUT_INCLUDETITLELAYOUT: {
        if ("layout/include_title_layout_0".equals(tag)) {
          return new IncludeTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWERADAPTERVIEW: {
        if ("layout/item_drawer_adapter_view_0".equals(tag)) {
          return new ItemDrawerAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDTFUNCTIONLIST: {
        if ("layout/item_dt_function_list_0".equals(tag)) {
          return new ItemDtFunctionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dt_function_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFORMULAADAPTERVIEW: {
        if ("layout/item_formula_adapter_view_0".equals(tag)) {
          return new ItemFormulaAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_formula_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTIONMENUADAPTERVIEW: {
        if ("layout/item_function_menu_adapter_view_0".equals(tag)) {
          return new ItemFunctionMenuAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_function_menu_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGROUPTHEMEADAPTERVIEW: {
        if ("layout/item_group_theme_adapter_view_0".equals(tag)) {
          return new ItemGroupThemeAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_theme_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKSIMAGEADAPTERVIEW: {
        if ("layout/item_marks_image_adapter_view_0".equals(tag)) {
          return new ItemMarksImageAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marks_image_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMARKSLIST: {
        if ("layout/item_marks_list_0".equals(tag)) {
          return new ItemMarksListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marks_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINDVIEW: {
        if ("layout/item_mind_view_0".equals(tag)) {
          return new ItemMindViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mind_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEBINADAPTERVIEW: {
        if ("layout/item_recycle_bin_adapter_view_0".equals(tag)) {
          return new ItemRecycleBinAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_bin_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTFILEADAPTERVIEW: {
        if ("layout/item_select_file_adapter_view_0".equals(tag)) {
          return new ItemSelectFileAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_file_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSORTFUNCTIONADAPTERVIEW: {
        if ("layout/item_sort_function_adapter_view_0".equals(tag)) {
          return new ItemSortFunctionAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_function_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTICKERADAPTERVIEW: {
        if ("layout/item_sticker_adapter_view_0".equals(tag)) {
          return new ItemStickerAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sticker_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTOUTLINEADAPTERVIEW: {
        if ("layout/item_text_outline_adapter_view_0".equals(tag)) {
          return new ItemTextOutlineAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_outline_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMEADAPTERVIEW: {
        if ("layout/item_theme_adapter_view_0".equals(tag)) {
          return new ItemThemeAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHEMETABADAPTERVIEW: {
        if ("layout/item_theme_tab_adapter_view_0".equals(tag)) {
          return new ItemThemeTabAdapterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_theme_tab_adapter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_POPBROWSEMENU: {
        if ("layout/pop_browse_menu_0".equals(tag)) {
          return new PopBrowseMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_browse_menu is invalid. Received: " + tag);
      }
      // pop_mind_menu, number 72, is the last case. A new layout numbered 73 to 100 would need its
      // case added in this method.
      case  LAYOUT_POPMINDMENU: {
        if ("layout/pop_mind_menu_0".equals(tag)) {
          return new PopMindMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_mind_menu is invalid. Received: " + tag);
      }
    }
    // A number with no case in this switch yields null. getDataBinder returns that null to its
    // caller.
    return null;
  }

  /**
   * Multi-view form of the lookup, given an array of root views for one layout id. It checks the
   * array, the layout id and the tag on the first view, in that order.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Check for a valid array of views
    if (views == null || views.length == 0) {
      // A null or empty array returns null before the lookup table is read, so views[0] is not
      // accessed when the array has no elements.
      return null;
    }
    // Check for proper ID
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same missing-key rule as the single-view form: 0 from the sparse table means the layout id
    // is unknown, and the result is null.
    if (localizedLayoutId <= 0) {
      return null;
    }
    // Check for proper tag on first view
    final Object tag = views[0].getTag();
    // The first view's tag must be present once the layout id is known. A null tag throws
    // RuntimeException, the same as in the single-view form.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout resource id. The result is the
   * resource id itself, not the local number 1 to 72. For example, "layout/fragment_mind_0" yields
   * R.layout.fragment_mind, and passing that value to getDataBinder then resolves it to local
   * number 51.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so the caller gets the same result as for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class, so its 72-entry
    // map is built on the first call here and kept for later calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and the check turns that into 0 before unboxing.
    // Unboxing a null Integer directly would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name. The names come from InnerBrLookup,
   * which holds ids 0 to 20.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 21 or -1, and that null is
    // returned to the caller unchanged. The first call here also initializes InnerBrLookup and
    // fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, so a caller combining mappers can look through
   * all of them. The list is new on each call, so changes made by a caller do not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the library's own mapper in androidx.databinding.library.baseAdapters, a
    // different class from this one despite sharing the simple name DataBinderMapperImpl. The
    // fully qualified name is what tells the two apart.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names, indexed by their numeric ids. Being a nested static class, it
   * is initialized only when sKeys is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 21 matches the ids 0 through 20 entered below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Id 0 maps to "_all". The remaining names follow in alphabetical order from id 1,
      // "adapter", to id 20, "titleBean".
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "childClick");
      sKeys.put(3, "commonClick");
      sKeys.put(4, "data");
      sKeys.put(5, "file");
      sKeys.put(6, "formulaStr");
      sKeys.put(7, "functionMenuBean");
      sKeys.put(8, "isFile");
      sKeys.put(9, "itemName");
      sKeys.put(10, "lineColor");
      sKeys.put(11, "marks");
      sKeys.put(12, "model");
      sKeys.put(13, "moveRoot");
      sKeys.put(14, "myClick");
      sKeys.put(15, "nodeModel");
      sKeys.put(16, "shareClick");
      sKeys.put(17, "sticker");
      sKeys.put(18, "tab");
      sKeys.put(19, "theme");
      // Id 20 is the highest entry. Any larger id reads back as null from convertBrIdToString.
      sKeys.put(20, "titleBean");
    }
  }

  /**
   * Tag-string to layout-resource table behind getLayoutId. It is filled the first time
   * getLayoutId reads sKeys, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 72 makes HashMap round its table up to 128 slots with a resize
     * threshold of 96, so the 72 puts below do not trigger a resize. Keys are unique, so no put
     * replaces an earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string the matching switch
      // case checks in getDataBinder. The value is the R.layout id, which is also a key of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_about_us_0", com.tallaria.siweidaotu.R.layout.activity_about_us);
      sKeys.put("layout/activity_account_0", com.tallaria.siweidaotu.R.layout.activity_account);
      sKeys.put("layout/activity_choose_theme_0", com.tallaria.siweidaotu.R.layout.activity_choose_theme);
      sKeys.put("layout/activity_common_list_0", com.tallaria.siweidaotu.R.layout.activity_common_list);
      sKeys.put("layout/activity_common_web_0", com.tallaria.siweidaotu.R.layout.activity_common_web);
      sKeys.put("layout/activity_feed_img_show_0", com.tallaria.siweidaotu.R.layout.activity_feed_img_show);
      sKeys.put("layout/activity_feedback_0", com.tallaria.siweidaotu.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_list_0", com.tallaria.siweidaotu.R.layout.activity_feedback_list);
      sKeys.put("layout/activity_feedback_new_0", com.tallaria.siweidaotu.R.layout.activity_feedback_new);
      sKeys.put("layout/activity_feedback_reply_0", com.tallaria.siweidaotu.R.layout.activity_feedback_reply);
      sKeys.put("layout/activity_formula_0", com.tallaria.siweidaotu.R.layout.activity_formula);
      sKeys.put("layout/activity_login_0", com.tallaria.siweidaotu.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.tallaria.siweidaotu.R.layout.activity_main);
      sKeys.put("layout/activity_mind_editor_0", com.tallaria.siweidaotu.R.layout.activity_mind_editor);
      sKeys.put("layout/activity_paint_0", com.tallaria.siweidaotu.R.layout.activity_paint);
      sKeys.put("layout/activity_picture_preview_0", com.tallaria.siweidaotu.R.layout.activity_picture_preview);
      sKeys.put("layout/activity_recycle_bin_0", com.tallaria.siweidaotu.R.layout.activity_recycle_bin);
      sKeys.put("layout/activity_remarks_0", com.tallaria.siweidaotu.R.layout.activity_remarks);
      sKeys.put("layout/activity_select_file_0", com.tallaria.siweidaotu.R.layout.activity_select_file);
      sKeys.put("layout/activity_setting_0", com.tallaria.siweidaotu.R.layout.activity_setting);
      sKeys.put("layout/activity_son_node_0", com.tallaria.siweidaotu.R.layout.activity_son_node);
      sKeys.put("layout/activity_text_outline_0", com.tallaria.siweidaotu.R.layout.activity_text_outline);
      sKeys.put("layout/activity_vip_0", com.tallaria.siweidaotu.R.layout.activity_vip);
      sKeys.put("layout/activity_wx_pay_0", com.tallaria.siweidaotu.R.layout.activity_wx_pay);
      sKeys.put("layout/activity_wxentry_0", com.tallaria.siweidaotu.R.layout.activity_wxentry);
      sKeys.put("layout/dialog_bottom_delete_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_delete);
      sKeys.put("layout/dialog_bottom_export_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_export);
      sKeys.put("layout/dialog_bottom_file_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_file);
      sKeys.put("layout/dialog_bottom_file_deal_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_file_deal);
      sKeys.put("layout/dialog_bottom_font_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_font);
      sKeys.put("layout/dialog_bottom_line_color_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_line_color);
      sKeys.put("layout/dialog_bottom_new_file_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_new_file);
      sKeys.put("layout/dialog_bottom_recycle_bin_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_recycle_bin);
      sKeys.put("layout/dialog_bottom_security_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_security);
      sKeys.put("layout/dialog_bottom_select_picture_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_select_picture);
      sKeys.put("layout/dialog_bottom_share_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_share);
      sKeys.put("layout/dialog_bottom_sticker_0", com.tallaria.siweidaotu.R.layout.dialog_bottom_sticker);
      sKeys.put("layout/dialog_common_0", com.tallaria.siweidaotu.R.layout.dialog_common);
      sKeys.put("layout/dialog_item_line_color_adapter_view_0", com.tallaria.siweidaotu.R.layout.dialog_item_line_color_adapter_view);
      sKeys.put("layout/dialog_item_marks_adapter_view_0", com.tallaria.siweidaotu.R.layout.dialog_item_marks_adapter_view);
      sKeys.put("layout/dialog_loading_0", com.tallaria.siweidaotu.R.layout.dialog_loading);
      sKeys.put("layout/dialog_logout_0", com.tallaria.siweidaotu.R.layout.dialog_logout);
      sKeys.put("layout/dialog_new_file_0", com.tallaria.siweidaotu.R.layout.dialog_new_file);
      sKeys.put("layout/dialog_new_mutil_file_0", com.tallaria.siweidaotu.R.layout.dialog_new_mutil_file);
      sKeys.put("layout/dialog_open_vip_0", com.tallaria.siweidaotu.R.layout.dialog_open_vip);
      sKeys.put("layout/dialog_policy_agreement_0", com.tallaria.siweidaotu.R.layout.dialog_policy_agreement);
      sKeys.put("layout/dialog_remarks_0", com.tallaria.siweidaotu.R.layout.dialog_remarks);
      sKeys.put("layout/dialog_set_pwd_0", com.tallaria.siweidaotu.R.layout.dialog_set_pwd);
      sKeys.put("layout/dialog_version_update_0", com.tallaria.siweidaotu.R.layout.dialog_version_update);
      // fragment_browse_project's tag maps to its resource id here. That id then maps to local
      // number 50 in the sparse table and lands in the first switch method.
      sKeys.put("layout/fragment_browse_project_0", com.tallaria.siweidaotu.R.layout.fragment_browse_project);
      // fragment_mind's tag maps to its resource id. That id then maps to local number 51 and
      // lands in the second switch method.
      sKeys.put("layout/fragment_mind_0", com.tallaria.siweidaotu.R.layout.fragment_mind);
      sKeys.put("layout/fragment_setting_0", com.tallaria.siweidaotu.R.layout.fragment_setting);
      sKeys.put("layout/fragment_sticker_0", com.tallaria.siweidaotu.R.layout.fragment_sticker);
      sKeys.put("layout/fragment_sticker_son_0", com.tallaria.siweidaotu.R.layout.fragment_sticker_son);
      sKeys.put("layout/include_title_layout_0", com.tallaria.siweidaotu.R.layout.include_title_layout);
      sKeys.put("layout/item_drawer_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_drawer_adapter_view);
      sKeys.put("layout/item_dt_function_list_0", com.tallaria.siweidaotu.R.layout.item_dt_function_list);
      sKeys.put("layout/item_formula_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_formula_adapter_view);
      sKeys.put("layout/item_function_menu_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_function_menu_adapter_view);
      sKeys.put("layout/item_group_theme_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_group_theme_adapter_view);
      sKeys.put("layout/item_marks_image_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_marks_image_adapter_view);
      sKeys.put("layout/item_marks_list_0", com.tallaria.siweidaotu.R.layout.item_marks_list);
      sKeys.put("layout/item_mind_view_0", com.tallaria.siweidaotu.R.layout.item_mind_view);
      sKeys.put("layout/item_recycle_bin_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_recycle_bin_adapter_view);
      sKeys.put("layout/item_select_file_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_select_file_adapter_view);
      sKeys.put("layout/item_sort_function_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_sort_function_adapter_view);
      sKeys.put("layout/item_sticker_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_sticker_adapter_view);
      sKeys.put("layout/item_text_outline_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_text_outline_adapter_view);
      sKeys.put("layout/item_theme_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_theme_adapter_view);
      sKeys.put("layout/item_theme_tab_adapter_view_0", com.tallaria.siweidaotu.R.layout.item_theme_tab_adapter_view);
      sKeys.put("layout/pop_browse_menu_0", com.tallaria.siweidaotu.R.layout.pop_browse_menu);
      // Last of the 72 entries, matching the last put into INTERNAL_LAYOUT_ID_LOOKUP and the last
      // case in internalGetViewDataBinding1, so each layout can be found by tag, by resource id
      // and by local number.
      sKeys.put("layout/pop_mind_menu_0", com.tallaria.siweidaotu.R.layout.pop_mind_menu);
    }
  }
}
