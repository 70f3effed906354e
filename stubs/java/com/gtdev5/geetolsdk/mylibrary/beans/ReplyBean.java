/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): one message under a feedback item. The item type is the
 * writer: 1 the user, 2 the support side.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReplyBean implements MultiItemEntity {
    private int type;
    private String describe;
    private String addtime;
    private List<ImageBean> img;

    public ReplyBean() {
    }

    public ReplyBean(int type, String describe, String addtime, List<ImageBean> img) {
        this.type = type;
        this.describe = describe;
        this.addtime = addtime;
        this.img = img;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
