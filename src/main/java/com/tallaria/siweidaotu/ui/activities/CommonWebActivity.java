/*
 * Shows a web page passed in through route extras, with a title bar and a loading bar. initView
 * configures the WebView settings, adds a scheme to the url if needed, loads it, and installs a
 * progress client plus a client that keeps followed links inside this WebView. Back navigation,
 * from the title bar or from the hardware key, walks the page history first and closes the screen
 * only when there is none. onDestroy empties and detaches the WebView before destroying it.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.base.BaseNoModelActivity;
import com.tallaria.siweidaotu.databinding.ActivityCommonWebBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 常规加载WebView
 */
@Route(path = "/common/web/act")
public class CommonWebActivity extends BaseNoModelActivity<ActivityCommonWebBinding> {

    WebSettings mWebSettings;
    /**
     * Filled from the title and url extras by the generated injector.
     */
    @Autowired
    String title;
    @Autowired
    String url;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.colorGreen)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();

        titleBean.title.set(title);
        binding.setTitleBean(titleBean);

        // Progress values from the chrome client run from 0 to 100, matching this maximum.
        binding.ubProgressBarLoading.setMax(100);

        mWebSettings = binding.webView.getSettings();
        //支持Dom storage
        mWebSettings.setDomStorageEnabled(true);
        //支持viewport
        mWebSettings.setUseWideViewPort(true);
        //支持js
        mWebSettings.setJavaScriptEnabled(true);

        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        //默认缩放
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        // Applies on API 22 and above; on older versions the mixed-content setting keeps its
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //使网络图片能够在WebView上显示出来
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebSettings.setBlockNetworkImage(false);

        if (!url.contains("http") && !url.contains("file://")){
            url = "http://"+url;
        }

        binding.webView.loadUrl(url);

        binding.webView.setWebChromeClient(new WebChromeClientProgress());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // The progress client reports the first page too; a followed link sets it again.
                view.setWebChromeClient(new WebChromeClientProgress());
                // Returning true tells the WebView the load was handled here, since loadUrl above
                // has already started it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时取消加载
                super.onReceivedSslError(view, handler, error);
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }


    @Override
    protected void back() {
        // Replaces the base back action so the title bar's back button steps through page history
        // before closing the screen.
        titleBean.setBack(view -> {
            if (binding.webView.canGoBack()){
                binding.webView.goBack();
            }else {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule; returning true consumes the key so the
        // activity stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class WebChromeClientProgress extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (binding.ubProgressBarLoading != null) {
                binding.ubProgressBarLoading.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.ubProgressBarLoading.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        // 以下代码防止WebView引起内存泄漏
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        // destroy comes after the blank page load, the history clear and the detach, so the view
        // is no longer attached when its resources are released.
        binding.webView.destroy();
        super.onDestroy();
    }
}
