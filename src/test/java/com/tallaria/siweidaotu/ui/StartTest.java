/*
 * Starts the splash screen as the launcher would and checks the first start and a later one. With
 * nothing stored, the privacy dialog shows; agreeing writes the agreement and registration flags
 * to SpUtils and leaves the fetched config and a non-member state in DataSaveUtils. Declining
 * opens an explaining dialog whose buttons either show the policy again or finish the splash. A
 * later start is simulated by writing the flags first, after which the splash starts the home
 * screen once its delay has passed.
 */
package com.tallaria.siweidaotu.ui;

import android.app.Dialog;
import android.content.Intent;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.AppDriver;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.activities.MainActivity;
import com.tallaria.siweidaotu.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** S1 and S2: the first start, its privacy dialog, registration and the remote config. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final AppDriver driver = new AppDriver();

    private SplashActivity startSplash() {
        // Uses the MAIN action and LAUNCHER category that a launcher icon sends.
        return driver.start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void agreeRegistersAndStoresConfigAsNonMember() {
        SplashActivity splash = startSplash();
        // The driver's latest dialog is the policy dialog shown on a start with no stored
        // agreement.
        Dialog policy = driver.latestDialog();
        assertTrue(policy.isShowing());
        assertNotNull(policy.findViewById(R.id.agreeBtn));

        driver.tap(splash, R.id.agreeBtn);

        // Each read default is the opposite of the expected value, so a passing check proves the
        // value was written: true for the agreement, false for the first-register flag.
        assertTrue(SpUtils.getInstance().getBoolean("user_agreement", false));
        assertFalse(SpUtils.getInstance().getBoolean("tallaria_first_register", true));
        assertNotNull(DataSaveUtils.getInstance().getUpdate());
        // The stored member data says the membership is out and isVip is false, so the agreed user
        // is stored as a non-member.
        assertTrue(DataSaveUtils.getInstance().getVip().isIsout());
        assertFalse(DataSaveUtils.getInstance().isVip());
    }

    @Test
    public void secondStartSkipsTheDialogAndGoesHomeAfterTheSplashDelay() {
        // Flags preset so the splash behaves as on a start after the agreement and registration
        // are done.
        SpUtils.getInstance().putBoolean("user_agreement", true);
        SpUtils.getInstance().putBoolean("tallaria_first_register", false);
        SpUtils.getInstance().putInt("dt_new_theme", 0);
        SplashActivity splash = startSplash();
        // No dialog at all on this path, yet the config is still fetched.
        assertNull(driver.latestDialog());
        assertNotNull(DataSaveUtils.getInstance().getUpdate());

        // 2000 ms of idle time covers the splash delay before the home screen is started.
        driver.idleFor(2000);
        assertEquals(MainActivity.class.getName(), driver.nextStartedIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineExplainsThenOffersASecondLookOrExit() {
        SplashActivity splash = startSplash();
        Dialog policy = driver.latestDialog();

        driver.tap(splash, R.id.cancelBtn);
        Dialog explain = driver.latestDialog();
        // Declining opens a different dialog rather than reusing the policy one.
        assertNotSame(policy, explain);
        // Read with default true, so false shows the decline stored false.
        assertFalse(SpUtils.getInstance().getBoolean("user_agreement", true));

        // "前往查看" shows the policy again.
        explain.findViewById(R.id.confirmBtn).performClick();
        driver.idle();
        assertTrue(policy.isShowing());
        assertFalse(splash.isFinishing());

        // Declining again and choosing "退出应用" closes the app.
        policy.findViewById(R.id.cancelBtn).performClick();
        driver.idle();
        // Declining the second time shows the explaining dialog again, now the latest one.
        Dialog again = driver.latestDialog();
        again.findViewById(R.id.cancelBtn).performClick();
        driver.idle();
        assertTrue(splash.isFinishing());
    }
}
