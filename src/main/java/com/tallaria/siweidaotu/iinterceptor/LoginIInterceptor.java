/*
 * Checks each ARouter navigation against a stored login flag. When the user is not logged in, a
 * trip to the account page is replaced by a trip to the login page. Every other path, and every
 * path when the user is logged in, continues unchanged.
 */
package com.tallaria.siweidaotu.iinterceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

/**
 * 自定义ARouter拦截器，判断是否登录
 */
@Interceptor(priority = 8, name = "自定义的拦截器")
public class LoginIInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Log.v("LoginIInterceptor", postcard.getPath());
        // 1.判断是否登录
        boolean isLogin = SpUtils.getInstance().getBoolean("is_login");
        if (!isLogin) {

            if (postcard.getPath().equals("/account/act")) {
                // 拦截
                callback.onInterrupt(null);
                // 登录
                ARouter.getInstance().build("/login/act").navigation();
                // Returning here keeps onContinue from also running, since ARouter expects exactly
                // one outcome per navigation.
                return;
            }

        }
        // 其余的一律放行
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
