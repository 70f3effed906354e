/*
 * Receives WeChat's callback intent and lets the SDK's handleIntent dispatch it to onReq or
 * onResp. A successful auth answer starts two OkHttp GETs in a row, each started from the previous
 * one's callback. Both requests and their callbacks run off the main thread, so every exit goes
 * through loginFailed or finishOnUiThread, which post finish() back to the UI thread. The activity
 * finishes on every path; on success it first stores the profile in BaseApplication.
 */
package com.gtfuhua.siweidaotugongju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.bean.WxMessageBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.utils.AppConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat calls <application id>.wxapi.WXEntryActivity with its answer to LoginActivity's SendAuth
 * request. The auth code is swapped for a token (WX_GET_TOKEN), the token for the user profile
 * (WX_GET_MESSAGE), and the profile is handed to BaseApplication.setWxMessageBean, where
 * LoginActivity.onResume picks it up and signs in.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Carries both requests to WeChat's servers.
     */
    static OkHttpClient client = new OkHttpClient();

    /**
     * Set in onCreate; onNewIntent reuses it for later callbacks to the same instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wxentry);
        api = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, false);
        // handleIntent returns false when the SDK cannot parse the intent; closing then avoids an
        // empty screen that no callback would follow.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback when an existing instance is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests started from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only auth answers go on; any other response type closes the screen without a toast.
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The type check above makes this cast hold. The activity stays open here and
                // closes from the HTTP callbacks once the exchange ends.
                getAccessToken(((SendAuth.Resp) baseResp).code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showShortToast("已取消登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showShortToast("已拒绝授权");
                finish();
                break;
            default:
                ToastUtils.showShortToast("登录失败");
                finish();
                break;
        }
    }

    // 用code换取access_token和openid
    private void getAccessToken(String code) {
        // The one-time code from the auth answer, the app id and the secret go in the query;
        // grant_type=authorization_code selects the code-for-token exchange.
        String url = Constants.WX_GET_TOKEN + "?appid=" + AppConstants.WX_APP_ID
                + "&secret=" + AppConstants.WX_APP_SECRET
                + "&code=" + code
                + "&grant_type=authorization_code";
        get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error ends the sign-in. This runs on an OkHttp thread, which is why it
                // calls loginFailed rather than finish().
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body can be read only once. optString gives an empty string for a
                    // missing key, so an error reply without access_token or openid fails the
                    // check below, and a body that is not JSON throws into the catch.
                    JSONObject json = new JSONObject(response.body().string());
                    String accessToken = json.optString("access_token");
                    String openid = json.optString("openid");
                    if (Utils.isEmpty(accessToken) || Utils.isEmpty(openid)) {
                        loginFailed();
                    } else {
                        // Starts the profile request from this background callback; nothing is
                        // shown between the two steps.
                        getUserMessage(accessToken, openid);
                    }
                } catch (Exception e) {
                    loginFailed();
                }
            }
        });
    }

    // 获取微信用户信息
    private void getUserMessage(String accessToken, String openid) {
        String url = Constants.WX_GET_MESSAGE + "?access_token=" + accessToken + "&openid=" + openid;
        get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Gson maps JSON keys onto the bean's field names; an empty body yields null,
                    // and malformed JSON throws into the catch.
                    WxMessageBean wxMessageBean = new Gson().fromJson(response.body().string(), WxMessageBean.class);
                    if (wxMessageBean == null || Utils.isEmpty(wxMessageBean.getOpenid())) {
                        loginFailed();
                    } else {
                        // Stored before finishing, so the screen resumed after this one finds the
                        // profile already set.
                        BaseApplication.newInstance().setWxMessageBean(wxMessageBean);
                        finishOnUiThread();
                    }
                } catch (Exception e) {
                    loginFailed();
                }
            }
        });
    }

    private void get(String url, Callback callback) {
        // enqueue returns at once and runs the callback on an OkHttp worker thread, which is why
        // the callbacks never call finish() directly.
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    /**
     * Shared end for every failed step of both requests: a toast, then finish on the UI thread.
     */
    private void loginFailed() {
        ToastUtils.showShortToast("登录失败");
        finishOnUiThread();
    }

    private void finishOnUiThread() {
        // Posts finish() to the main thread; when called from the UI thread, runOnUiThread runs it
        // at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
