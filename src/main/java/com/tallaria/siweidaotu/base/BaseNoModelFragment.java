/*
 * Base fragment for data-bound screens without a view model. The context is saved on attach, the
 * layout is inflated into a binding in onCreateView, and once the host activity exists the
 * subclass's initView and then initData run. It also offers a reusable loading dialog and a cached
 * VIP prompt with a fixed message, and unbinds in onDestroy.
 */
package com.tallaria.siweidaotu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tallaria.siweidaotu.dialog.CommonDialog;
import com.tallaria.siweidaotu.dialog.LoadingDialog;

public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment {

    protected Context        context;
    protected DB             binding;
    protected FragmentActivity activity;
    private   LoadingDialog  loadingDialog;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The binding's root is returned as the fragment's view, so getLayoutId must name a layout
        // that data binding can inflate.
        binding = initDataBinding(inflater, getLayoutId(), container);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured here so initView and initData can use the host activity; by this point the
        // views from onCreateView already exist.
        activity = getActivity();
        initView(savedInstanceState);
        initData();
    }

    protected abstract void initData();
    protected abstract void initView(Bundle savedInstanceState);
    protected abstract int getLayoutId();

    /**
     * 数据绑定
     */
    protected DB initDataBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        return DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    protected void showDialog(String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setLoadingMsg(msg);
        } else {
            // Uses the context stored in onAttach, so this must be called after the fragment is
            // attached.
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setLoadingMsg(msg);
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference means the next showDialog creates a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != binding) {
            binding.unbind();
        }
    }


    /**
     * Created on the first showVipDialog with getActivity() as owner, then reshown as is; confirm
     * routes to /vip/center/act.
     */
    CommonDialog vDialog ;

    public void showVipDialog() {
        if ( vDialog != null ) {
            vDialog.show();
        } else {
            vDialog = new CommonDialog().Builder(getActivity())
                .setMessage("您还未开通会员，此功能为会员专属功能，快去开通吧。")
                .setCancelText("以后再说")
                .setConfirmText("立即开通")
                .setCallbackListener(new CommonDialog.CallbackListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/vip/center/act").navigation();
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
        }

    }
}
