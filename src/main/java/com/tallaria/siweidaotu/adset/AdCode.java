/*
 * Holds four package-name constants and three static getters, each returning a fixed literal
 * without reading those constants.
 */
package com.tallaria.siweidaotu.adset;

public class AdCode {
    /**
     * SWDTGJ equals the application id declared in the build configuration.
     */
    public static final String SWDTGJ = "com.gtfuhua.siweidaotugongju";
    public static final String LJSWDT = "com.wm002.luojisiweidaotu";
    public static final String QSSWDT = "com.wm002.qsswdt";
    public static final String SWDTDS = "com.yuanhuize.swdtds";

    public static String getAdAppId() {
        return "";
    }

    public static String getSplashId() {
        return "";
    }

    public static String getAdSwtCode() {
        return "YOUR_AD_SWITCH_CODE";
    }
}
