/*
 * Checks the membership screen in Robolectric against the app's HTTP layer, where the test itself
 * sets whether the account is a member. Each test first fetches app data and idles so it is
 * handled, and afterwards resets the member flag, so tests do not leak state. The plans are read
 * from the screen's text views; a plan tap with Alipay ends in a cancelled payment, WeChat Pay
 * fails without the client, and WeChat's answers, delivered to WXPayEntryActivity, never make the
 * user a member. With the login switch on, a plan tap sends the user to the login screen without
 * ordering.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtfuhua.siweidaotugongju.wxapi.WXPayEntryActivity;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.ui.activities.LoginActivity;
import com.tallaria.siweidaotu.ui.activities.VipActivity;
import com.tallaria.siweidaotu.ui.fragments.SettingFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A4: the plans, Alipay and WeChat Pay (never paid), the login switch, the member state. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private final AppDriver driver = new AppDriver();

    @Before
    public void fetchAppData() {
        // Fetches the app data before each test; the idle lets the response be handled before any
        // screen opens.
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        driver.idle();
    }

    @After
    public void notAMember() {
        // Clears the member flag that the Alipay test sets, so later tests start as non-members.
        HttpUtils.getInstance().setMember(false);
    }

    @Test
    public void alipayFromMineTabStaysUnpaid() {
        // SettingFragment is hosted in a bare FragmentActivity; commitNow attaches it at once, so
        // its views can be tapped after the idle.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
        driver.idle();
        driver.tap(home, R.id.openText);
        // The membership screen is built from the intent the mine tab started, and its controller
        // is kept to pause and resume it later.
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class, driver.nextStartedIntent()).setup();
        VipActivity vip = controller.get();
        driver.idle();

        // Highest price first: permanent, three months, one month.
        assertEquals("永久会员", text(vip, R.id.permanentVipText));
        assertEquals("三个月会员", text(vip, R.id.threeMonthsVipText));
        assertEquals("一个月会员", text(vip, R.id.oneMonthsVipText));
        assertEquals("原价￥58", text(vip, R.id.oneMonthsVipOldPrice));
        // Total shown before any plan is tapped.
        assertEquals("￥198", text(vip, R.id.totalPriceText));
        assertEquals(vip.getString(R.string.vip_tip_1), text(vip, R.id.vipTipText));

        // A plan tap pays at once; Alipay never pays.
        driver.tap(vip, R.id.threeMonthsBg);
        assertTrue(vip.findViewById(R.id.threeMonthsBg).isSelected());
        // After the tap, total and discount follow the three-month plan.
        assertEquals("￥68", text(vip, R.id.totalPriceText));
        assertEquals("已优惠60", text(vip, R.id.preferentialText));
        // The payment result arrives over later loop cycles, so the toast is waited for instead of
        // read at once.
        waitForToast("已取消支付");
        assertFalse(DataSaveUtils.getInstance().isVip());
        assertTrue(Constants.vip.isIsout());

        // The member state changes only through the test's own call on the server.
        HttpUtils.getInstance().setMember(true);
        HttpUtils.getInstance().postUpdate(new LoginTest.Ignore<UpdateBean>());
        controller.pause().resume();
        driver.idle();
        // The tip now shows an expiry date as four, two and two digits.
        assertTrue(text(vip, R.id.vipTipText).matches("会员到期时间：\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void weChatPayNeedsWeChatAndItsAnswerOpensNothing() {
        VipActivity vip = driver.start(VipActivity.class, new Intent());
        // The WeChat Pay row is shown, and choosing it deselects Alipay.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.wechatLayout).getVisibility());
        driver.tap(vip, R.id.wechatLayout);
        assertTrue(vip.findViewById(R.id.wechatCheck).isSelected());
        assertFalse(vip.findViewById(R.id.zfbCheck).isSelected());
        driver.tap(vip, R.id.payBtn);
        // WeChat is not installed in the test environment, so paying stops at this toast.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat's answers: "paid" makes the app ask the server, which knows of no payment.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Both answers finish the entry activity at once; only the cancelled one leaves a toast
        // checked here.
        WXPayEntryActivity entry = driver.start(WXPayEntryActivity.class, LoginTest.weChatAnswer(paid));
        assertTrue(entry.isFinishing());
        assertFalse(DataSaveUtils.getInstance().isVip());
        assertTrue(Constants.vip.isIsout());
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry = driver.start(WXPayEntryActivity.class, LoginTest.weChatAnswer(cancelled));
        assertTrue(entry.isFinishing());
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginSwitchSendsToLoginBeforeOrdering() {
        // Turns the login switch on through LoginTest's helper before the screen opens.
        LoginTest.switchOn("M3742821");
        VipActivity vip = driver.start(VipActivity.class, new Intent());
        driver.tap(vip, R.id.oneMonthsBg);
        assertEquals("您还未登录，请先登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), driver.nextStartedIntent().getComponent().getClassName());
        driver.idle();
        // After more idle time no further screen is started and the toast is unchanged, so the
        // plan tap placed no order.
        assertNull(driver.nextStartedIntent());
        assertEquals("您还未登录，请先登录。", ShadowToast.getTextOfLatestToast());
    }

    private void waitForToast(String text) {
        // Polls at most 30 idle rounds and stops early once the latest toast matches.
        for (int i = 0; i < 30 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            driver.idle();
        }
        // On timeout this fails and reports the toast that was shown instead.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
