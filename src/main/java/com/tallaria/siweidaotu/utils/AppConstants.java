/*
 * Holds app-wide string constants that other code reads by name: a host, the WX_APP_ID and
 * WX_APP_SECRET slots, one path key per screen, and three help-page addresses on that host.
 */
package com.tallaria.siweidaotu.utils;

public class AppConstants {

    public final static String BASE_URL = "app.example";


    public final static String WX_APP_ID = "";
    public final static String WX_APP_SECRET = "";

    /**
     * Each screen key is a slash-separated path, and every value in this block is distinct. A new
     * screen needs its own distinct string, because two constants with the same value could not be
     * told apart.
     */
    public final static String HOME_ACT = "/home/act";
    public final static String SON_NODE_ACT = "/son/node/act";
    public final static String MIND_EDITOR_ACT = "/mind/editor/act";
    public final static String RECYCLE_BIN_ACT = "/recycle/bin/act";
    public final static String ACCOUNT_ACT = "/account/act";
    public final static String LOGIN_ACT = "/login/act";
    public final static String REMARKS_ACT = "/remarks/act";
    public final static String SETTING_ACT = "/setting/act";
    public final static String VIP_CENTER_ACT = "/vip/center/act";
    public final static String COMMON_WEB_ACT = "/common/web/act";
    public final static String ABOUT_US_ACT = "/about/us/act";
    public final static String FEEDBACK_ACT = "/feedback/act";
    public final static String FEEDBACK_LIST_ACT = "/feedback/list/act";
    public final static String FEEDBACK_NEW_ACT = "/feedback/new/act";
    public final static String FEEDBACK_REPLY_ACT = "/feedback/reply/act";
    public final static String PAINT_ACT = "/paint/act";
    public final static String PICTURE_PREVIEW_ACT = "/picture/preview/act";
    public final static String FEEDBACK_IMG_SHOW_ACT = "/feedback/img/show/act";
    public final static String SORT_FUNCTION_ACT = "/sort/function/act";
    public final static String SELECT_FILE_ACT = "/select/file/act";
    public final static String LATEX_ACT = "/latex/act";
    public final static String TEXT_OUTLINE_ACT = "/text/outline/act";
    public final static String CHOOSE_THEME_ACT = "/choose/theme/act";
    public final static String COMMON_LIST_ACT = "/common/list/act";

    /**
     * 隐私政策
     */
    public final static String YSZC = "http://app.example/h5/help/detail-375-2003-思维导图工具.html";

    /**
     * 用户协议
     */
    public final static String YHXY = "http://app.example/h5/help/detail-375-2002-思维导图工具.html";

    /**
     * 使用帮助
     */
    public final static String SYBZ = "http://app.example/h5/help/detail-375-649.html";

}
