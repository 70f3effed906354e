/*
 * Lists the files in the recycle bin on top of CommonListActivity, with rows bound through BR.file
 * and data from RecycleBinViewModel. Every change follows the same pattern: first
 * viewModel.initFiles, then notifyDataSetChanged on the adapter built over getFiles(). That covers
 * the first load, emptying the bin and an action taken in a file's bottom dialog. The title's
 * right icon empties the whole bin by passing "hsz" to FileUtils.delete.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.bean.FileInfoBean;
import com.tallaria.siweidaotu.dialog.RecycleBinBottomDialog;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.viewModel.RecycleBinViewModel;
import com.tallaria.siweidaotu.utils.FileUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 文件回收站
 */
@Route(path = "/recycle/bin/act")
public class RecycleBinActivity extends CommonListActivity<FileInfoBean, RecycleBinViewModel> {

    @Override
    protected void initData() {
        // The adapter was created over the list from getFiles(). The following
        // notifyDataSetChanged shows new contents only if initFiles updates that same list.
        viewModel.initFiles(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Blue status bar with automatic dark-icon switching, plus keyboard adjustment and
        // fitsSystemWindows, for this screen.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarColor(R.color.colorBlue)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
        titleBean.title.set("文件回收站");
        titleBean.rightIcon.set(R.drawable.icon_delete);
        titleBean.rightIconIsVisiable.set(true);
        titleBean.setRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is reloaded and the toast shown only when delete reports true. On false
                // nothing changes and no message appears.
                if (FileUtils.delete(RecycleBinActivity.this, "hsz")) {
                    ToastUtils.showShortToast("回收站已清空");
                    viewModel.initFiles(RecycleBinActivity.this);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.setTitleBean(titleBean);
        // The tip line is hidden by default, so it is made visible here to explain the
        // remaining-days column.
        binding.tipText.setVisibility(View.VISIBLE);
        binding.tipText.setText("文件在删除前会显示剩余天数，之后将永久删除。");
    }

    @Override
    protected BaseDBRVAdapter getAdapter() {
        // Each row uses item_recycle_bin_adapter_view with the FileInfoBean bound to the layout
        // variable BR.file.
        return new BaseDBRVAdapter<>(viewModel.getFiles(), R.layout.item_recycle_bin_adapter_view, BR.file);
    }

    @Override
    protected RecycleBinViewModel initViewModel() {
        return ViewModelProviders.of(this).get(RecycleBinViewModel.class);
    }

    @Override
    public void onItemClick(FileInfoBean bean, int position) {
        // The bottom dialog receives the tapped file and calls refresh after it acts, which
        // reloads the list the same way as initData.
        RecycleBinBottomDialog dialog = new RecycleBinBottomDialog();
        dialog.Builder(this)
                .setData(bean)
                .setCallbackListener(new RecycleBinBottomDialog.CallbackListener() {
                    @Override
                    public void refresh() {
                        viewModel.initFiles(RecycleBinActivity.this);
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @Override
    public boolean onItemLongClick(FileInfoBean bean, int position) {
        // Long presses are not handled on this screen.
        return false;
    }

    @Override
    protected void showError(Object o) {

    }
}
