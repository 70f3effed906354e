/**
 * Stand-in for a bean of the app maker's client SDK (com.gtdev5.geetolsdk.mylibrary, not served by
 * any registry): the result of a sign-in and the signed-in user.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

public class LoginInfoBean {
    private boolean issucc;
    private String msg;
    private DataBean data;

    public LoginInfoBean() {
    }

    public LoginInfoBean(boolean issucc, String msg, DataBean data) {
        this.issucc = issucc;
        this.msg = msg;
        this.data = data;
    }

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        private String nickname;
        private String user_id;
        private String ukey;
        private String headimg;

        public DataBean() {
        }

        public DataBean(String tel, String nickname, String user_id, String ukey, String headimg) {
            this.tel = tel;
            this.nickname = nickname;
            this.user_id = user_id;
            this.ukey = ukey;
            this.headimg = headimg;
        }

        public String getTel() {
            return tel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUkey() {
            return ukey;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
