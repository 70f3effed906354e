/*
 * Gates app start on the privacy agreement, picks a launch path, optionally shows a splash ad,
 * then routes to the home screen. onCreate either shows the policy dialog or reads the first-run
 * flag. The dialog's agree button leads to initData; otherwise the flag selects initData or
 * getUpdateInfo. jumpToNext chooses between a splash ad, whose close callback calls Jump(0), and a
 * fixed 2-second Jump. Jump turns a file or content view intent into a storage path, passes it to
 * the home route and then finishes the splash.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.adset.ExecuteTaskManager;
import com.tallaria.siweidaotu.adset.TTAdManagerHolder;
import com.tallaria.siweidaotu.adset.TTBannerAdUtil;
import com.tallaria.siweidaotu.base.BaseSplashActivity;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.PolicyAgreementDialog;
import com.tallaria.siweidaotu.utils.ActivityUtil;
import com.tallaria.siweidaotu.utils.VIVOUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseSplashActivity implements PolicyAgreementDialog.CallbackListener {

    /**
     * Storage path taken from a viewed file's Uri. It stays null unless Jump sees a file or
     * content ACTION_VIEW intent, and it is the value the home route receives.
     */
    String path;
    private FrameLayout splash_container;
    boolean isFirst = false;
    /**
     * Created once in loadingAdSplash; onResume and onDestroy forward to it only when it exists.
     */
    TTBannerAdUtil adUtil;
    /**
     * Set only when the agreement has not been accepted, which is also the only path that can
     * reach showDialog, so the re-show in onConfirm always has a dialog to show.
     */
    PolicyAgreementDialog dialog;

    @Override
    protected int getLayoutID() {
        // The layout getter also sets up the immersive status bar as a side effect.
        ImmersionBar.with(this).init();
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splash_container = findViewById(R.id.splash_container);
        // Until the agreement flag is stored as true, each launch shows the policy dialog and
        // waits for onAgreeClick instead of starting.
        if (!SpUtils.getInstance().getBoolean("user_agreement", false)) {
            dialog = new PolicyAgreementDialog().Builder(this).setMessage().setCallbackListener(this).show();
        } else {
            // "tallaria_first_register" defaults to true, so a missing flag counts as a first launch
            // and goes through initData.
            isFirst = SpUtils.getInstance().getBoolean("tallaria_first_register", true);
            if (isFirst) {
                initData();
            } else {
                getUpdateInfo();
            }
        }
    }

    @Override
    public void onAgreeClick(View v) {
        if (v.getId() == R.id.agreeBtn) {
            // The first-run flag is read before initData runs, using the same true default as
            // onCreate.
            isFirst = SpUtils.getInstance().getBoolean("tallaria_first_register", true);
            // Acceptance is stored before initData so later launches skip the dialog.
            SpUtils.getInstance().putBoolean("user_agreement", true);
            initData();
        } else if (v.getId() == R.id.cancelBtn) {
            // Refusal is stored as false and a second prompt explains that the app cannot be used;
            // its confirm button reopens the policy dialog and its cancel button closes the
            // splash.
            SpUtils.getInstance().putBoolean("user_agreement", false);
            showDialog();
        }
    }

    private void showDialog() {
        new CommonDialog().Builder(this).setTip("温馨提示")
                .setMessage("         我们将按业界成熟的安全标准，采取相应的安全保护措施来保护您的个人信息，若您不同意本应用的《隐私政策》和《用户协议》,我们将无法为您提供服务。")
                .setCancelText("退出应用").setConfirmText("前往查看")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                        dialog.show();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();
    }

    @Override
    protected void jumpToNext() {
        Log.i("splash", "更新数据:" + DataSaveUtils.getInstance().getUpdate().toString());
        // VIVO channel builds use their own ad switch; all others use the TT banner switch.
        // Without an ad the jump waits a fixed 2000 ms; with one, timing is left to the ad's
        // callback, which jumps with no delay.
        if (VIVOUtils.isVIVOChannel(getApplication())) {
            if (VIVOUtils.isAdShow()) {
                loadingAdSplash();
            } else {
                Jump(2000);
            }
        } else {
            if (TTBannerAdUtil.isAdSwtOpen()) {
                loadingAdSplash();
            } else {
                Jump(2000);
            }
        }
    }

    private void loadingAdSplash() {
        try {
            // The null check makes a repeat call do nothing, so a second ad is never loaded over
            // the first.
            if (adUtil == null) {
                adUtil = new TTBannerAdUtil(this);
                adUtil.setOnJumpToNext(() -> Jump(0));
                adUtil.loadSplashAd(splash_container);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If building or loading the ad throws, the ad SDK setup is run again and the load is
            // retried once; an exception from the retry is not caught here.
            ExecuteTaskManager.getInstance().init();
            TTAdManagerHolder.init(this);
            adUtil = new TTBannerAdUtil(this);
            adUtil.setOnJumpToNext(() -> Jump(0));
            adUtil.loadSplashAd(splash_container);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != adUtil) {
            adUtil.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != adUtil) {
            adUtil.destroy();
        }
    }

    /**
     * delayMillis is the delay before navigating. A file or content ACTION_VIEW intent is turned
     * into a storage path. For example, "/external_files/Download/a" becomes
     * "/storage/emulated/0/Download/a".
     */
    private void Jump(long delayMillis) {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            Uri data = intent.getData();
            String scheme = data.getScheme();
            if (TextUtils.equals(scheme, "file") || TextUtils.equals(scheme, "content")) {
                path = data.getPath();
                Log.e("path", path);
                // Paths that lack the storage root get their prefix replaced by it; paths that
                // already contain it have the prefix removed, e.g. "/root/storage/emulated/0/a"
                // becomes "/storage/emulated/0/a".
                if (!path.contains("/storage/emulated/0")) {
                    // "/external_files" must be replaced before "/external", which is its prefix:
                    // in the other order "/external_files/a" would become
                    // "/storage/emulated/0_files/a".
                    path = path.replace("/external_files", "/storage/emulated/0");
                    path = path.replace("/external", "/storage/emulated/0");
                    path = path.replace("/root", "/storage/emulated/0");
                } else {
                    path = path.replace("/external_files", "");
                    path = path.replace("/external", "");
                    path = path.replace("/root", "");
                }
            }
        }
        new Handler().postDelayed(() -> {
            // On the first run "dt_new_theme" is -1: it is set to 0, and home opens. Later runs
            // clear the activity stack first. Both pass the path, with isShare true when the path
            // is non-empty.
            if (SpUtils.getInstance().getInt("dt_new_theme", -1) == -1) {
                SpUtils.getInstance().putInt("dt_new_theme", 0);
                ARouter.getInstance().build("/home/act").withString("path", path)
                        .withBoolean("isShare", Utils.isNotEmpty(path)).navigation();
            } else {
                ActivityUtil.getInstance().finishAllActivity();
                ARouter.getInstance().build("/home/act").withString("path", path)
                        .withBoolean("isShare", Utils.isNotEmpty(path)).navigation();
            }
            // The splash finishes in both branches so it is not left under the home screen.
            finish();
        }, delayMillis);
    }
}
