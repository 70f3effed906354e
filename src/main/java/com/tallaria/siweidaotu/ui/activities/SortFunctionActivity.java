/*
 * Shows the node function menu as a list that can be reordered by dragging. An ItemTouchHelper
 * with drag turned on reports each move to onMove. onMove reorders the view model's list, tells
 * the adapter, and keeps the list from scrolling along. Swipes, clicks and long clicks do nothing.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.bean.FunctionMenuBean;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.viewModel.SortFunctionViewModel;
import com.tallaria.siweidaotu.utils.FunctionTouchCallback;
import com.tallaria.siweidaotu.utils.OnItemTouchCallbackListener;

/**
 * The order of the node function menu: long-press a row and drag it. Each move is saved at once,
 * so the editor's menu shows the new order the next time it is read.
 */
@Route(path = "/sort/function/act")
public class SortFunctionActivity extends CommonListActivity<FunctionMenuBean, SortFunctionViewModel> implements OnItemTouchCallbackListener {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initList comes before the base setup, so viewModel.getList() already holds the menu
        // whenever getAdapter hands it to the adapter.
        viewModel.initList();
        super.initView(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(true).statusBarColor(R.color.colorGreen).autoStatusBarDarkModeEnable(true, 0.2f).fitsSystemWindows(true).init();
        titleBean.title.set("功能排序");
        binding.setTitleBean(titleBean);
        binding.tipText.setVisibility(android.view.View.VISIBLE);
        binding.tipText.setText("长按拖动可调整节点功能菜单的顺序");

        // This activity is the callback's listener, so drags arrive in onMove below.
        FunctionTouchCallback callback = new FunctionTouchCallback(this);
        callback.setEnableDrag(true);
        new ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BaseDBRVAdapter getAdapter() {
        return new BaseDBRVAdapter<>(viewModel.getList(), R.layout.item_sort_function_adapter_view, BR.functionMenuBean);
    }

    @Override
    protected SortFunctionViewModel initViewModel() {
        return ViewModelProviders.of(this).get(SortFunctionViewModel.class);
    }

    @Override
    protected void showError(Object obj) {
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // A holder that has left the adapter reports NO_POSITION, and a move onto its own position
        // changes nothing. Both cases return false, so nothing is moved or saved.
        if (srcPosition == RecyclerView.NO_POSITION || targetPosition == RecyclerView.NO_POSITION
                || srcPosition == targetPosition) {
            return false;
        }
        RecyclerView rows = binding.recyclerView;
        // Both holders are looked up before notifyItemMoved, while they still sit at the two
        // positions; prepareForDrop below needs both views.
        RecyclerView.ViewHolder src = rows.findViewHolderForAdapterPosition(srcPosition);
        RecyclerView.ViewHolder target = rows.findViewHolderForAdapterPosition(targetPosition);
        // The data is reordered before the adapter is told, so a row rebound after the notice
        // already reads the moved item. For example, dragging row 0 onto row 1 puts the old second
        // entry first.
        viewModel.move(srcPosition, targetPosition);
        adapter.notifyItemMoved(srcPosition, targetPosition);
        // FunctionTouchCallback reports no move of its own, so the drag helper does not hold the
        // list in place after it; done here, or moving the top row would scroll the list along.
        if (src != null && target != null && rows.getLayoutManager() instanceof ItemTouchHelper.ViewDropHandler) {
            ((ItemTouchHelper.ViewDropHandler) rows.getLayoutManager()).prepareForDrop(src.itemView, target.itemView, 0, 0);
        }
        return true;
    }

    @Override
    public void onSwiped(int position) {
    }

    @Override
    public void onItemClick(FunctionMenuBean bean, int pos) {
    }

    @Override
    public boolean onItemLongClick(FunctionMenuBean bean, int pos) {
        return false;
    }
}
