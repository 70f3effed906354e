/*
 * Reads the build channel from the APP_CHANNEL manifest meta-data to tell whether it names vivo.
 * It also reports two switches from the update data held by DataSaveUtils: one for showing ads and
 * one for whether payment needs a login. Channel detection lowercases the value and looks for
 * "vivo", using the fallback constant when nothing is read, and any failure gives false. Switches
 * are found by code and count as on only when val1 is 1.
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

public class VIVOUtils {

    /**
     * vivo广告开关配置
     */
    private static final String VIVO_AD_SWT = "S3733683";

    /**
     * vivo支付是否需要登录 开关配置
     */
    private static final String VIVO_PAY_SWT = "S3734751";

    private static final String APP_CHANNEL_NAME = "APP_CHANNEL";
    private static final String APP_CHANNEL = "";



    /**
     * Returns false for a null application or when any exception is thrown. Otherwise it returns
     * true when the lowercased channel contains "vivo". For example, "VIVO_store" gives true.
     */
    public static boolean isVIVOChannel(Application application ) {
        boolean isVivo = false;
        if (null != application) {
            try {
                String channel = getChannelValue(application, APP_CHANNEL_NAME);
                //如果获取到的渠道为空 则默认认为是正式渠道
                if (TextUtils.isEmpty(channel)) {
                    channel = APP_CHANNEL;
                }
                if (!TextUtils.isEmpty(channel)) {
                    String currentChannel = channel.toLowerCase();
                    if (currentChannel.contains("vivo")) {
                        isVivo = true;
                    }
                    Log.i("VIVOUtils", "channel is：" + channel);
                }
            } catch (Exception e) {

            }
        }
        return isVivo;
    }

    /**
     * Returns the meta-data string for key. It returns an empty string when the package manager,
     * the info or the bundle is missing, or when the lookup throws. Otherwise it returns
     * Bundle.getString's result, which is null for an absent key.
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
     * 判断vivo广告是否展示
     */
    public static boolean isAdShow(){
        // True only when the ad switch is present in the update data with val1 equal to 1, so it
        // reads false until that data has been stored.
        return isSwtOpen(VIVO_AD_SWT);
    }

    /**
     * 支付是否需要登录
     */
    public static boolean isPayNeedLogin(){
        // Uses the same lookup as isAdShow with the payment switch code, so a missing switch means
        // no login is needed.
        return isSwtOpen(VIVO_PAY_SWT);
    }

    /**
     * 判断配置开关是否开了
     */
    private static boolean isSwtOpen(String swt) {
        // Stops at the first entry whose code matches, so duplicates later in the list are
        // ignored. A null update or a null list gives false.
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
