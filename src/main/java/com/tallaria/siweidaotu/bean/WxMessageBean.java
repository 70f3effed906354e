/*
 * Filled by Gson from WeChat's profile reply, whose keys match the field names. sex stays 0 when
 * it is missing, and WXEntryActivity discards a bean with an empty openid.
 */
package com.tallaria.siweidaotu.bean;

/**
 * The WeChat user profile handed back after a WeChat sign-in.
 */
public class WxMessageBean {

    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
