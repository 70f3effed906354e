/*
 * Collects a phone number and a verification code in a centered dialog that cannot be cancelled,
 * then hands both codes to a CallbackListener. A code is requested through HttpUtils, and only for
 * the number stored under "login_phone". The returned code is kept in the code field and passed to
 * onCode, and a countdown starts on the request button. Confirming passes both the typed code and
 * the held code to onConfirm, where they are compared; this class never compares them. Both
 * closing paths cancel the timer and drop it.
 */
package com.tallaria.siweidaotu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.databinding.DialogLogoutBinding;
import com.tallaria.siweidaotu.utils.MyCountDownTimerUtils;
import com.tallaria.siweidaotu.utils.PhoneUtil;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 注销帐号对话框
 */

public class LogoutDialog implements View.OnClickListener {


    private DialogLogoutBinding binding;

    private Context context;
    private Dialog dialog;
    private CallbackListener callbackListener;

    //验证码
    private String code;

    /**
     * The timer is created lazily by startTimeDown and set to null on close, so the first request
     * after reopening builds a new one.
     */
    private MyCountDownTimerUtils countDownTimerUtils;


    public LogoutDialog Builder(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_logout,null,false);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside taps do nothing, so only the two closing buttons end the
        // dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.dialogWindowAnim); //添加动画
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        binding.setCommonClick(this);
        return this;
    }

    public LogoutDialog setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    /**
     * The caller can supply a code here; a successful request later overwrites it.
     */
    public LogoutDialog setCode(String code) {
        this.code = code;
        return this;
    }

    public LogoutDialog show(){
        if (!dialog.isShowing()){
            dialog.show();
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // If no number was stored, this value never equals a non-empty typed number, so both
        // confirming and requesting end at the logged-in-number toast.
        String userPhone = SpUtils.getInstance().getString("login_phone");
        String phone = binding.phoneEdit.getText().toString().trim();
        switch (v.getId()){
            // Despite its id, this button runs the confirmation path. It checks in order that a
            // number is typed, that it matches the logged-in one, that a code is typed and that a
            // code is held, and only then calls onConfirm.
            case R.id.cancelBtn:
                String inputCode = binding.codeEdit.getText().toString().trim();
                if (Utils.isEmpty(phone)){
                    ToastUtils.showShortToast("请输入手机号");
                }else if (!phone.equals(userPhone)){
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                }else if (Utils.isEmpty(inputCode)){
                    ToastUtils.showShortToast("请输入验证码");
                }else if (Utils.isEmpty(this.code)){
                    ToastUtils.showShortToast("验证码无效");
                }else {
                    if (callbackListener!=null){
                        callbackListener.onConfirm(inputCode,this.code);
                    }
                    //清除定时器
                    if (countDownTimerUtils!=null){
                        countDownTimerUtils.cancel();
                        countDownTimerUtils = null;
                    }
                    dialog.dismiss();
                }
                break;
            // Despite its id, this button only closes the dialog, without calling the listener.
            case R.id.confirmBtn:
                //清除定时器
                if (countDownTimerUtils!=null){
                    countDownTimerUtils.cancel();
                    countDownTimerUtils = null;
                }
                dialog.dismiss();
                break;
            case R.id.yzmBtn:
                if (Utils.isEmpty(phone)){
                    Toast.makeText(context,"手机号不可以为空",Toast.LENGTH_SHORT).show();
                }else if (!PhoneUtil.isPhone(phone)){
                    Toast.makeText(context,"请输入正确的手机号",Toast.LENGTH_SHORT).show();
                }else if (phone.equals(userPhone)){
                    onCode(binding.phoneEdit.getText().toString().trim());
                }else {
                    ToastUtils.showShortToast("请输入本机已登录的手机号");
                }
                break;
        }
    }

    private void onCode(String phone){
        // Results arrive through BaseCallback. A failed or errored request only shows a toast and
        // leaves code and the timer untouched.
        HttpUtils.getInstance().getVarCode(phone, "STP_143624", "", new BaseCallback<DataResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, DataResultBean result) {
                if (result.getIssucc()){
                    // This overwrites any code set by setCode, and each later successful request
                    // replaces the previous code.
                    code = result.getCode();
                    //回调验证码
                    if (callbackListener!=null){
                        callbackListener.onCode(code);
                    }
                    ToastUtils.showLongToast("验证码发送成功");
                    startTimeDown();
                }else {
                    ToastUtils.showLongToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.showLongToast("验证码发送失败");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                ToastUtils.showLongToast("验证码发送失败");
            }
        });
    }

    private void startTimeDown(){
        if (countDownTimerUtils == null) {
            // The timer is bound to yzmBtn and built with 60000L and 1000L; a second successful
            // request reuses the existing timer and starts it again.
            countDownTimerUtils = new MyCountDownTimerUtils(binding.yzmBtn, 60000L, 1000L, 1);
        }
        countDownTimerUtils.start();
    }

    public interface CallbackListener {
        void onCode(String code);
        void onConfirm(String inputCode,String realCode);
    }
}
