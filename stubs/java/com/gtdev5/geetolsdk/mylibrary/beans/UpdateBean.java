/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the app data the server sends on start: feature switches,
 * the member state, the plans on sale and the config.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.google.gson.Gson;

import java.util.List;

public class UpdateBean {
    private boolean issucc;
    private List<Swt> swt;
    private Vip vip;
    private List<Gds> gds;
    private ConfigBean config;

    public UpdateBean() {
    }

    public UpdateBean(boolean issucc, List<Swt> swt, Vip vip, List<Gds> gds, ConfigBean config) {
        this.issucc = issucc;
        this.swt = swt;
        this.vip = vip;
        this.gds = gds;
        this.config = config;
    }

    public boolean getIssucc() {
        return issucc;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public Vip getVip() {
        return vip;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public ConfigBean getConfig() {
        return config;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
