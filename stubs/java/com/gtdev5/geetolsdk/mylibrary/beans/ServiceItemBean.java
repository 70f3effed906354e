/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): one feedback item: its type label, title, text, images, time,
 * status (0 new, 1 waiting, 2 replied, 99 solved) and the replies under it.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

public class ServiceItemBean {
    private int id;
    private String type;
    private String title;
    private String describe;
    private String addtime;
    private int status;
    private List<ImageBean> img;
    private List<ReplyBean> replies;

    public ServiceItemBean() {
    }

    public ServiceItemBean(int id, String type, String title, String describe, String addtime,
                           int status, List<ImageBean> img, List<ReplyBean> replies) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.describe = describe;
        this.addtime = addtime;
        this.status = status;
        this.img = img;
        this.replies = replies;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getStatus() {
        return status;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    public List<ReplyBean> getReplies() {
        return replies;
    }
}
