/*
 * Android creates this class once per process, before any activity, so onCreate runs the start-up
 * once. Other classes reach it through the static newInstance().
 */
package com.tallaria.siweidaotu.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.tallaria.siweidaotu.bean.WxMessageBean;
import com.tallaria.siweidaotu.utils.AppConstants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.litepal.LitePal;

/**
 * The application: starts routing, the database and the SDK's storage once, and holds the state
 * shared by screens (WeChat API and answer, the file multi-select mode).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static IWXAPI mWxApi;

    /**
     * Held only in memory: set after a WeChat sign-in and lost when the process ends.
     */
    private WxMessageBean wxMessageBean;
    /**
     * Also held only in memory; false at process start.
     */
    private boolean checkMode;

    /**
     * Returns the running instance, not a new one; it is null before onCreate has run.
     */
    public static BaseApplication newInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.getInstance().init(this);
        ARouter.init(this);
        LitePal.initialize(this);
        // Account deletion unregisters it, also after a restart without a new WeChat sign-in.
        mWxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, true);
        mWxApi.registerApp(AppConstants.WX_APP_ID);
    }

    public WxMessageBean getWxMessageBean() {
        return wxMessageBean;
    }

    public void setWxMessageBean(WxMessageBean wxMessageBean) {
        this.wxMessageBean = wxMessageBean;
    }

    public boolean isCheckMode() {
        return checkMode;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }
}
