/*
 * Static entry points the screens use for account deletion and feedback. Each method forwards its
 * arguments unchanged to the shared HttpUtils instance of the SDK and passes the caller's
 * BaseCallback along. Parsing, threading and error reporting are therefore whatever that SDK and
 * callback do. Nothing is checked, cached or kept here, so the class holds no state and the calls
 * can come in any order.
 */
package com.tallaria.siweidaotu.utils;

import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;

/**
 * The app's own server calls: account deletion and feedback, over the SDK's HttpUtils.
 */
public class HttpHelper {

    /** Deletes the phone account, confirmed by the SMS code issued for it. */
    public static void loginOut(String phone, String smsCode, String smsKey, BaseCallback<ResultBean> callback) {
        // No validation happens before the call: empty or null arguments reach the SDK exactly as
        // given.
        HttpUtils.getInstance().deleteUser(phone, smsCode, smsKey, callback);
    }

    /** Deletes the WeChat account of this user. */
    public static void loginOutWeChat(String openid, String userId, String userKey, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().deleteWeChatUser(openid, userId, userKey, callback);
    }

    /** One page (from 1) of the user's feedback, newest first. */
    public static void getFeedbackList(int page, int limit, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        // The callback receives a ListResultBean of ServiceItemBean, the same item type that
        // getFeedbackDetail delivers singly.
        HttpUtils.getInstance().getFeedbackList(page, limit, callback);
    }

    /** Sends new feedback; imgUrls is a comma-separated list of image addresses. */
    public static void addFeedback(String title, String content, String type, String imgUrls, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().addFeedback(title, content, type, imgUrls, callback);
    }

    /** One feedback item with its replies. */
    public static void getFeedbackDetail(int serviceId, BaseCallback<ServiceItemBean> callback) {
        HttpUtils.getInstance().getFeedbackDetail(serviceId, callback);
    }

    /** Adds the user's reply to a feedback item. */
    public static void addReply(int serviceId, String content, String imgUrls, BaseCallback<ResultBean> callback) {
        HttpUtils.getInstance().addReply(serviceId, content, imgUrls, callback);
    }
}
