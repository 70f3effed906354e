/*
 * Tells whether the app's build channel, read from the APP_CHANNEL meta-data entry in the
 * manifest, names Huawei, and checks on/off switches in the update data held by DataSaveUtils.
 * isHUAWEIChannel reads the channel through getChannelValue, puts the fallback constant in place
 * of an empty reading, and matches "huawei" in any letter case. Every failure along the way gives
 * false instead of an exception.
 */
package com.tallaria.siweidaotu.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

import java.util.List;

public class HuaWeiUtils {

    private static final String APP_CHANNEL_NAME = "APP_CHANNEL";
    private static final String APP_CHANNEL = "";



    /**
     * Returns false for a null application or when any exception is thrown. Otherwise it returns
     * true when the lowercased channel contains "huawei". For example, "Huawei_Store" becomes
     * "huawei_store" and gives true.
     */
    public static boolean isHUAWEIChannel(Application application ) {
        boolean isHuawei = false;
        if (null != application) {
            try {
                String channel = getChannelValue(application, APP_CHANNEL_NAME);
                //如果获取到的渠道为空 则默认认为是正式渠道
                if (TextUtils.isEmpty(channel)) {
                    channel = APP_CHANNEL;
                }
                if (!TextUtils.isEmpty(channel)) {
                    String currentChannel = channel.toLowerCase();
                    if (currentChannel.contains("huawei")) {
                        isHuawei = true;
                    }
                    Log.i("HUAWEIUtils", "channel is：" + channel);
                }
            } catch (Exception e) {

            }
        }
        return isHuawei;
    }

    /**
     * Looks the key up in the application-level meta-data Bundle. Returns an empty string when the
     * package manager, the info or the bundle is missing, or when the lookup throws. Otherwise it
     * returns whatever Bundle.getString gives, which is null when the key is absent or not a
     * string.
     */
    private static String getChannelValue(Application application, String key) {
        String resultData = "";
        try {
            PackageManager packageManager = application.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }
            }
        } catch (Exception e) {

        }
        return resultData;
    }



    /**
     * 判断配置开关是否开了
     */
    private static boolean isSwtOpen(String swt) {
        // Only the first entry whose code equals swt counts, because of the break, and it is open
        // only when its val1 is 1. A missing update, a null list or no matching code all give
        // false.
        boolean isOpen = false;
        UpdateBean updateBean = DataSaveUtils.getInstance().getUpdate();
        if (updateBean != null){
            List<Swt> swtList = updateBean.getSwt();
            if (swtList != null){
                for (Swt swt1 : swtList){
                    if (swt1.getCode().equals(swt)){
                        if (swt1.getVal1() == 1){
                            isOpen = true;
                        }
                        break;
                    }
                }
            }
        }
        return isOpen;
    }
}
