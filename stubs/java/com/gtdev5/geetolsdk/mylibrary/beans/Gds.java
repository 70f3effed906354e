/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): one membership plan on sale. price and original are
 * decimal strings; payway lists the allowed ways ("1" WeChat, "2" Alipay).
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {
    private int gid;
    private String name;
    private String price;
    private String original;
    private String payway;

    public Gds() {
    }

    public Gds(int gid, String name, String price, String original, String payway) {
        this.gid = gid;
        this.name = name;
        this.price = price;
        this.original = original;
        this.payway = payway;
    }

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal() {
        return original;
    }

    public String getPayway() {
        return payway;
    }
}
