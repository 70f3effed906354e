/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): a remote feature switch; val1 == 1 means on.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Swt {
    private String code;
    private int val1;

    public Swt() {
    }

    public Swt(String code, int val1) {
        this.code = code;
        this.val1 = val1;
    }

    public String getCode() {
        return code;
    }

    public int getVal1() {
        return val1;
    }
}
