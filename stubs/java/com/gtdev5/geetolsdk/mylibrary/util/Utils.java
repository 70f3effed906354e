/**
 * Stand-in for the app maker's client SDK helpers (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): string checks, the network state, the signed-in user's id, key and avatar (kept
 * in SpUtils) and the image storage parameters of the stored config.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ConfigBean;

public class Utils {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_KEY = "user_key";
    private static final String KEY_USER_HEAD = "user_head";

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void setLoginInfo(String userId, String ukey, String headimg) {
        SpUtils.getInstance().putString(KEY_USER_ID, userId);
        SpUtils.getInstance().putString(KEY_USER_KEY, ukey);
        SpUtils.getInstance().putString(KEY_USER_HEAD, headimg);
    }

    public static String getUserId() {
        return SpUtils.getInstance().getString(KEY_USER_ID);
    }

    public static String getUserKey() {
        return SpUtils.getInstance().getString(KEY_USER_KEY);
    }

    public static String getUserHead() {
        return SpUtils.getInstance().getString(KEY_USER_HEAD);
    }

    public static AliOssBean getAliOssParam() {
        ConfigBean config = DataSaveUtils.getInstance().getConfig();
        return config == null ? null : config.getAlioss();
    }
}
