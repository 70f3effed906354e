/*
 * Two server calls run in a fixed order, postRegister first and then postUpdate, each started from
 * the previous callback. Every outcome of both calls leads on, so jumpToNext is reached even when
 * the network fails.
 */
package com.tallaria.siweidaotu.base;

import android.os.Bundle;

import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Splash base: shows getLayoutID(); initData registers the device on the first start, then
 * getUpdateInfo fetches the remote config and VIP state, stores them and calls jumpToNext().
 */
public abstract class BaseSplashActivity extends BaseGTActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutID());
    }

    protected abstract int getLayoutID();

    protected abstract void jumpToNext();

    /**
     * Each of the three outcomes calls getUpdateInfo, so registration never blocks the splash.
     */
    protected void initData() {
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                getUpdateInfo();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean != null && resultBean.isIssucc()) {
                    // Clears the first-register flag only when the server confirms; a failure or
                    // error leaves it unchanged.
                    SpUtils.getInstance().putBoolean("tallaria_first_register", false);
                }
                getUpdateInfo();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                getUpdateInfo();
            }
        });
    }

    /**
     * Every outcome ends in exactly one jumpToNext call. The app data is saved only on an issucc
     * answer, so a failed call leaves earlier saved data as it was.
     */
    protected void getUpdateInfo() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                jumpToNext();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                if (updateBean != null && updateBean.getIssucc()) {
                    DataSaveUtils.getInstance().saveAppData(updateBean);
                }
                jumpToNext();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                jumpToNext();
            }
        });
    }
}
