/*
 * Receives WeChat's payment callback through handleIntent and onResp. A successful answer triggers
 * postUpdate, which copies the refreshed member data into Constants before the activity closes.
 * Every branch, including every server callback, ends in finish(), so the screen never stays open.
 */
package com.gtfuhua.siweidaotugongju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.common.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat calls <application id>.wxapi.WXPayEntryActivity with the answer to VipActivity's PayReq.
 * WeChat's answer only says the payment flow ended; the member state is fetched again from the
 * server, which alone decides it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wx_pay);
        // The app id here is read from DataSaveUtils, not from AppConstants as in WXEntryActivity.
        api = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().getWxId(), false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment answers go on; other response types close without a toast.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The activity stays open here until the update call returns.
                updataVip();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showShortToast("已取消支付");
                finish();
                break;
            default:
                ToastUtils.showShortToast("支付失败");
                finish();
                break;
        }
    }

    private void updataVip() {
        HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, UpdateBean o) {
                // Only a successful answer refreshes Constants.updateBean and Constants.vip from
                // DataSaveUtils. The toast shows only when isVip() then holds, so a success answer
                // without VIP closes silently.
                if (o != null && o.getIssucc()) {
                    Constants.updateBean = DataSaveUtils.getInstance().getUpdate();
                    Constants.vip = DataSaveUtils.getInstance().getVip();
                    if (DataSaveUtils.getInstance().isVip()) {
                        ToastUtils.showShortToast("开通成功");
                    }
                }
                // Closes whether or not the refresh succeeded; onError and onFailure also close
                // without a toast.
                finish();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                finish();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                finish();
            }
        });
    }
}
