/**
 * Stand-in for the app maker's client SDK HTTP client and its server (com.gtdev5.geetolsdk.mylibrary,
 * not served by any registry). The server is played in process, with no network: every call calls
 * onRequestBefore, then posts onSuccess to the main looper with a 200 response for
 * "http://localhost/<endpoint>". Registration and app data succeed with no feature switch on and
 * the user not a member (only a test's setMember(true) changes that); the version check finds
 * nothing newer. Only a test's setEmptyAnswer makes an endpoint answer with no result. Sign-in
 * accepts only the SMS code this class issued to that phone under that key (the code is "sent" to
 * the log, tag "HttpUtils"). Orders are created, but nothing here or in the payment stand-ins ever
 * pays them. Feedback is kept in SpUtils as JSON. The config names an image
 * store (endpoint IMAGE_ENDPOINT, bucket IMAGE_BUCKET) for feedback pictures; the app keeps that
 * store in its own files, since no image server can be reached.
 */
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ConfigBean;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GsonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.MD5Tools;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {
    private static final String TAG = "HttpUtils";
    private static final String KEY_FEEDBACK = "feedback_store";
    private static final String WX_APP_ID = "wx5a3c1e9f7b2d4086";
    private static final String WX_PARTNER_ID = "1600000001";
    private static final String CONTRACT_NUM = "800012345";
    private static final String SHARE_URL = "http://app.example/h5/share.html";
    private static final String IMAGE_ENDPOINT = "oss.example";
    private static final String IMAGE_BUCKET = "feedback-img";
    /**
     * Every switch code the app reads (the last is AdCode.getAdSwtCode()); all are off.
     */
    private static final String[] SWITCH_CODES = {"S3733683", "S3734751", "M3742823", "M3742821", "YOUR_AD_SWITCH_CODE"};

    private static HttpUtils instance;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    /**
     * Per phone: the last SMS code issued and the key it was issued under.
     */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private boolean member = false;
    private String memberTime = "";
    private GetNewBean newVersion = new GetNewBean(false, "", "", "");
    private String emptyEndpoint;

    private HttpUtils() {
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * For tests only: the member state postUpdate reports from now on.
     */
    public synchronized void setMember(boolean member) {
        this.member = member;
        this.memberTime = member ? formatTime(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000) : "";
    }

    /**
     * For tests only: what the version check reports from now on.
     */
    public synchronized void setNewVersion(GetNewBean newVersion) {
        this.newVersion = newVersion;
    }

    /**
     * For tests only: calls to this endpoint (e.g. "register") answer with no result (null) from
     * now on; null ends that.
     */
    public synchronized void setEmptyAnswer(String endpoint) {
        this.emptyEndpoint = endpoint;
    }

    /**
     * The SMS code last "sent" to this phone, or null.
     */
    public synchronized String getLastSmsCode(String tel) {
        String[] issued = smsCodes.get(tel);
        return issued == null ? null : issued[0];
    }

    public void postRegister(BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        deliver("register", callback, new ResultBean(true, ""));
    }

    public void postUpdate(BaseCallback<UpdateBean> callback) {
        callback.onRequestBefore();
        List<Swt> swt = new ArrayList<>();
        for (String code : SWITCH_CODES) {
            swt.add(new Swt(code, 0));
        }
        Vip vip;
        synchronized (this) {
            vip = member ? new Vip(false, memberTime) : new Vip(true, "");
        }
        UpdateBean updateBean = new UpdateBean(true, swt, vip, plans(),
                new ConfigBean(WX_APP_ID, CONTRACT_NUM, SHARE_URL, new AliOssBean(IMAGE_ENDPOINT, IMAGE_BUCKET)));
        DataSaveUtils.getInstance().saveAppData(updateBean);
        deliver("update", callback, updateBean);
    }

    public void postNews(BaseCallback<GetNewBean> callback) {
        callback.onRequestBefore();
        GetNewBean bean;
        synchronized (this) {
            bean = newVersion;
        }
        deliver("news", callback, bean);
    }

    public void getVarCode(String tel, String tplId, String extra, BaseCallback<DataResultBean> callback) {
        callback.onRequestBefore();
        String smsCode = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String key = randomHex(16);
        synchronized (this) {
            smsCodes.put(tel, new String[]{smsCode, key});
        }
        Log.i(TAG, "SMS code for " + tel + ": " + smsCode);
        deliver("sms", callback, new DataResultBean(true, "", key));
    }

    public void userCodeLogin(String tel, String smsCode, String smsKey, BaseCallback<LoginInfoBean> callback) {
        callback.onRequestBefore();
        if (!checkSmsCode(tel, smsCode, smsKey)) {
            deliver("login", callback, new LoginInfoBean(false, "验证码错误", null));
            return;
        }
        String userId = userIdOf("tel:" + tel);
        String nickname = "用户" + tel.substring(Math.max(0, tel.length() - 4));
        deliver("login", callback, new LoginInfoBean(true, "",
                new LoginInfoBean.DataBean(tel, nickname, userId, userKeyOf(userId), "")));
    }

    public void wechatLogin(String openid, String nickname, String sex, String headimgurl, BaseCallback<LoginInfoBean> callback) {
        callback.onRequestBefore();
        String userId = userIdOf("wx:" + openid);
        deliver("wechat_login", callback, new LoginInfoBean(true, "",
                new LoginInfoBean.DataBean("", nickname, userId, userKeyOf(userId), headimgurl)));
    }

    public void postOrder(int type, int gid, int other, int pway, BaseCallback<ApliyBean> callback) {
        callback.onRequestBefore();
        Gds plan = findPlan(gid);
        if (plan == null) {
            deliver("order", callback, new ApliyBean(false, "商品不存在", null));
            return;
        }
        String orderInfo = "out_trade_no=" + newOrderNo() + "&total_amount=" + plan.getPrice()
                + "&subject=" + plan.getName();
        deliver("order", callback, new ApliyBean(true, "", orderInfo));
    }

    public void PostOdOrder(int type, int gid, int other, int pway, BaseCallback<OdResultBean> callback) {
        callback.onRequestBefore();
        if (findPlan(gid) == null) {
            deliver("od_order", callback, new OdResultBean(false, "商品不存在"));
            return;
        }
        String prepayId = "wx" + newOrderNo();
        String nonce = randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String packageValue = "Sign=WXPay";
        String sign = MD5Tools.MD5("appid=" + WX_APP_ID + "&noncestr=" + nonce + "&package=" + packageValue
                + "&partnerid=" + WX_PARTNER_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp)
                .toUpperCase(Locale.US);
        deliver("od_order", callback, new OdResultBean(WX_APP_ID, WX_PARTNER_ID, prepayId, nonce, timestamp,
                packageValue, sign));
    }

    /**
     * Deletes the phone account; needs the SMS code issued to that phone under that key. The
     * account's membership goes with it.
     */
    public void deleteUser(String tel, String smsCode, String smsKey, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        if (!checkSmsCode(tel, smsCode, smsKey)) {
            deliver("delete_user", callback, new ResultBean(false, "验证码错误"));
            return;
        }
        setMember(false);
        deliver("delete_user", callback, new ResultBean(true, ""));
    }

    /**
     * Deletes the WeChat account; the user id and key must be the ones its sign-in gave out.
     */
    public void deleteWeChatUser(String openid, String userId, String userKey, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        String realId = userIdOf("wx:" + openid);
        if (!realId.equals(userId) || !userKeyOf(realId).equals(userKey)) {
            deliver("delete_wechat_user", callback, new ResultBean(false, "用户信息错误"));
            return;
        }
        setMember(false);
        deliver("delete_wechat_user", callback, new ResultBean(true, ""));
    }

    /**
     * One page (from 1) of the feedback sent, newest first.
     */
    public void getFeedbackList(int page, int limit, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        callback.onRequestBefore();
        List<ServiceItemBean> all = loadFeedback();
        int from = Math.min(Math.max(page - 1, 0) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        deliver("feedback_list", callback, new ListResultBean<>(new ArrayList<>(all.subList(from, to))));
    }

    /**
     * Stores new feedback with status 0. imgUrls is a comma-separated list of image urls.
     */
    public void addFeedback(String title, String content, String type, String imgUrls, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        synchronized (this) {
            List<ServiceItemBean> all = loadFeedback();
            int id = 1;
            for (ServiceItemBean item : all) {
                id = Math.max(id, item.getId() + 1);
            }
            all.add(0, new ServiceItemBean(id, type, title, content, formatTime(System.currentTimeMillis()), 0,
                    toImages(imgUrls), new ArrayList<ReplyBean>()));
            saveFeedback(all);
        }
        deliver("feedback_add", callback, new ResultBean(true, ""));
    }

    /**
     * The feedback item with its text, images and replies; an unknown id answers 404 through
     * onError.
     */
    public void getFeedbackDetail(int serviceId, BaseCallback<ServiceItemBean> callback) {
        callback.onRequestBefore();
        ServiceItemBean item = findFeedback(loadFeedback(), serviceId);
        if (item == null) {
            final Response response = response("feedback_detail", 404, "Not Found");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(response, 404, new Exception("反馈不存在"));
                }
            });
            return;
        }
        deliver("feedback_detail", callback, item);
    }

    /**
     * Adds the user's reply (type 1) under a feedback item.
     */
    public void addReply(int serviceId, String content, String imgUrls, BaseCallback<ResultBean> callback) {
        callback.onRequestBefore();
        boolean found;
        synchronized (this) {
            List<ServiceItemBean> all = loadFeedback();
            ServiceItemBean item = findFeedback(all, serviceId);
            found = item != null;
            if (found) {
                item.getReplies().add(new ReplyBean(1, content, formatTime(System.currentTimeMillis()), toImages(imgUrls)));
                saveFeedback(all);
            }
        }
        deliver("feedback_reply", callback, found ? new ResultBean(true, "") : new ResultBean(false, "反馈不存在"));
    }

    private <T> void deliver(String endpoint, final BaseCallback<T> callback, final T bean) {
        final Response response = response(endpoint, 200, "OK");
        final boolean empty;
        synchronized (this) {
            empty = endpoint.equals(emptyEndpoint);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response, empty ? null : bean);
            }
        });
    }

    private Response response(String endpoint, int code, String message) {
        Request request = new Request.Builder().url("http://localhost/" + endpoint).build();
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(message)
                .build();
    }

    private List<Gds> plans() {
        List<Gds> gds = new ArrayList<>();
        gds.add(new Gds(1001, "永久会员", "198", "398", "1,2"));
        gds.add(new Gds(1002, "三个月会员", "68", "128", "1,2"));
        gds.add(new Gds(1003, "一个月会员", "30", "58", "1,2"));
        return gds;
    }

    private Gds findPlan(int gid) {
        for (Gds plan : plans()) {
            if (plan.getGid() == gid) {
                return plan;
            }
        }
        return null;
    }

    private synchronized boolean checkSmsCode(String tel, String smsCode, String smsKey) {
        String[] issued = smsCodes.get(tel);
        return issued != null && issued[0].equals(smsCode) && issued[1].equals(smsKey);
    }

    private String userIdOf(String account) {
        return String.valueOf(Long.parseLong(MD5Tools.MD5(account).substring(0, 8), 16));
    }

    private String userKeyOf(String userId) {
        return MD5Tools.MD5("ukey:" + userId);
    }

    private String newOrderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + randomHex(8);
    }

    private String randomHex(int length) {
        StringBuilder builder = new StringBuilder();
        while (builder.length() < length) {
            builder.append(Integer.toHexString(random.nextInt(16)));
        }
        return builder.toString();
    }

    private String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private List<ImageBean> toImages(String imgUrls) {
        List<ImageBean> images = new ArrayList<>();
        if (Utils.isNotEmpty(imgUrls)) {
            for (String url : imgUrls.split(",")) {
                if (url.trim().length() > 0) {
                    images.add(new ImageBean(url.trim()));
                }
            }
        }
        return images;
    }

    private List<ServiceItemBean> loadFeedback() {
        String json = SpUtils.getInstance().getString(KEY_FEEDBACK);
        List<ServiceItemBean> list = Utils.isEmpty(json) ? null : GsonUtils.getFromList(json, ServiceItemBean.class);
        return list == null ? new ArrayList<ServiceItemBean>() : list;
    }

    private void saveFeedback(List<ServiceItemBean> list) {
        SpUtils.getInstance().putString(KEY_FEEDBACK, gson.toJson(list));
    }

    private ServiceItemBean findFeedback(List<ServiceItemBean> list, int serviceId) {
        for (ServiceItemBean item : list) {
            if (item.getId() == serviceId) {
                return item;
            }
        }
        return null;
    }
}
