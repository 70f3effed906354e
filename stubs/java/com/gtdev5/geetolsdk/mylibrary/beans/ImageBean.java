/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): an image attached to feedback or a reply, by its url.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {
    private String url;

    public ImageBean() {
    }

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
