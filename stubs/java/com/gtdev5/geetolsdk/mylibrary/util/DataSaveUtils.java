/**
 * Stand-in for the app maker's client SDK app-data store (com.gtdev5.geetolsdk.mylibrary, not
 * served by any registry): the server's app data kept in SpUtils as Gson JSON under "app_update"
 * (UpdateBean) and "vip" (Vip). With nothing stored the user is not a member.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ConfigBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.util.ArrayList;
import java.util.List;

public class DataSaveUtils {
    private static final String KEY_UPDATE = "app_update";
    private static final String KEY_VIP = "vip";
    private static DataSaveUtils instance;
    private final Gson gson = new Gson();

    private DataSaveUtils() {
    }

    public static synchronized DataSaveUtils getInstance() {
        if (instance == null) {
            instance = new DataSaveUtils();
        }
        return instance;
    }

    /**
     * Stores the app data and its member state.
     */
    public void saveAppData(UpdateBean updateBean) {
        SpUtils.getInstance().putString(KEY_UPDATE, gson.toJson(updateBean));
        SpUtils.getInstance().putString(KEY_VIP, gson.toJson(updateBean.getVip()));
    }

    public UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY_UPDATE);
        if (Utils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, UpdateBean.class);
    }

    public Vip getVip() {
        String json = SpUtils.getInstance().getString(KEY_VIP);
        Vip vip = Utils.isEmpty(json) ? null : gson.fromJson(json, Vip.class);
        if (vip == null) {
            vip = new Vip(true, "");
        }
        return vip;
    }

    public boolean isVip() {
        return !getVip().isIsout();
    }

    public List<Gds> getAllGds() {
        UpdateBean updateBean = getUpdate();
        if (updateBean == null || updateBean.getGds() == null) {
            return new ArrayList<>();
        }
        return updateBean.getGds();
    }

    public String getContractNum() {
        ConfigBean config = getConfig();
        return config == null ? "" : config.getContract();
    }

    public String getShareUrl() {
        ConfigBean config = getConfig();
        return config == null ? "" : config.getShareurl();
    }

    public String getWxId() {
        ConfigBean config = getConfig();
        return config == null ? "" : config.getWxid();
    }

    ConfigBean getConfig() {
        UpdateBean updateBean = getUpdate();
        return updateBean == null ? null : updateBean.getConfig();
    }
}
