/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the answer of the new-version check: whether a newer
 * version exists, and if so its version name, download url and change log.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean {
    private boolean hasnew;
    private String version;
    private String downurl;
    private String log;

    public GetNewBean() {
    }

    public GetNewBean(boolean hasnew, String version, String downurl, String log) {
        this.hasnew = hasnew;
        this.version = version;
        this.downurl = downurl;
        this.log = log;
    }

    public boolean isHasnew() {
        return hasnew;
    }

    public String getVersion() {
        return version;
    }

    public String getDownurl() {
        return downurl;
    }

    public String getLog() {
        return log;
    }
}
