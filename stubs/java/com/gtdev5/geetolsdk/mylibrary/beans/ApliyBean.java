/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): an Alipay order; package_str is the order string handed to
 * the Alipay client.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ApliyBean {
    private boolean issucc;
    private String msg;
    private String package_str;

    public ApliyBean() {
    }

    public ApliyBean(boolean issucc, String msg, String package_str) {
        this.issucc = issucc;
        this.msg = msg;
        this.package_str = package_str;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getPackage_str() {
        return package_str;
    }
}
