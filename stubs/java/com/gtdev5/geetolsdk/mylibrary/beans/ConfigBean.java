/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the app's config in UpdateBean: the WeChat app id, the
 * service contact number, the share link and the image storage parameters (null when none).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ConfigBean {
    private String wxid;
    private String contract;
    private String shareurl;
    private AliOssBean alioss;

    public ConfigBean() {
    }

    public ConfigBean(String wxid, String contract, String shareurl, AliOssBean alioss) {
        this.wxid = wxid;
        this.contract = contract;
        this.shareurl = shareurl;
        this.alioss = alioss;
    }

    public String getWxid() {
        return wxid;
    }

    public String getContract() {
        return contract;
    }

    public String getShareurl() {
        return shareurl;
    }

    public AliOssBean getAlioss() {
        return alioss;
    }
}
