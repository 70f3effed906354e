/*
 * Drives a login screen that signs the user in either by phone number plus SMS verification code
 * or by WeChat authorization, with the starting mode chosen by a remote switch in initData and
 * changeable by the user. Clicks go through onClick to loginPhone, loginWeChat or onCode. The
 * phone path posts to the server directly, while the WeChat path only sends an auth request and
 * finishes in onResume, which reads the WxMessageBean held by BaseApplication and calls
 * getWeChatLogin. Both success paths persist login state in SpUtils, store credentials through
 * Utils.setLoginInfo, then call getUpdateInfo, which refreshes cached update and vip data and
 * always closes the screen.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.bean.WxMessageBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.databinding.ActivityLoginBinding;
import com.tallaria.siweidaotu.ui.viewModel.LoginViewModel;
import com.tallaria.siweidaotu.utils.MyCountDownTimerUtils;
import com.tallaria.siweidaotu.utils.PhoneUtil;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Registered with ARouter under this path so other screens can open it by path rather than by
 * class reference.
 */
@Route(path = "/login/act")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * Created on the first successful code send and reused for later sends; cancelled and cleared
     * in onDestroy so it stops driving yzmBtn once the screen is gone.
     */
    private MyCountDownTimerUtils countDownTimerUtils;
    /**
     * Set from the code-request response in onCode and sent by loginPhone next to the typed code,
     * so it is still null if no send has succeeded. A local variable in loginPhone shadows this
     * name, which is why that call uses this.code.
     */
    private String code;
    /**
     * Also written to login_type in SpUtils on success, and onResume only attempts a WeChat login
     * while this is 1.
     */
    private int loginType = 0;      // 0手机登录   1、微信登录
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int initVariableId() {
        // data binding variable id
        return BR.model;
    }

    @Override
    protected void initData() {
        // When the switch is on, the screen opens in WeChat mode with the text switch visible;
        // when off, it opens in phone mode with both switch views hidden, so the user has no way
        // to change mode.
        if ((Constants.isOpenBySwt("M3742823"))){
            viewModel.loginIsWechat.set(true);
            loginType = 1;
            binding.loginSwitchText.setVisibility(View.VISIBLE);
            binding.loginSwitchImg.setVisibility(View.GONE);
        }else{
            viewModel.loginIsWechat.set(false);
            loginType = 0;
            binding.loginSwitchText.setVisibility(View.GONE);
            binding.loginSwitchImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColor(R.color.white)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        // Makes this activity the click handler for the layout views, which is how onClick
        // receives backBtn, loginBtn, yzmBtn and the two switch views.
        binding.setMyClick(this);
        // Must run after binding is ready because it reads the current text of loginTipText to
        // find where the link ranges are.
        setAgreeText();
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    protected LoginViewModel initViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat authorization result is not delivered to this screen; it is read from
        // BaseApplication each time the screen resumes while the user is not logged in and WeChat
        // mode is active, and the login starts with a retry count of 0.
        if (!SpUtils.getInstance().getBoolean("is_login") && loginType == 1){
            WxMessageBean wxMessageBean = BaseApplication.newInstance().getWxMessageBean();
            // Null means no authorization result is available, for example on the first resume
            // before loginWeChat was ever tapped.
            if (wxMessageBean != null){
                getWeChatLogin(wxMessageBean , 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null){
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                this.finish();
                break;
            case R.id.loginSwitchText:
            case R.id.loginSwitchImg:
                // Flips the mode; the image switch is shown only in phone mode, and the consent
                // box is cleared so the user must agree again after every switch.
                viewModel.loginIsWechat.set(!viewModel.loginIsWechat.get());
                binding.loginSwitchImg.setVisibility(viewModel.loginIsWechat.get() ? View.GONE : View.VISIBLE);
                binding.agreeCheckBox.setChecked(false);
                break;
            case R.id.loginBtn:
                // loginType is refreshed from the current mode at tap time because both the value
                // saved on success and the check in onResume read this field.
                loginType = viewModel.loginIsWechat.get() ? 1 : 0;
                if (viewModel.loginIsWechat.get()){
                    loginWeChat();
                }else{
                    loginPhone();
                }
                break;
            case R.id.yzmBtn:
                // A code is requested only for a non-empty number that PhoneUtil.isPhone accepts;
                // otherwise a toast names the check that failed.
                String phone = binding.phoneEdit.getText().toString().trim();
                if (Utils.isEmpty(phone)){
                    Toast.makeText(this , "手机号不可以为空" , Toast.LENGTH_SHORT).show();
                }else{
                    if (PhoneUtil.isPhone(phone)){
                        onCode(binding.phoneEdit.getText().toString().trim());
                    }else{
                        Toast.makeText(this , "请输入正确的手机号" , Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    // 微信登录
    private void loginWeChat(){
        // Consent is checked before the install check, so an unchecked box is reported first. No
        // server call happens here; the request only asks the WeChat app for authorization, and
        // the result is picked up later in onResume.
        if (!binding.agreeCheckBox.isChecked()){
            ToastUtils.showShortToast("请同意用户协议以及隐私政策");
            return ;
        }
        if (!isWXAppInstalledAndSupported()){
            ToastUtils.showShortToast("您还未安装微信客户端");
            return ;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        // The shared API handle on BaseApplication is created on first use and reused by later
        // requests.
        if (BaseApplication.mWxApi == null){
            registerWx();
        }
        BaseApplication.mWxApi.sendReq(req);
    }

    //----------------------------------------------微信登录方法----------------------------------------
    private boolean isWXAppInstalledAndSupported() {
        // A separate API instance is created just to query install status and is not kept.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("");
        return api.isWXAppInstalled() && api.isWXAppInstalled();
    }
    public void registerWx() {
        // Stores the handle in the static BaseApplication field so loginWeChat and later calls
        // share one instance.
        BaseApplication.mWxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "", true);
        BaseApplication.mWxApi.registerApp("");
    }
    //-------------------------------------------------------------------------------------------------

    // 手机号登录
    private void loginPhone() {
        String phone = binding.phoneEdit.getText().toString().trim();
        String code = binding.yzmEdit.getText().toString().trim();
        // Checks run in the order empty number, empty code, number format, consent, so only the
        // first failing one is reported and no request is sent.
        if (Utils.isEmpty(phone)){
            Toast.makeText(this , "手机号不可以为空" , Toast.LENGTH_SHORT).show();
        }else if (Utils.isEmpty(code)){
            Toast.makeText(this , "验证码不可以为空" , Toast.LENGTH_SHORT).show();
        }else if(!PhoneUtil.isPhone(phone)){
            Toast.makeText(this , "请输入正确的手机号" , Toast.LENGTH_SHORT).show();
        }else{
            if (!binding.agreeCheckBox.isChecked()) {
                Toast.makeText(this, "请同意用户协议以及隐私政策", Toast.LENGTH_SHORT).show();
            }else{
                // Sends the typed number, the typed code and the code field saved by onCode; a
                // failed or errored request toasts the exception message.
                HttpUtils.getInstance().userCodeLogin(phone, code, this.code, new BaseCallback<LoginInfoBean>() {
                    @Override
                    public void onRequestBefore() {

                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                    @Override
                    public void onSuccess(Response response, LoginInfoBean loginInfoBean) {
                        // On success the login flag, mode, phone and nickname are persisted and
                        // the user id, key and avatar go to Utils.setLoginInfo before
                        // getUpdateInfo closes the screen; a rejected login shows the server
                        // message and keeps the screen open.
                        if (loginInfoBean.isIssucc()){
                            SpUtils.getInstance().putBoolean("is_login" , true);
                            SpUtils.getInstance().putInt("login_type" , loginType);
                            SpUtils.getInstance().putString("login_phone" , loginInfoBean.getData().getTel());
                            SpUtils.getInstance().putString("nick_name" , loginInfoBean.getData().getNickname());
                            Utils.setLoginInfo(loginInfoBean.getData().getUser_id() , loginInfoBean.getData().getUkey() , loginInfoBean.getData().getHeadimg());
                            ToastUtils.showShortToast("登录成功");
                            getUpdateInfo();
                        }else{
                            Toast.makeText(LoginActivity.this , loginInfoBean.getMsg() , Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
            }
        }
    }

    // 获取验证码
    public void onCode(String phone){
        // On success the returned code is stored in the code field and the countdown starts; a
        // failed request, an error or a rejected send only toasts and does not start the
        // countdown.
        HttpUtils.getInstance().getVarCode(phone , "STP_143624" , "", new BaseCallback<DataResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showLongToast("验证码发送失败");
            }

            @Override
            public void onSuccess(Response response, DataResultBean dataResultBean) {
                if (dataResultBean.getIssucc()){
                    code = dataResultBean.getCode();
                    ToastUtils.showLongToast("验证码发送成功");
                    startTimeDown();
                }else{
                    ToastUtils.showLongToast(dataResultBean.getMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                ToastUtils.showLongToast("验证码发送失败");
            }
        });
    }

    // 开始倒计时
    private void startTimeDown() {
        // The timer is built once over yzmBtn, passing 60000 and 1000, and is started again on
        // each later successful send.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new MyCountDownTimerUtils(binding.yzmBtn, 60000, 1000,0);
        }
        countDownTimerUtils.start();
    }


    /**
     * Turns the consent sentence into four clickable ranges: the text before the agreement title
     * and the text between the two titles toggle the checkbox, and each six-character bracketed
     * title opens the web screen with its own title and page. Ranges come from indexOf on the
     * current text, so the layout string must contain both titles with the agreement title first.
     * For a text where the agreement title starts at 5 and the privacy title at 14, the ranges are
     * 0–5, 5–11, 11–14 and 14–20, and anything after 20 stays plain.
     */
    private void setAgreeText(){
        String text = binding.loginTipText.getText().toString();
        int agreementStart = text.indexOf("《用户协议》");
        int privacyStart = text.indexOf("《隐私政策》");
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        ClickableSpan agreementLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/common/web/act")
                        .withString("title","用户协议")
                        .withString("url","http://docs.example/h5/help/detail-375-2002-思维导图工具.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // All four clickable spans use the paint's link color without an underline, so
                // they draw the same way.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyLinkSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/common/web/act")
                        .withString("title","隐私政策")
                        .withString("url","http://docs.example/h5/help/detail-375-2003-思维导图工具.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan toggleBeforeSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the plain text around the titles flips the consent box, so the whole
                // sentence acts as the checkbox label.
                binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan toggleBetweenSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        style.setSpan(toggleBeforeSpan , 0 , agreementStart , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(agreementLinkSpan , agreementStart , agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(toggleBetweenSpan , agreementStart + 6 , privacyStart , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyLinkSpan , privacyStart , privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.loginTipText.setText(style);
        // Bold and color spans reuse the ranges of the clickable spans: both titles are bold, and
        // the colors are black outside the titles and blue on them.
        StyleSpan userAgreement = new StyleSpan(Typeface.BOLD);
        StyleSpan privacyPolicy = new StyleSpan(Typeface.BOLD);
        style.setSpan(userAgreement , agreementStart , agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyPolicy , privacyStart , privacyStart + 6 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF000000"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF0E82F6"));
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#FF000000"));
        ForegroundColorSpan span4 = new ForegroundColorSpan(Color.parseColor("#FF0E82F6"));
        style.setSpan(span1 , 0 , agreementStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span2 , agreementStart , agreementStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span3 , agreementStart + 6 , privacyStart , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span4 , privacyStart , privacyStart + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; the text is set again so
        // the newly added style spans show, and the transparent highlight hides the flash when a
        // range is tapped.
        binding.loginTipText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.loginTipText.setText(style);
        binding.loginTipText.setHighlightColor(Color.parseColor("#00000000"));
    }

    // 登录成功后获取更新及会员信息，然后关闭页面
    private void getUpdateInfo(){
        // Every outcome ends in finish(), so the screen closes after login whether or not this
        // refresh works; only a successful response reloads Constants.updateBean and Constants.vip
        // from DataSaveUtils.
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                finish();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null){
                    if (updateBean.getIssucc()){
                        Constants.updateBean = DataSaveUtils.getInstance().getUpdate();
                        Constants.vip = DataSaveUtils.getInstance().getVip();
                    }
                }
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                finish();
            }
        });
    }

    /**
     * count is a retry counter: when the server reports a failed login, the method calls itself
     * with count + 1 while count is at most 3, so starting from 0 up to five requests go out. A
     * network failure or error only toasts and does not retry, and nothing is sent when no network
     * is available.
     */
    private void getWeChatLogin(WxMessageBean wxMessage , int count){
        if (Utils.isNetworkAvailable(this)){
            HttpUtils.getInstance().wechatLogin(wxMessage.getOpenid(), wxMessage.getNickname(), wxMessage.getSex() + "",
                    wxMessage.getHeadimgurl(), new BaseCallback<LoginInfoBean>() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            ToastUtils.showShortToast("登录失败");
                        }

                        @Override
                        public void onSuccess(Response response, LoginInfoBean loginInfoBean) {
                            Log.i("tag", "登录:" + loginInfoBean.isIssucc());
                            if (loginInfoBean.isIssucc()){
                                SpUtils.getInstance().putBoolean("is_login" , true);
                                SpUtils.getInstance().putInt("login_type" , loginType);
                                // Unlike the phone path, this path stores the nickname and open id
                                // from the WeChat bean and passes the WeChat avatar URL to
                                // setLoginInfo instead of the server's data.
                                SpUtils.getInstance().putString("nick_name" ,wxMessage.getNickname());
                                SpUtils.getInstance().putString("open_id", wxMessage.getOpenid());
                                Utils.setLoginInfo(loginInfoBean.getData().getUser_id() , loginInfoBean.getData().getUkey() , wxMessage.getHeadimgurl());
                                ToastUtils.showLongToast("登录成功");
                                getUpdateInfo();
                            }else{
                                if (count <= 3){
                                    getWeChatLogin(wxMessage , count + 1);
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            ToastUtils.showShortToast("登录失败");
                        }
                    });
        }
    }
}
