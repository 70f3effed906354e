/*
 * Base activity for data-bound screens with no view model. onCreate styles the status bar, hides
 * the soft keyboard and installs the layout through data binding. It then builds a TitleBean whose
 * back action finishes the activity, registers with ActivityUtil, injects ARouter fields and reads
 * the VIP flag. Only after that does it call the subclass's initView and then initData. Subclasses
 * supply getLayoutId and the two init hooks, and they get a reusable loading dialog and two VIP
 * prompts. The VIP flag in Constants is reread on each resume, and onDestroy unbinds and
 * unregisters the activity.
 */
package com.tallaria.siweidaotu.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.TitleBean;
import com.tallaria.siweidaotu.common.Constants;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.LoadingDialog;
import com.tallaria.siweidaotu.dialog.OpenVipDialog;
import com.tallaria.siweidaotu.utils.ActivityUtil;
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseNoModelActivity<DB extends ViewDataBinding> extends BaseGTActivity {

    protected Context     context;
    protected DB          binding;
    protected TitleBean   titleBean;

    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarColor(R.color.white)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .fitsSystemWindows(true)
        .init();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        context = this;
        // DataBindingUtil.setContentView both sets the layout and returns its binding, so binding
        // is non-null before initView runs.
        binding = initDataBinding(getLayoutId());
        // Must exist before back(), which puts the click listener on it; swapping these two lines
        // would throw a NullPointerException.
        titleBean = new TitleBean();
        // Protected and called from onCreate, so a subclass can override it to replace the default
        // of finishing on back.
        back();
        ActivityUtil.getInstance().addActivity(this);
        // Fills the subclass's ARouter-injected fields from the launching intent, before initView
        // can read them.
        ARouter.getInstance().inject(this);
        // Any failure reading the stored VIP state is swallowed, which leaves Constants.vip at
        // whatever value it already had.
        try {
            Constants.vip = DataSaveUtils.getInstance().getVip();
        } catch (Exception e) {

        }

        initView(savedInstanceState);

        initData();
    }

    private void back(View view) {

    }

    protected void back() {
        titleBean.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected abstract void initData();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int getLayoutId();


    /**
     * On API 12 to 18 it hides the navigation bar through the decor view. On 19 and up it sets
     * hide-navigation plus immersive through the window attributes. At API 11 or below neither
     * branch applies, but the title feature, any support action bar and the fullscreen flag are
     * still handled below.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            int uiOptions =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.systemUiVisibility = uiOptions;
            getWindow().setAttributes(lp);


        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();

        }
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the flag each time the activity returns to the foreground so Constants.vip
        // follows the stored value; a failure keeps the old value.
        try {
            Constants.vip = DataSaveUtils.getInstance().getVip();
        } catch (Exception e) {

        }
    }

    /**
     * 数据绑定
     */
    protected DB initDataBinding(int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }

    /**
     * While a loading dialog is showing, only its text changes, so repeated calls never stack
     * dialogs; otherwise a new one is built on context.
     */
    protected void showDialog(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingMsg(msg);
        } else {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingMsg(msg);
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if ( loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showDialog build a new dialog; a dialog that
            // is not showing stays referenced until showDialog replaces it.
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initDataBinding assigned the
        // binding.
        if (null != binding) {
            binding.unbind();
        }
        ActivityUtil.getInstance().removeActivity(this);
    }

    /**
     * Built once and then reused, so desc only takes effect on the first showVipDialog(String)
     * call; later calls reshow the first message.
     */
    CommonDialog vDialog ;

    public void showVipDialog(String desc) {
        if ( vDialog != null ) {
            vDialog.show();
        } else {
            vDialog = new CommonDialog().Builder(BaseNoModelActivity.this)
                .setMessage(desc)
                .setCancelText("以后再说")
                .setConfirmText("立即开通")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                        // Confirm opens the route /vip/center/act; the cancel handler is empty.
                        ARouter.getInstance().build("/vip/center/act").navigation();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
        }

    }

    /**
     * Unlike the String overload, this builds a new OpenVipDialog on every call and caches
     * nothing.
     */
    public void showVipDialog() {
        new OpenVipDialog().Builder(this)
            .setCallbackListener(new OpenVipDialog.CallbackListener() {
                @Override
                public void openVip() {
                    ARouter.getInstance().build("/vip/center/act").navigation();
                }
            })
            .show();
    }
}
