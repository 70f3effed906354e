/*
 * Opens a map at one of its nodes. The node's content, stripped of HTML, becomes the title. A
 * MindFragment built from the id and rootId extras fills R.id.mindLayout. The fragment is added
 * once in initData and refreshed each later time the screen comes back.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.databinding.ActivitySonNodeBinding;
import com.tallaria.siweidaotu.mind.bean.NodeModel;
import com.tallaria.siweidaotu.ui.fragments.MindFragment;
import com.tallaria.siweidaotu.ui.viewModel.SonNodeViewModel;

/**
 * One branch of a map on its own screen ("进入" in the node menu): a MindFragment whose top node
 * is the node with the "id" extra, inside the map whose root is the "rootId" extra.
 */
@Route(path = "/son/node/act")
public class SonNodeActivity extends BaseActivity<ActivitySonNodeBinding, SonNodeViewModel> {

    private MindFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_son_node;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected SonNodeViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SonNodeViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout's theme list is hidden here, so the screen shows only the title and the map.
        binding.themeRecyclerView.setVisibility(View.GONE);
        binding.setTitleBean(titleBean);
    }

    @Override
    protected void initData() {
        // Both extras fall back to -1 when missing. getRootNode then gets -1, and a null node just
        // leaves the title unset.
        int id = getIntent().getIntExtra("id", -1);
        int rootId = getIntent().getIntExtra("rootId", -1);
        NodeModel node = viewModel.getRootNode(id);
        if (node != null) {
            titleBean.title.set(Html.fromHtml(node.getContent()).toString());
        }
        fragment = MindFragment.newInstance(id, 0, rootId);
        getSupportFragmentManager().beginTransaction().add(R.id.mindLayout, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragment commits run later, so on the first onResume the fragment may not be added yet
        // or may have no view. refreshNode is called only once that view exists, which means on
        // later returns to this screen.
        if (fragment != null && fragment.isAdded() && fragment.getView() != null) {
            fragment.refreshNode();
        }
    }

    @Override
    protected void showError(Object obj) {

    }
}
