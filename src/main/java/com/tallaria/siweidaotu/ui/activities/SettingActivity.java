/*
 * Settings screen made of clickable text rows, each handled by one case in onClick that opens a
 * route, toggles a stored preference, shows a dialog or starts the update check. The add-button
 * and font-size preferences are written straight through SpUtils, so other screens see the new
 * values the next time they read them. The update check posts only when a network is available,
 * and it ends in either the download dialog or a toast.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.databinding.ActivitySettingBinding;
import com.tallaria.siweidaotu.dialog.DownloadApkDialog;
import com.tallaria.siweidaotu.dialog.FontBottomDialog;
import com.tallaria.siweidaotu.ui.viewModel.SettingViewModel;

import okhttp3.Request;
import okhttp3.Response;

/**
 * App settings, reached from the home drawer. The rows that act: the order of the node function
 * menu, the add buttons on map nodes ("add_visiable", read by MindViewAdapter), the font size
 * sheet, the recycle bin, sharing the app link, the update check and the agreement and policy
 * pages. The other rows have nothing behind them in the app.
 */
@Route(path = "/setting/act")
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SettingViewModel.class);
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected void showError(Object obj) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Colours the status bar, picks dark or light status bar icons from that colour, and lets
        // the layout adjust for the keyboard.
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();
        titleBean.title.set("设置");
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);

        // The default is true, so add buttons show until this is turned off.
        binding.isVisiableMenuCheckBox.setChecked(SpUtils.getInstance().getBoolean("add_visiable", true));
        // Every change is saved at once, whether it comes from the box itself or from the toggle
        // on the text row.
        binding.isVisiableMenuCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                SpUtils.getInstance().putBoolean("add_visiable", isChecked));
        // As on the mine tab: without a share link there is nothing to share.
        ((View) binding.shareFriendText.getParent()).setVisibility(
                Utils.isEmpty(DataSaveUtils.getInstance().getShareUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sortFunctionText:
                ARouter.getInstance().build("/sort/function/act").navigation();
                break;
            case R.id.isVisiableMenuText:
                // Tapping the label toggles the box, which fires the listener above and saves the
                // new value.
                binding.isVisiableMenuCheckBox.toggle();
                break;
            case R.id.fontSizeText:
                new FontBottomDialog().Builder(this)
                        .setData(SpUtils.getInstance().getInt(FontBottomDialog.TAG, 1))
                        .setCallbackListener(position -> SpUtils.getInstance().putInt(FontBottomDialog.TAG, position))
                        .show();
                break;
            case R.id.recycleBinText:
                ARouter.getInstance().build("/recycle/bin/act").navigation();
                break;
            case R.id.shareFriendText:
                // The title is empty, and only the share link is sent.
                GTShareUtils.shareText(this, "", DataSaveUtils.getInstance().getShareUrl());
                break;
            case R.id.checkUpdateText:
                checkUpdate();
                break;
            case R.id.agreementText:
                // Both documents open in the shared web screen, which takes a title and a url
                // extra.
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "用户协议")
                        .withString("url", "http://help.example/h5/help/detail-375-2002-思维导图工具.html")
                        .navigation();
                break;
            case R.id.policyText:
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "隐私政策")
                        .withString("url", "http://help.example/h5/help/detail-375-2003-思维导图工具.html")
                        .navigation();
                break;
        }
    }

    /**
     * The same check as on the about screen.
     */
    private void checkUpdate() {
        // Without a network nothing happens and no message is shown.
        if (Utils.isNetworkAvailable(this)) {
            HttpUtils.getInstance().postNews(new BaseCallback<GetNewBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, GetNewBean o) {
                    // An unsuccessful response shows nothing; only a successful one leads to the
                    // dialog or the toast.
                    if (response.isSuccessful()) {
                        if (o.isHasnew()) {
                            new DownloadApkDialog(SettingActivity.this, o, "com.gtfuhua.siweidaotugongju.fileprovider").show();
                        } else {
                            Toast.makeText(SettingActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Errors and failures are silent, so a check that fails just ends with no
                // feedback.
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
