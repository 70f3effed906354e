/*
 * Drives a settings tab: each resume reads login and membership state from shared preferences to
 * fill in the avatar, name and membership labels, and one click handler routes taps to screens,
 * the clipboard, sharing, logout and account deletion. Account deletion is a chain of dialogs.
 * logoff picks a path by login_type. The phone path first collects a code through LogoutDialog,
 * then asks for a second confirmation and sends the HttpHelper request. On success either path
 * clears the stored login data and calls updateData, which registers and fetches update data again
 * before redrawing. All request callbacks share the progressDialog field: a request start replaces
 * it, and a request end dismisses and nulls it.
 */
package com.tallaria.siweidaotu.ui.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseApplication;
import com.tallaria.siweidaotu.base.BaseFragment;
import com.tallaria.siweidaotu.databinding.FragmentSettingBinding;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.LogoutDialog;
import com.tallaria.siweidaotu.ui.viewModel.SettingViewModel;
import com.tallaria.siweidaotu.utils.HttpHelper;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

public class SettingFragment extends BaseFragment<SettingViewModel, FragmentSettingBinding>
        implements View.OnClickListener {

    /**
     * Contact number read once in initView; it is shown in qqText and is what csBtn copies. A
     * later change is not seen until the view is built again.
     */
    private String num;
    /**
     * Last code reported by LogoutDialog. It is null until the first dialog reports one, and
     * askLogoutCode passes it back through setCode.
     */
    private String code;
    /**
     * Progress dialog shared by every request callback in this class; at most one is referenced at
     * a time because each start dismisses the old one first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected SettingViewModel initViewModel() {
        // Scoped to this fragment through ViewModelProviders.of(this), so the same model survives
        // configuration changes of this fragment.
        return ViewModelProviders.of(this).get(SettingViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Nothing is loaded here; the static labels are filled in initView and the login-dependent
     * ones in onResume.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Routes the layout's click bindings to onClick below.
        binding.setMyClick(this);
        num = DataSaveUtils.getInstance().getContractNum();
        binding.qqText.setText("QQ" + ":" + num);
        // The share button is shown only when the stored share URL is not empty, so the shareBtn
        // case is only reached with a URL present.
        binding.shareBtn.setVisibility(Utils.isEmpty(DataSaveUtils.getInstance().getShareUrl()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is reread from "is_login" on every resume, so coming back from the login
        // screen updates this tab without extra calls.
        viewModel.isLogin.set(SpUtils.getInstance().getBoolean("is_login"));
        RequestOptions options = new RequestOptions();
        // Placeholder and error image are both the logo, so a missing or failed head image still
        // shows the logo.
        options.placeholder(R.mipmap.logo).error(R.mipmap.logo);
        Glide.with(this)
                .load(Utils.getUserHead())
                .apply(options)
                .into(binding.headerView);

        if (viewModel.isLogin.get()) {
            // login_type 1 shows the stored nick_name; any other value falls back to login_phone.
            if (SpUtils.getInstance().getInt("login_type") == 1) {
                binding.nickNameText.setText(SpUtils.getInstance().getString("nick_name"));
            } else {
                binding.nickNameText.setText(SpUtils.getInstance().getString("login_phone"));
            }
            if (!DataSaveUtils.getInstance().isVip()) {
                binding.vipTip.setText("开通会员 尊享更多特权");
                binding.openText.setText("立即开通");
                binding.loginTipText.setText("普通用户");
            } else {
                // Only the text before the first space of the VIP time is shown. For "A B" the
                // label gets "A"; a value with no space is shown whole.
                binding.vipTip.setText("会员到期：" + DataSaveUtils.getInstance().getVip().getTime().split(" ")[0]);
                binding.openText.setText("立即续费");
                binding.loginTipText.setText("VIP会员");
            }
        } else {
            // A logged-out user sees the same membership prompt as a logged-in non-VIP.
            binding.nickNameText.setText("未登录");
            binding.loginTipText.setText("点击登录");
            binding.vipTip.setText("开通会员 尊享更多特权");
            binding.openText.setText("立即开通");
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nickNameText:
            case R.id.loginTipText:
            case R.id.headerView:
                // The three header views open the login screen only when logged out; when logged
                // in the tap does nothing.
                if (!viewModel.isLogin.get())
                    ARouter.getInstance().build("/login/act").navigation();
                break;
            case R.id.helpBtn:
                // Each web page route gets its title and url as string extras.
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "使用帮助")
                        .withString("url", "http://help.example/h5/help/detail-375-649.html")
                        .navigation();
                break;
            case R.id.agreementBtn:
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "用户协议")
                        .withString("url", "http://help.example/h5/help/detail-375-2002-思维导图工具.html")
                        .navigation();
                break;
            case R.id.openText:
                ARouter.getInstance().build("/vip/center/act").navigation();
                break;
            case R.id.feedbackBtn:
                ARouter.getInstance().build("/feedback/list/act").navigation();
                break;
            case R.id.aboutUsBtn:
                ARouter.getInstance().build("/about/us/act").navigation();
                break;
            case R.id.logoutBtn:
                // Checks the stored flag directly rather than viewModel.isLogin, so it reflects
                // state even before the next resume.
                if (!SpUtils.getInstance().getBoolean("is_login")) {
                    ToastUtils.showShortToast("您还未登录！");
                } else {
                    new CommonDialog().Builder(getActivity())
                            .setMessage("确定退出登录？")
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setCallbackListener(new CommonDialog.CallbackListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // Clears the flag, the login info and the stored message bean,
                                    // then updateData re-registers and redraws the tab.
                                    SpUtils.getInstance().putBoolean("is_login", false);
                                    Utils.setLoginInfo("", "", "");
                                    BaseApplication.newInstance().setWxMessageBean(null);
                                    ToastUtils.showShortToast("退出成功");
                                    updateData();
                                }
                            }).show();
                }
                break;
            case R.id.cancellationBtn:
                logoff();
                break;
            case R.id.shareBtn:
                String shareUrl = DataSaveUtils.getInstance().getShareUrl();
                // Shares the stored URL as plain text with an empty title.
                GTShareUtils.shareText(getActivity(), "", shareUrl);
                break;
            case R.id.csBtn:
                // Copies num so the user can paste it elsewhere.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(num);
                ToastUtils.showShortToast("已复制到粘贴板，请前往QQ联系客服。");
                break;
            case R.id.policyBtn:
                ARouter.getInstance().build("/common/web/act")
                        .withString("title", "隐私政策")
                        .withString("url", "http://help.example/h5/help/detail-375-2003-思维导图工具.html")
                        .navigation();
                break;
        }
    }

    /**
     * The first dialog puts the back-out label on the confirm side and the go-ahead label on the
     * cancel side. The deletion flow therefore starts in onCancel, and onConfirm does nothing.
     */
    private void logoff() {
        if (!SpUtils.getInstance().getBoolean("is_login")) {
            ToastUtils.showShortToast("您还未登录！");
        } else {
            new CommonDialog().Builder(getActivity())
                    .setMessage("亲爱的用户，注销账号后会清除当前账号的所有信息和数据，且不能恢复，您还要注销吗？")
                    .setConfirmText("我再想想")
                    .setCancelText("我要注销")
                    .setCallbackListener(new CommonDialog.CallbackListener() {
                        @Override
                        public void onCancel() {
                            // login_type 0 goes to the code dialog. login_type 1 goes to logoutWx
                            // only when a stored open_id exists. Any other value ends here
                            // silently.
                            if (SpUtils.getInstance().getInt("login_type") == 0) {
                                askLogoutCode();
                            } else if (SpUtils.getInstance().getInt("login_type") == 1) {
                                Log.e("ID", DataSaveUtils.getInstance().getWxId() + "/\n" + SpUtils.getInstance().getString("open_id"));
                                if (Utils.isNotEmpty(SpUtils.getInstance().getString("open_id")))
                                    logoutWx(SpUtils.getInstance().getString("open_id"));
                            }
                        }

                        @Override
                        public void onConfirm() {

                        }
                    }).show();
        }
    }

    /**
     * Opens the code dialog with the last code seen. Confirming it moves on to logoutPhone with
     * the code and key the dialog supplies.
     */
    private void askLogoutCode() {
        new LogoutDialog().Builder(getActivity())
                .setCode(code)
                .setCallbackListener(new LogoutDialog.CallbackListener() {
                    @Override
                    public void onCode(String code) {
                        // Keeps the last code from the dialog so that the next LogoutDialog opened
                        // by askLogoutCode gets it back through setCode.
                        SettingFragment.this.code = code;
                    }

                    @Override
                    public void onConfirm(String code, String key) {
                        logoutPhone(code, key);
                    }
                }).show();
    }

    /**
     * Second confirmation for the phone path. The request sends the stored login_phone together
     * with the code and key from LogoutDialog.
     */
    private void logoutPhone(String code, String key) {
        new CommonDialog().Builder(getActivity())
                .setTip("您真的要注销吗")
                .setMessage("注销之后会清除掉包括已开通的会员权限，且不能再恢复的，您还想使用本软件只能重新注册一个新的账号了，您还要注销这个账号么？")
                .setConfirmText("我再想想")
                .setCancelText("我要注销")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onCancel() {
                        HttpHelper.loginOut(SpUtils.getInstance().getString("login_phone"), code, key, new BaseCallback<ResultBean>() {
                            @Override
                            public void onRequestBefore() {
                                // An earlier dialog still showing is dismissed before the new one
                                // is created, so two progress dialogs are never stacked on this
                                // field.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                progressDialog = new ProgressDialog(getActivity());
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
                                // On success the stored flag, login info and phone are cleared.
                                // onResume is called directly to redraw the tab at once, and
                                // updateData then re-registers. A null result only closes the
                                // progress dialog, with no toast.
                                if (resultBean != null && resultBean.isIssucc()) {
                                    ToastUtils.showShortToast("账号注销成功！");
                                    SpUtils.getInstance().putBoolean("is_login", false);
                                    Utils.setLoginInfo("", "", "");
                                    SpUtils.getInstance().putString("login_phone", "");
                                    onResume();
                                    updateData();
                                } else if (resultBean != null) {
                                    // A failed result shows the server's message.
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

                    @Override
                    public void onConfirm() {

                    }
                }).show();
    }

    /**
     * Same confirmation and cleanup as logoutPhone, but the request uses the open_id plus the
     * stored user id and key instead of the phone and code.
     */
    private void logoutWx(String openid) {
        new CommonDialog().Builder(getActivity())
                .setTip("您真的要注销吗")
                .setMessage("注销之后会清除掉包括已开通的会员权限，且不能再恢复的，您还想使用本软件只能重新注册一个新的账号了，您还要注销这个账号么？")
                .setConfirmText("我再想想")
                .setCancelText("我要注销")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onCancel() {
                        HttpHelper.loginOutWeChat(openid, Utils.getUserId(), Utils.getUserKey(), new BaseCallback<ResultBean>() {
                            @Override
                            public void onRequestBefore() {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                                progressDialog = new ProgressDialog(getActivity());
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
                                    ToastUtils.showShortToast("账号注销成功！");
                                    SpUtils.getInstance().putBoolean("is_login", false);
                                    Utils.setLoginInfo("", "", "");
                                    SpUtils.getInstance().putString("login_phone", "");
                                    // This path additionally unregisters the app from mWxApi
                                    // before redrawing.
                                    BaseApplication.mWxApi.unregisterApp();
                                    onResume();
                                    updateData();
                                } else if (resultBean != null) {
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

                    @Override
                    public void onConfirm() {

                    }
                }).show();
    }

    /**
     * Creates no progress dialog of its own; its failure and error callbacks only dismiss whatever
     * the shared field still holds.
     */
    private void updateData() {
        // Registers again and then fetches the update data. The callers have already cleared
        // is_login; only when both calls succeed is the WeChat message dropped and the tab redrawn
        // again. A failed register result stops here.
        HttpUtils.getInstance().postRegister(new BaseCallback<ResultBean>() {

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
            public void onSuccess(Response response, ResultBean o) {
                // A null or unsuccessful register result ends the chain with no message and no
                // redraw.
                if (o != null && o.isIssucc()) {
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
                            // Success sets the flag false again and drops the message bean, then
                            // redraws through onResume.
                            if (o != null && o.getIssucc()) {
                                SpUtils.getInstance().putBoolean("is_login", false);
                                BaseApplication.newInstance().setWxMessageBean(null);
                                onResume();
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

    /**
     * Errors passed up by the base class are ignored here.
     */
    @Override
    protected void showError(Object errorMsg) {

    }
}
