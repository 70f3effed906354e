/*
 * Drives the mine tab and the account screen through Robolectric and checks the toasts, started
 * intents, shown texts and stored login flags that result. Each test that needs a session first
 * signs in by phone through LoginActivity, then taps views through the shared AppDriver. Setup
 * posts the update request and idles before any screen opens. Teardown resets the member and
 * empty-answer switches on the HttpUtils singleton, so one test's server behaviour cannot reach
 * the next. Account deletion is exercised on both screens, for a phone login and for a WeChat
 * login.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.bean.WxMessageBean;
import com.tallaria.siweidaotu.ui.activities.AccountActivity;
import com.tallaria.siweidaotu.ui.activities.CommonWebActivity;
import com.tallaria.siweidaotu.ui.activities.LoginActivity;
import com.tallaria.siweidaotu.ui.activities.VipActivity;
import com.tallaria.siweidaotu.ui.fragments.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2 (the mine tab) and A3 (the account screen behind the login interceptor). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The number every phone sign-in types. The account screen and the mine tab must show it back,
     * and the deletion dialog only accepts this number.
     */
    private static final String PHONE = "13800138000";

    private final AppDriver driver = new AppDriver();

    @Before
    public void fetchAppData() {
        // Passes a callback from LoginTest whose result these tests never inspect, then idles so
        // the request has run before any screen reads app data.
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        driver.idle();
    }

    @After
    public void notAMember() {
        // Both switches live on the HttpUtils singleton and would outlive the test. Null turns the
        // empty answer off, which deleteWeChatAccountOnTheMineTab also relies on before its
        // successful deletion.
        HttpUtils.getInstance().setMember(false);
        HttpUtils.getInstance().setEmptyAnswer(null);
    }

    @Test
    public void accountScreenIsBehindLoginThenLogsOut() {
        // With no session, the route is diverted to LoginActivity. The second nextStartedIntent
        // must be null, so nothing else was started.
        ARouter.getInstance().build("/account/act").navigation();
        Intent started = driver.nextStartedIntent();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(driver.nextStartedIntent());

        signInByPhone();
        // After sign-in the same path reaches AccountActivity itself, which the driver returns as
        // the next activity.
        ARouter.getInstance().build("/account/act").navigation();
        AccountActivity account = driver.next();
        assertEquals("用户：" + PHONE, text(account, R.id.tv_login_user));

        driver.tap(account, R.id.yhxyBtn);
        assertEquals("用户协议", driver.nextStartedIntent().getStringExtra("title"));
        // Logging out must both finish the screen and clear is_login.
        driver.tap(account, R.id.tv_login_logout);
        assertTrue(account.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
    }

    @Test
    public void deletePhoneAccountOnTheAccountScreen() {
        signInByPhone();
        AccountActivity account = driver.start(AccountActivity.class, new Intent());

        // The title's right text opens the deletion sheet, and its cancelBtn leads on to the code
        // dialog.
        driver.tap(account, R.id.titleRightText);
        driver.tap(account, R.id.cancelBtn);           // "我要注销"
        Dialog codeDialog = driver.latestDialog();
        // A number other than the signed-in one is refused by toast when a code is requested.
        type(codeDialog, R.id.phoneEdit, "13900139000");
        driver.tap(account, R.id.yzmBtn);
        assertEquals("请输入本机已登录的手机号", ShadowToast.getTextOfLatestToast());
        type(codeDialog, R.id.phoneEdit, PHONE);
        driver.tap(account, R.id.yzmBtn);
        // The last SMS code HttpUtils holds for PHONE, read back so the test can type it. The
        // wrong code typed next is chosen so it always differs from this one.
        String code = HttpUtils.getInstance().getLastSmsCode(PHONE);

        // A wrong code is refused by the server and the account stays.
        type(codeDialog, R.id.codeEdit, code.equals("000000") ? "000001" : "000000");
        driver.tap(account, R.id.cancelBtn);           // "确认注销"
        driver.tap(account, R.id.cancelBtn);           // "我要注销" again
        // The refusal shows only after both confirmations, and is_login stays set.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(SpUtils.getInstance().getBoolean("is_login"));

        // The flow starts again from the title bar, and the dialog is fetched afresh before
        // typing.
        driver.tap(account, R.id.titleRightText);
        driver.tap(account, R.id.cancelBtn);
        codeDialog = driver.latestDialog();
        type(codeDialog, R.id.phoneEdit, PHONE);
        type(codeDialog, R.id.codeEdit, code);
        driver.tap(account, R.id.cancelBtn);
        driver.tap(account, R.id.cancelBtn);
        assertTrue(account.isFinishing());
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
        // Deletion also clears the stored phone to an empty string.
        assertEquals("", SpUtils.getInstance().getString("login_phone"));
    }

    @Test
    public void phoneAccountDeletedOnTheMineTabIsLoggedOutThoughRegisterFails() {
        signInByPhone();
        FragmentActivity home = mineTab().get();
        // Makes the register call answer empty. The assertions below check that the tab logs out
        // anyway after the deletion.
        HttpUtils.getInstance().setEmptyAnswer("register");
        driver.tap(home, R.id.cancellationBtn);
        driver.tap(home, R.id.cancelBtn);              // "我要注销"
        Dialog codeDialog = driver.latestDialog();
        type(codeDialog, R.id.phoneEdit, PHONE);
        driver.tap(home, R.id.yzmBtn);
        type(codeDialog, R.id.codeEdit, HttpUtils.getInstance().getLastSmsCode(PHONE));
        driver.tap(home, R.id.cancelBtn);              // "确认注销"
        driver.tap(home, R.id.cancelBtn);              // "我要注销" again
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
        assertEquals("未登录", text(home, R.id.nickNameText));
    }

    @Test
    public void mineTabLoggedOutOpensItsPages() {
        FragmentActivity home = mineTab().get();
        assertEquals("未登录", text(home, R.id.nickNameText));
        assertEquals("立即开通", text(home, R.id.openText));
        assertEquals("QQ:800012345", text(home, R.id.qqText));

        driver.tap(home, R.id.helpBtn);
        Intent page = driver.nextStartedIntent();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("使用帮助", page.getStringExtra("title"));
        driver.tap(home, R.id.agreementBtn);
        assertEquals("用户协议", driver.nextStartedIntent().getStringExtra("title"));
        driver.tap(home, R.id.policyBtn);
        assertEquals("隐私政策", driver.nextStartedIntent().getStringExtra("title"));
        driver.tap(home, R.id.openText);
        assertEquals(VipActivity.class.getName(), driver.nextStartedIntent().getComponent().getClassName());
        driver.tap(home, R.id.feedbackBtn);
        // These pages may have no route yet, so assertNavigated accepts either the started
        // activity or ARouter's toast naming the missing path.
        assertNavigated("/feedback/list/act", "com.tallaria.siweidaotu.ui.feedback.FeedbackListActivity");
        driver.tap(home, R.id.aboutUsBtn);
        assertNavigated("/about/us/act", "com.tallaria.siweidaotu.ui.activities.AboutUsActivity");

        driver.tap(home, R.id.shareBtn);
        Intent share = driver.nextStartedIntent();
        // Sharing wraps a text intent in a chooser. The shared link is read from the wrapped
        // intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("http://app.example/h5/share.html",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        driver.tap(home, R.id.csBtn);
        // The tap copies only the digits that follow the label's prefix in qqText.
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800012345", clipboard.getText().toString());

        // Logged out, both logout and deletion only toast, and no dialog is ever shown.
        driver.tap(home, R.id.logoutBtn);
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());
        driver.tap(home, R.id.cancellationBtn);
        assertEquals("您还未登录！", ShadowToast.getTextOfLatestToast());
        assertNull(driver.latestDialog());
    }

    @Test
    public void mineTabShowsMemberStateAndLogsOut() {
        signInByPhone();
        ActivityController<FragmentActivity> controller = mineTab();
        FragmentActivity home = controller.get();
        assertEquals(PHONE, text(home, R.id.nickNameText));
        assertEquals("普通用户", text(home, R.id.loginTipText));

        // Only the test's own call on the server makes a member.
        HttpUtils.getInstance().setMember(true);
        // The update is fetched again, and the tab is paused and resumed so it reads the member
        // state anew before idling.
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        controller.pause().resume();
        driver.idle();
        assertEquals("VIP会员", text(home, R.id.loginTipText));
        assertEquals("立即续费", text(home, R.id.openText));
        // The expiry comes from the server, so only its yyyy-MM-dd shape is checked.
        assertTrue(text(home, R.id.vipTip).matches("会员到期：\\d{4}-\\d{2}-\\d{2}"));

        driver.tap(home, R.id.logoutBtn);
        driver.tap(home, R.id.confirmBtn);              // "确定"
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
        assertEquals("未登录", text(home, R.id.nickNameText));
        assertEquals("点击登录", text(home, R.id.loginTipText));
    }

    @Test
    public void deleteWeChatAccountOnTheMineTab() {
        // The profile WXEntryActivity hands over after WeChat's answer (see LoginTest).
        LoginTest.switchOn("M3742823");
        // The profile is placed on the application, where LoginActivity picks it up when started.
        // After this sign-in, login_type reads 1.
        WxMessageBean profile = new WxMessageBean();
        profile.setOpenid("OPENID9");
        profile.setNickname("小明");
        BaseApplication.newInstance().setWxMessageBean(profile);
        driver.start(LoginActivity.class, new Intent());
        assertEquals(1, SpUtils.getInstance().getInt("login_type"));

        FragmentActivity home = mineTab().get();
        assertEquals("小明", text(home, R.id.nickNameText));

        // No answer from the server: the progress dialog closes and the account stays.
        HttpUtils.getInstance().setEmptyAnswer("delete_wechat_user");
        // The three taps open the sheet, confirm, and confirm again. With no answer, the progress
        // dialog must end up hidden.
        driver.tap(home, R.id.cancellationBtn);
        driver.tap(home, R.id.cancelBtn);
        driver.tap(home, R.id.cancelBtn);
        assertFalse(driver.latestDialog().isShowing());
        // The same empty answer on the account screen also leaves the session in place.
        AccountActivity account = driver.start(AccountActivity.class, new Intent());
        driver.tap(account, R.id.titleRightText);
        driver.tap(account, R.id.cancelBtn);
        driver.tap(account, R.id.cancelBtn);
        assertFalse(driver.latestDialog().isShowing());
        assertTrue(SpUtils.getInstance().getBoolean("is_login"));

        HttpUtils.getInstance().setEmptyAnswer(null);
        driver.tap(home, R.id.cancellationBtn);
        Dialog first = driver.latestDialog();
        driver.tap(home, R.id.cancelBtn);              // "我要注销"
        // The first confirmation must replace the sheet with a new dialog.
        assertNotEquals(first, driver.latestDialog());
        driver.tap(home, R.id.cancelBtn);              // "我要注销" again
        assertFalse(SpUtils.getInstance().getBoolean("is_login"));
        assertEquals("未登录", text(home, R.id.nickNameText));
        assertEquals("点击登录", text(home, R.id.loginTipText));
        // Deletion also drops the WeChat profile held by the application.
        assertNull(BaseApplication.newInstance().getWxMessageBean());
    }

    /** The mine tab hosted the way the home screen hosts it. */
    private ActivityController<FragmentActivity> mineTab() {
        // setup() brings the host activity to resumed first. commitNow then attaches
        // SettingFragment synchronously, so its views exist once idle returns.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SettingFragment()).commitNow();
        driver.idle();
        return controller;
    }

    private void signInByPhone() {
        // Types PHONE, requests a code, types the code HttpUtils recorded, ticks the agreement and
        // logs in. The final assertion makes every caller fail at once if sign-in broke.
        LoginActivity login = driver.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(PHONE);
        driver.tap(login, R.id.yzmBtn);
        ((EditText) login.findViewById(R.id.yzmEdit)).setText(HttpUtils.getInstance().getLastSmsCode(PHONE));
        driver.tap(login, R.id.agreeCheckBox);
        driver.tap(login, R.id.loginBtn);
        assertTrue(SpUtils.getInstance().getBoolean("is_login"));
    }

    /**
     * Another issue's screen: either its activity was started or, while it has no route, ARouter
     * reported the path it was asked for.
     */
    private void assertNavigated(String path, String activity) {
        // Polls for up to 30 idles because navigation may arrive later. A started activity must be
        // of the expected class, while a toast naming the path counts as the unrouted case.
        for (int i = 0; i < 30; i++) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                assertEquals(activity, started.getComponent().getClassName());
                return;
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.contains("Path = [" + path + "]")) {
                return;
            }
            driver.idle();
        }
        throw new AssertionError("no navigation to " + path);
    }

    private static String text(Activity activity, int id) {
        // A missing id gives null and so a NullPointerException, which fails the test.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }
}
