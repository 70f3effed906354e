/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): a success flag, a message and a code (for an SMS request,
 * the key that identifies the code sent).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean {
    private boolean issucc;
    private String msg;
    private String code;

    public DataResultBean() {
    }

    public DataResultBean(boolean issucc, String msg, String code) {
        this.issucc = issucc;
        this.msg = msg;
        this.code = code;
    }

    public boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }
}
