/*
 * Base for screens that show a single list. It supplies the shared list layout and binds the view
 * model to its model variable. In initView it takes the subclass's adapter from getAdapter,
 * attaches a vertical LinearLayoutManager, binds the adapter and registers this activity for item
 * clicks.
 */
package com.tallaria.siweidaotu.ui.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.base.BaseActivity;
import com.tallaria.siweidaotu.base.BaseViewModel;
import com.tallaria.siweidaotu.databinding.ActivityCommonListBinding;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;

public abstract class CommonListActivity<T, VM extends BaseViewModel> extends BaseActivity<ActivityCommonListBinding,VM>
        implements OnItemClickListener<T> {

    protected BaseDBRVAdapter adapter;

    protected abstract BaseDBRVAdapter getAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected int initVariableId() {
        return BR.model;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getAdapter is called here during initView, so subclasses must be able to build their
        // adapter at that point; the result stays in adapter for later use.
        adapter=getAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemListener(this);
    }

}
