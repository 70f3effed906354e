/*
 * Holds app-wide integer codes, string identifiers, a storage permission set and two shared
 * mutable beans, plus one helper that checks a server-side switch by its code. isOpenBySwt reads
 * the switch list from the update data saved through DataSaveUtils, not from the static updateBean
 * field, so assigning that field does not change its answer.
 */
package com.tallaria.siweidaotu.common;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.util.List;

public class Constants {
    /**
     * The four node-model operation codes 0 to 3 are each distinct, so a switch over them can tell
     * every case apart.
     */
    public static final int UPDATE_NODEMODEL = 3;

    public static final int DEL_NODEMODEL = 1;
    public static final int MOVE_NODEMODEL = 2;
    public static final int ADD_NODEMODEL = 0;


    /**
     * The request codes below cover 201 through 211, each value used exactly once; a new code
     * inside that range would collide with an existing one.
     */
    public static final int MOVE_REQUEST_CODE = 201;
    public static final int OPEN_DT_REQUEST_CODE = 202;
    public static final int NEW_DT_REQUEST_CODE = 203;
    public static final int SELECT_THEME_REQUEST_CODE = 204;
    public static final int PAINT_REQUEST_CODE = 206;
    public static final int REMARKS_REQUEST_CODE = 207;
    public static final int READ_AND_WRITE_REQUEST_CODE = 211;
    public static final int PICTURE_PREVIEW_REQUEST_CODE = 208;
    public static final int CREATE_SELECT_THEME_REQUEST_CODE = 205;
    public static final int TEXT_OUTLINE_REQUEST_CODE = 210;
    public static final int SELECT_ATTACHMENT_REQUEST_CODE = 209;

    public static final String MOVE_NO_TIP = "move_no_tip";
    public static final String ADD_VISIABLE = "add_visiable";
    public static final String ADD_VISIABLE_NO_TIP = "add_visiable_no_tip";
    public static final String COPY_NO_TIP = "copy_no_tip";

    public static final String IS_LOGIN = "is_login";
    public static final String NICK_NAME = "nick_name";
    public static final String LOGIN_TYPE = "login_type";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String FILE_SORT_METHOD = "file_sort_method";
    public static final String FILE_SHOW_METHOD = "file_show_method";
    public static final String SHOW_CHOOSE_THEME = "show_choose_theme";
    public static final String DT_NEW_THEME = "dt_new_theme";
    public static final String DT_NEW_THEME_COLOR = "dt_new_theme_color";
    public static final String DT_CURRENT_THEME = "dt_current_theme";
    public static final String DT_CURRENT_THEME_COLOR = "dt_current_theme_color";
    public static final String SHOW_FUNC = "show_func";
    public static final String DT_CACHE_DATA = "dt_cache_data";
    public static final String IS_CONFIRM_USER_AGREEMENT = "user_agreement";

    public static final String OPEN_ID = "open_id";
    public static final String WX_GET_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String WX_GET_MESSAGE = "https://api.weixin.qq.com/sns/userinfo";
    public static final String RECYCLE_BIN = "hsz";
    public static final String ROOT_DIR = "dt";
    public static final String DAY_NIGHT_MODEL = "day_night";
    public static final String SAVE_ACCESS_RIGHTS = "save_access_rights";
    /**
     * Shared, reassignable static state that starts as default-constructed objects rather than
     * null; every reader in the process sees the same instance until someone replaces it.
     */
    public static UpdateBean updateBean = new UpdateBean();
    public static Vip vip = new Vip();

    /**
     * Attribute codes run from 0 to 11 with no gaps or repeats.
     */
    public static final int ATTRIBUTE_LINE = 0;//线条
    public static final int ATTRIBUTE_TEXT = 1;//文本
    public static final int ATTRIBUTE_STICKER = 2;//贴纸
    public static final int ATTRIBUTE_IMAGE = 3;//图片
    public static final int ATTRIBUTE_REMAKES = 4;//备注
    public static final int ATTRIBUTE_REMAKES_VISIABLE = 5;//显示备注
    public static final int ATTRIBUTE_LINK = 6;//连接
    public static final int ATTRIBUTE_ADDTACHMENT = 7;//附件
    public static final int ATTRIBUTE_VOICE = 8;//语音
    public static final int ATTRIBUTE_ICON = 9;//图标
    public static final int ATTRIBUTE_LATEX = 10;//LATEX公式
    public static final int ATTRIBUTE_CONNECT = 11;//关联

    /**
     * Both storage permissions sit in one array so they can be requested together in a single
     * call.
     */
    public static final String[] STORAGE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Returns true only when the first switch entry whose code equals the argument has val1 equal
     * to 1, and a later entry with the same code is never consulted. An empty or null code,
     * missing update data, a null switch list, no match, or any thrown exception all give false.
     * For example, with entries [A:0, B:1], code B returns true, code A returns false and code C
     * returns false.
     */
    public static boolean isOpenBySwt(String code) {
        if (TextUtils.isEmpty(code))
            return false;
        try {
            UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
            if (updateBean == null || updateBean.getSwt() == null) {
                return false;
            }
            List<Swt> swt = updateBean.getSwt();
            for (Swt sw : swt) {
                // Every code examined is logged at verbose level. A null entry code makes the
                // comparison below throw, and the catch turns that into false.
                Log.v("code", sw.getCode());
                if (sw.getCode().equals(code)) {
                    if (sw.getVal1() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        } catch (Exception e) {}
        return false;
    }


}
