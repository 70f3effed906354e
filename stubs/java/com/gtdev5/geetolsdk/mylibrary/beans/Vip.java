/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the member state. isout true means not (or no longer) a
 * member; time is the expiry, "yyyy-MM-dd HH:mm:ss".
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {
    private boolean isout;
    private String time;

    public Vip() {
    }

    public Vip(boolean isout, String time) {
        this.isout = isout;
        this.time = time;
    }

    public boolean isIsout() {
        return isout;
    }

    public String getTime() {
        return time;
    }
}
