/*
 * Shows the signed-in account and handles signing out and deleting the account. initData fills the
 * user label and avatar from stored preferences. The title bar's right button starts account
 * deletion, which asks twice and then calls a phone-based or Wx-based server endpoint depending on
 * the stored login_type. Local sign-out and successful deletion both clear the stored login state
 * and then call updateData, which re-registers with the server and fetches fresh data before
 * closing the screen. One progressDialog field is shared by these requests, and each callback that
 * ends a request dismisses it and sets it to null.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.databinding.ActivityAccountBinding;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.LogoutDialog;
import com.tallaria.siweidaotu.ui.viewModel.AccountViewModel;
import com.tallaria.siweidaotu.utils.HttpHelper;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

@Route(path = "/account/act")
public class AccountActivity extends BaseActivity<ActivityAccountBinding, AccountViewModel> implements View.OnClickListener, CommonDialog.CallbackListener {

    /**
     * Shared by the deletion requests and updateData; every dismissal is guarded by a null and
     * isShowing check, so repeated dismissals do nothing.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds the last value reported by LogoutDialog.onCode; it is passed back through setCode each
     * time the dialog is built again, and stays null until the first report.
     */
    private String code;

    @Override
    protected void initData() {
        // login_type 1 shows the stored nick_name; any other value shows the stored login_phone.
        if (SpUtils.getInstance().getInt("login_type") == 1){
            binding.tvLoginUser.setText("用户："+SpUtils.getInstance().getString("nick_name"));
        }else {
            binding.tvLoginUser.setText("用户："+SpUtils.getInstance().getString("login_phone"));
        }
        // The avatar loads only when a head URL is stored; a failed load falls back to the app
        // logo, and with no URL the layout's own image stays.
        if (Utils.isNotEmpty(Utils.getUserHead())) {
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.logo);
            Glide.with(this).load(Utils.getUserHead()).apply(options).into(binding.headView);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right title button opens the deletion flow, not plain sign-out.
        titleBean.rightText.set("注销");
        titleBean.rightIsVisiable.set(true);
        titleBean.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoff();
            }
        });
        binding.setTitleBean(titleBean);
        binding.setMyClick(this);
    }

    @Override
    protected AccountViewModel initViewModel() {
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes.
        return ViewModelProviders.of(this).get(AccountViewModel.class);
    }

    @Override
    protected void showError(Object errorMsg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_logout:
                // Plain sign-out is local: it clears the flag, the stored login info and the
                // app-wide message bean, then updateData re-registers and closes the screen once
                // the server answers successfully.
                SpUtils.getInstance().putBoolean("is_login",false);
                Utils.setLoginInfo("","","");
                BaseApplication.newInstance().setWxMessageBean(null);
                ToastUtils.showLongToast("退出成功");
                updateData();
                break;
            case R.id.yhxyBtn:
                // Both agreement links open the shared web screen through its route, passing the
                // title and url extras that screen injects.
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "用户协议")
                        .withString("url", "http://app.example/h5/help/detail-375-2002-思维导图工具.html")
                        .navigation();
                break;
            case R.id.yszcBtn:
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "隐私政策")
                        .withString("url", "http://app.example/h5/help/detail-375-2003-思维导图工具.html")
                        .navigation();
                break;
        }
    }

    private void logoff() {
        // Deletion needs a logged-in account; otherwise only a toast is shown.
        if (!SpUtils.getInstance().getBoolean("is_login")){
            ToastUtils.showShortToast("账号未登录");
            return;
        }
        // The confirm button is the keep-account choice and the cancel button is the one labelled
        // for deletion, so deletion continues in onCancel while onConfirm does nothing.
        new CommonDialog().Builder(this)
                .setMessage("亲爱的用户，注销账号后会清除当前账号的所有信息和数据，且不能恢复，您还要注销吗？")
                .setConfirmText("我再想想")
                .setCancelText("我要注销")
                .setCallbackListener(this)
                .show();
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // login_type 0 goes through the phone-code dialog, and login_type 1 also needs a stored
        // open_id; any other combination, such as type 1 with an empty open_id, ends with no
        // request and no message.
        if (SpUtils.getInstance().getInt("login_type") == 0){
            askLogoutCode();
        }else if (SpUtils.getInstance().getInt("login_type") == 1 &&
                Utils.isNotEmpty(SpUtils.getInstance().getString("open_id"))){
            Log.e("ID",DataSaveUtils.getInstance().getWxId()+"/\n"+SpUtils.getInstance().getString("open_id"));
            logoutWx(SpUtils.getInstance().getString("open_id"));
        }
    }

    private void askLogoutCode() {
        // The dialog reports a code through onCode and hands a code and key to onConfirm;
        // confirming there leads to a second warning, not straight to the request.
        new LogoutDialog().Builder(this)
                .setCode(code)
                .setCallbackListener(new LogoutDialog.CallbackListener() {
                    @Override
                    public void onCode(String code) {
                        AccountActivity.this.code = code;
                    }
                    @Override
                    public void onConfirm(String code, String key) {
                        // Opens the second confirmation; the request is sent only if the user
                        // chooses deletion again there.
                        logoutPhone(code, key);
                    }
                })
                .show();
    }

    private void logoutPhone(String code, String key) {
        // The second warning uses the same button layout as logoff, so only its cancel button
        // sends the request.
        new CommonDialog().Builder(this)
                .setTip("您真的要注销吗")
                .setMessage("注销之后会清除掉包括已开通的会员权限哦，且不能再恢复的，您还想使用本软件只能重新注册一个新的账号了，您还要注销这个账号么？")
                .setConfirmText("我再想想")
                .setCancelText("我要注销")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // The request carries the stored login_phone together with the code and
                        // key from the dialog.
                        HttpHelper.loginOut(SpUtils.getInstance().getString("login_phone"),
                                code, key,new BaseCallback<ResultBean>() {

                            @Override
                            public void onRequestBefore() {
                                // A dialog left over from an earlier attempt is closed first, so
                                // only one spinner shows and the field always refers to the
                                // visible one.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                progressDialog = new ProgressDialog(AccountActivity.this);
                                progressDialog.setMessage("注销账号中...");
                                progressDialog.show();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean resultBean) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                // On success the login flag, login info and stored phone are
                                // cleared before updateData runs; a server refusal shows the
                                // server's message; a null result only removes the spinner.
                                if (resultBean != null && resultBean.isIssucc()) {
                                    SpUtils.getInstance().putBoolean("is_login",false);
                                    Utils.setLoginInfo("","","");
                                    SpUtils.getInstance().putString("login_phone", "");
                                    updateData();
                                }else if (resultBean != null) {
                                    ToastUtils.showShortToast(resultBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        });
                    }
                })
                .show();
    }

    private void logoutWx(String openid) {
        new CommonDialog().Builder(this)
                .setTip("您真的要注销吗")
                .setMessage("注销之后会清除掉包括已开通的会员权限哦，且不能再恢复的，您还想使用本软件只能重新注册一个新的账号了，您还要注销这个账号么？")
                .setConfirmText("我再想想")
                .setCancelText("我要注销")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        // The Wx deletion identifies the account by open id plus the stored user
                        // id and key, not by phone and code.
                        HttpHelper.loginOutWeChat(openid, Utils.getUserId(), Utils.getUserKey(),new BaseCallback<ResultBean>() {

                            @Override
                            public void onRequestBefore() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                progressDialog = new ProgressDialog(AccountActivity.this);
                                progressDialog.setMessage("注销账号中...");
                                progressDialog.show();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean resultBean) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                if (resultBean != null && resultBean.isIssucc()) {
                                    SpUtils.getInstance().putBoolean("is_login",false);
                                    Utils.setLoginInfo("","","");
                                    SpUtils.getInstance().putString("login_phone", "");
                                    // Besides the same local clearing as the phone path, the
                                    // shared mWxApi is unregistered before updateData runs.
                                    BaseApplication.mWxApi.unregisterApp();
                                    updateData();
                                }else if (resultBean != null) {
                                    ToastUtils.showShortToast(resultBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Re-registers the device, then fetches updated data. The callers have already marked the user
     * logged out; the screen closes only when both calls succeed. Any failure leaves it open.
     */
    private void updateData(){
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Closes any spinner left from a deletion request; the checks skip it when none is
                // showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }

            @Override
            public void onSuccess(Response response, ResultBean o) {
                // Only a successful register result sends postUpdate; otherwise this callback
                // takes no further step.
                if(o != null && o.isIssucc()){
                    HttpUtils.getInstance().postUpdate(new BaseCallback<UpdateBean>() {

                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                        @Override
                        public void onSuccess(Response response, UpdateBean o) {
                            // The screen closes only here, after both calls succeed. The login
                            // flag is cleared again and the message bean reset, so later screens
                            // see a signed-out state even after a deletion, whose path did not
                            // reset the bean.
                            if (o!= null && o.getIssucc()) {
                                SpUtils.getInstance().putBoolean("is_login",false);
                                BaseApplication.newInstance().setWxMessageBean(null);
                                // finish only schedules the close, so the spinner is still
                                // dismissed by the lines after it.
                                finish();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected int initVariableId() {
        // Binds the view model to the layout variable named model.
        return BR.model;
    }
}
