/*
 * Edits a remark text and a visibility flag passed in as ARouter extras "remarks" and "visible",
 * which are copied into RemarksViewModel observables bound to the layout as BR.model. Every exit
 * returns result code 207. The back button, and the system back key redirected to it, return the
 * current "remarks" and "visible" in an intent. The delete image returns 207 with no intent, so
 * the caller tells a delete apart by the missing data.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.databinding.ActivityRemarksBinding;
import com.tallaria.siweidaotu.ui.viewModel.RemarksViewModel;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;

@Route(path = "/remarks/act")
public class RemarksActivity extends BaseActivity<ActivityRemarksBinding, RemarksViewModel> implements View.OnClickListener {
    @Autowired(name = "remarks")
    String remarks;
    @Autowired(name = "visible")
    boolean visible = false;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A null or empty remark leaves the view model's initial text in place.
        if (Utils.isNotEmpty(remarks)) {
            viewModel.remarks.set(remarks);
        }
        // Without a "visible" extra this sets false, the field's default.
        viewModel.remarksVisible.set(visible);

        binding.setMyClick(this);
    }

    @Override
    protected void showError(Object o) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remarks;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected RemarksViewModel initViewModel() {
        return ViewModelProviders.of(this).get(RemarksViewModel.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                Intent intent = new Intent();
                // Reads the observables at click time, not the injected fields, so the result
                // reflects their current state.
                intent.putExtra("remarks", viewModel.remarks.get());
                intent.putExtra("visible", viewModel.remarksVisible.get());
                setResult(207, intent);
                finish();
                break;
            case R.id.deleteImage:
                // Same code as a normal exit, but with null data, which marks a delete for the
                // caller.
                setResult(207, null);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // System back takes the same path as the back button, so the edited values are returned
        // rather than a cancelled result.
        binding.backBtn.performClick();
    }
}
