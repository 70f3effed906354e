/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): a WeChat Pay order: the fields of the pay request.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class OdResultBean {
    private boolean issucc;
    private String msg;
    private String appid;
    private String partnerId;
    private String prepayid;
    private String nonce_str;
    private String timestramp;
    private String package_str;
    private String sign;

    public OdResultBean() {
    }

    public OdResultBean(boolean issucc, String msg) {
        this.issucc = issucc;
        this.msg = msg;
    }

    public OdResultBean(String appid, String partnerId, String prepayid, String nonce_str,
                        String timestramp, String package_str, String sign) {
        this.issucc = true;
        this.msg = "";
        this.appid = appid;
        this.partnerId = partnerId;
        this.prepayid = prepayid;
        this.nonce_str = nonce_str;
        this.timestramp = timestramp;
        this.package_str = package_str;
        this.sign = sign;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getTimestramp() {
        return timestramp;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getSign() {
        return sign;
    }
}
