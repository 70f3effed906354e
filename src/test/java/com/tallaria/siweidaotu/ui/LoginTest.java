/*
 * Drives the sign-in screen under Robolectric through AppDriver, covering phone number plus SMS
 * code, the agreement text and box, and WeChat sign-in. Before every test, fetchAppData posts the
 * update request and idles, so the stored app data exists before any screen or switchOn reads it.
 * Sign-in results are read back from the SpUtils keys is_login, login_type, nick_name and open_id.
 * The WeChat test swaps WXEntryActivity's static client for an OkHttpClient whose interceptor
 * answers both requests. A finally block restores the real client. The helpers type, text and span
 * reach views and spans by id or by text offset.
 */
package com.tallaria.siweidaotu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtfuhua.siweidaotugongju.wxapi.WXEntryActivity;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.LoginActivity;
import com.tallaria.siweidaotu.ui.fragments.SettingFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1: sign-in by phone and SMS code, the agreement, and sign-in by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Eleven digits. The mistakes test types the first ten of them to get the malformed-number
     * refusal.
     */
    private static final String PHONE = "13800138000";

    /**
     * JUnit builds a new instance for every test, so each test gets its own driver for taps,
     * idling and the activities it starts.
     */
    private final AppDriver driver = new AppDriver();

    /** The app data the start fetches (switches, plans, config). */
    @Before
    public void fetchAppData() {
        // The callback ignores the answer because the app stores the update itself. The idle that
        // follows lets that storing finish before switchOn or any screen reads it.
        HttpUtils.getInstance().postUpdate(new Ignore<UpdateBean>());
        driver.idle();
    }

    @Test
    public void phoneLoginFromMineTab() {
        // A bare FragmentActivity hosts SettingFragment on its own, so the sign-in entry can be
        // reached without the home screen. commitNow attaches the fragment before the next line
        // runs.
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        home.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SettingFragment()).commitNow();
        driver.idle();
        assertEquals("未登录", text(home.get(), R.id.nickNameText));

        // The tap starts LoginActivity. Pausing home mirrors it going to the background, so the
        // later resume makes the fragment reread the sign-in state. driver.next() hands back the
        // activity the tap started.
        driver.tap(home.get(), R.id.nickNameText);
        home.pause();
        LoginActivity login = driver.next();
        type(login, R.id.phoneEdit, PHONE);
        driver.tap(login, R.id.yzmBtn);
        // HttpUtils keeps the last code sent per number, so this only returns a code after the
        // yzmBtn tap above has sent one.
        type(login, R.id.yzmEdit, HttpUtils.getInstance().getLastSmsCode(PHONE));
        // The box is ticked before loginBtn. Otherwise the agreement toast appears instead of a
        // sign-in, as the mistakes test shows.
        driver.tap(login, R.id.agreeCheckBox);
        driver.tap(login, R.id.loginBtn);

        assertTrue(login.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("is_login"));
        // Phone sign-in stores login_type 0. The WeChat test expects 1.
        assertEquals(0, SpUtils.getInstance().getInt("login_type"));
        // Resuming lets SettingFragment refresh. The idle runs any posted work before the texts
        // are read.
        home.resume();
        driver.idle();
        assertEquals(PHONE, text(home.get(), R.id.nickNameText));
        assertEquals("普通用户", text(home.get(), R.id.loginTipText));
    }

    @Test
    public void mistakesAreShownAndNothingSignsIn() {
        LoginActivity login = driver.start(LoginActivity.class, new Intent());

        // A malformed phone number gets no code.
        type(login, R.id.phoneEdit, "1380013800");
        driver.tap(login, R.id.yzmBtn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A null here shows that no code was sent for the ten-digit number, not just that a toast
        // appeared.
        assertNull(HttpUtils.getInstance().getLastSmsCode("1380013800"));

        type(login, R.id.phoneEdit, PHONE);
        driver.tap(login, R.id.yzmBtn);
        String code = HttpUtils.getInstance().getLastSmsCode(PHONE);
        assertNotNull(code);

        // The box is ticked now, so the next two refusals come from the code alone.
        driver.tap(login, R.id.agreeCheckBox);
        driver.tap(login, R.id.loginBtn);
        assertEquals("验证码不可以为空", ShadowToast.getTextOfLatestToast());

        // Picks a code that cannot match the real one. If the real code is 000000, 000001 is
        // typed, otherwise 000000.
        type(login, R.id.yzmEdit, code.equals("000000") ? "000001" : "000000");
        driver.tap(login, R.id.loginBtn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The right code with the agreement box left unticked.
        type(login, R.id.yzmEdit, code);
        // This second tap unticks the box, leaving the agreement as the only thing wrong.
        driver.tap(login, R.id.agreeCheckBox);
        driver.tap(login, R.id.loginBtn);
        assertEquals("请同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());

        // After all four refusals, nothing is stored and the screen stays open.
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementTextTicksTheBoxAndOpensThePages() {
        LoginActivity login = driver.start(LoginActivity.class, new Intent());
        TextView tip = login.findViewById(R.id.loginTipText);
        Spanned text = (Spanned) tip.getText();
        CheckBox agree = login.findViewById(R.id.agreeCheckBox);

        // The span covering offset 0 is the one that ticks the box. This relies on the tip text
        // starting with that span.
        span(text, 0).onClick(tip);
        assertTrue(agree.isChecked());

        // Each page's span is found at the offset of its bracketed title in the tip text. span
        // takes the first ClickableSpan covering that one character.
        span(text, text.toString().indexOf("《隐私政策》")).onClick(tip);
        // nextStartedIntent returns the intent the click started. Its title extra tells which page
        // CommonWebActivity is asked to show.
        Intent page = driver.nextStartedIntent();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        span(text, text.toString().indexOf("《用户协议》")).onClick(tip);
        assertEquals("用户协议", driver.nextStartedIntent().getStringExtra("title"));
    }

    @Test
    public void weChatLoginGoesThroughWXEntryActivity() throws Exception {
        // The switch is turned on before the activity is built, because the screen reads it during
        // setup. With it on, loginSwitchText shows and loginBtn takes the WeChat path, as the
        // toasts below show.
        switchOn("M3742823");
        // The activity is built through a controller rather than driver.start so the test can
        // pause and resume it around the WeChat round trip.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        driver.idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginSwitchText).getVisibility());

        driver.tap(login, R.id.loginBtn);
        assertEquals("请同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());
        driver.tap(login, R.id.agreeCheckBox);
        driver.tap(login, R.id.loginBtn);
        // No WeChat app is installed under Robolectric, so the request is refused. The test then
        // plays WeChat's answer by starting WXEntryActivity itself.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        controller.pause();

        // What WeChat would answer once installed; the test plays WeChat's servers.
        List<String> asked = new ArrayList<>();
        // client is a static field, so get(null) and set(null, …) read and write it without an
        // instance.
        Field client = WXEntryActivity.class.getDeclaredField("client");
        client.setAccessible(true);
        Object realClient = client.get(null);
        client.set(null, weChatServers(asked));
        try {
            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            // A cancelled answer must close the entry screen without any request to WeChat's
            // servers, so asked stays empty.
            WXEntryActivity entry = driver.start(WXEntryActivity.class, weChatAnswer(cancelled));
            assertTrue(entry.isFinishing());
            assertTrue(asked.isEmpty());

            SendAuth.Resp ok = new SendAuth.Resp();
            ok.errCode = BaseResp.ErrCode.ERR_OK;
            ok.code = "AUTHCODE7";
            ok.state = "diandi_wx_login";
            entry = driver.start(WXEntryActivity.class, weChatAnswer(ok));
            // Idles for up to 50 rounds until the entry screen finishes, giving the token and
            // profile requests time to complete. The bound keeps a stuck flow from hanging the
            // run.
            for (int i = 0; i < 50 && !entry.isFinishing(); i++) {
                driver.idle();
            }
        } finally {
            client.set(null, realClient);
        }
        // The first request trades the code for a token. The second asks for the profile with the
        // token and openid taken from the first answer.
        assertEquals(2, asked.size());
        assertTrue(asked.get(0).startsWith(Constants.WX_GET_TOKEN + "?"));
        assertTrue(asked.get(0).contains("code=AUTHCODE7"));
        assertEquals(Constants.WX_GET_MESSAGE + "?access_token=TOKEN42&openid=OPENID9", asked.get(1));
        assertEquals("OPENID9", BaseApplication.newInstance().getWxMessageBean().getOpenid());

        // On resume, LoginActivity picks up the stored WeChat profile, signs in with login_type 1
        // and finishes. The nickname and openid come from the profile JSON that weChatServers
        // returns.
        controller.resume();
        driver.idle();
        assertTrue(login.isFinishing());
        assertTrue(SpUtils.getInstance().getBoolean("is_login"));
        assertEquals(1, SpUtils.getInstance().getInt("login_type"));
        assertEquals("小明", SpUtils.getInstance().getString("nick_name"));
        assertEquals("OPENID9", SpUtils.getInstance().getString("open_id"));
    }

    /** Answers the token and profile requests with WeChat's JSON; no request leaves the process. */
    private static OkHttpClient weChatServers(List<String> asked) {
        // The interceptor builds each response itself and never calls chain.proceed, so no request
        // goes out. Every URL is appended to asked in order.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            asked.add(url);
            // URLs starting with the token address get the token JSON. Every other URL gets the
            // profile JSON. TOKEN42 and OPENID9 are the values the test asserts later.
            String json = url.startsWith(Constants.WX_GET_TOKEN)
                    ? "{\"access_token\":\"TOKEN42\",\"expires_in\":7200,\"openid\":\"OPENID9\",\"scope\":\"snsapi_userinfo\"}"
                    : "{\"openid\":\"OPENID9\",\"nickname\":\"小明\",\"sex\":1,\"headimgurl\":\"\"}";
            // OkHttp's Response.Builder refuses to build without a request, protocol, code and
            // message, so all four are set.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        }).build();
    }

    /** The intent WeChat starts <application id>.wxapi.WXEntryActivity with. */
    static Intent weChatAnswer(BaseResp resp) {
        // toBundle writes the response fields into extras in the form the WXEntryActivity reads
        // them back.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // content, sdkVersion and pkg go into the intent and into the last extra's call, so the
        // two uses must stay in step.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        String pkg = "com.tencent.mm";
        // SendAuth answers go to WXEntryActivity. Any other response type goes to
        // WXPayEntryActivity.
        return new Intent(RuntimeEnvironment.getApplication(), resp instanceof SendAuth.Resp
                ? WXEntryActivity.class : com.gtfuhua.siweidaotugongju.wxapi.WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, pkg));
    }

    /** Turns a remote switch on in the stored app data, as the server would. */
    static void switchOn(String code) {
        // Reads the update that fetchAppData stored, so this must run after that setup step.
        UpdateBean update = DataSaveUtils.getInstance().getUpdate();
        List<Swt> swt = new ArrayList<>();
        for (Swt s : update.getSwt()) {
            // Only the switch whose code matches gets val1 = 1. Every other switch keeps its
            // stored val1.
            swt.add(new Swt(s.getCode(), s.getCode().equals(code) ? 1 : s.getVal1()));
        }
        // Saves a new UpdateBean with the rewritten switch list and the same vip, gds and config
        // lists.
        DataSaveUtils.getInstance().saveAppData(new UpdateBean(true, swt, update.getVip(), update.getGds(), update.getConfig()));
    }

    private static ClickableSpan span(Spanned text, int at) {
        // Returns the first ClickableSpan overlapping the one character at offset at.
        return text.getSpans(at, at + 1, ClickableSpan.class)[0];
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, just as typing would.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A callback for a request whose answer the app itself stores. */
    static class Ignore<T> extends BaseCallback<T> {
        /**
         * All four hooks are empty because the result is read from what the app stores, not from
         * this callback.
         */
        @Override
        public void onRequestBefore() {
        }

        @Override
        public void onFailure(Request request, Exception e) {
        }

        @Override
        public void onSuccess(Response response, T t) {
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
        }
    }
}
