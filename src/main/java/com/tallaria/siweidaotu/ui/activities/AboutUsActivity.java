/*
 * Shows the about screen: it sets a transparent status bar, routes the layout's clicks to this
 * activity and shows a version label. The back button closes the screen. The check-version text
 * asks the server for a newer build; when one exists a download dialog opens, otherwise a toast
 * says the app is already current.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityAboutUsBinding;
import com.tallaria.siweidaotu.dialog.DownloadApkDialog;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 关于我们
 */
@Route(path = "/about/us/act")
public class AboutUsActivity extends BaseNoModelActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(false)
                .init();

        // Clicks in the layout reach the switch in onClick through this binding variable.
        binding.setMyClick(this);

        // The version shown is this literal, not a value read from the installed package.
        binding.versionName.setText("v3.5.0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.checkVersionText:
                checkUpdate();
                break;
        }
    }

    /**********************************
     * 自动更新
     *********************************/

    private void checkUpdate() {
        // With no network available the check does nothing and shows no message.
        if (Utils.isNetworkAvailable(this)) {

            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {

                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, GetNewBean o) {
                    // Only a successful HTTP response is examined; onError and onFailure below are
                    // empty, so the user gets no feedback in those cases.
                    if (response.isSuccessful()) {
                        if (o.isHasnew()) {
                            // The dialog receives the server's update bean and a file provider
                            // authority string for the downloaded package.
                            DownloadApkDialog apkDialog = new DownloadApkDialog(AboutUsActivity.this, o, "com.gtfuhua.siweidaotugongju.fileprovider");
                            apkDialog.show();
                        } else {
                            Toast.makeText(AboutUsActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }
            });
        }
    }
}
