/*
 * Shows each mark group as a title above a nested seven-column icon grid and forwards a tapped
 * icon to the CallBackListener passed in at construction. BaseQuickAdapter calls convert for every
 * row it binds. Each call builds a new inner adapter over that group's icon list and connects its
 * item clicks to the shared listener.
 */
package com.tallaria.siweidaotu.dialog;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.MarksBean;
import com.tallaria.siweidaotu.ui.adapter.BaseDBRVAdapter;
import com.tallaria.siweidaotu.ui.adapter.OnItemClickListener;
import com.tallaria.siweidaotu.utils.GridSpacingItemDecoration;

import java.util.List;

/**
 * 标签
 */
public class MarksListAdapter extends BaseQuickAdapter<MarksListBean, BaseViewHolder> {
    private CallBackListener listener;

    public MarksListAdapter(@Nullable List<MarksListBean> data, CallBackListener listener) {
        super(R.layout.item_marks_list_adapter_view, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarksListBean item) {
        helper.setText(R.id.marksTypeName, item.getMarkType());

        RecyclerView recyclerView = helper.getView(R.id.marksRecyclerView);
        // A new inner adapter is created on every bind, so a recycled row always shows the icons
        // of the group it is bound to now. BR.marks names the binding variable in the icon layout.
        BaseDBRVAdapter<MarksBean, ?> adapter = new BaseDBRVAdapter<>(item.getDatas(), R.layout.item_marks_image_adapter_view, BR.marks);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.itemView.getContext(), 7);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(7, 5, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // convert runs again when a recycled row is rebound, and adding the decoration each time
        // would stack the spacing, so it is added only once per grid.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        recyclerView.setAdapter(adapter);

        adapter.setOnItemListener(new OnItemClickListener<MarksBean>() {
            @Override
            public void onItemClick(MarksBean marksBean, int position) {
                if (listener != null) {
                    listener.onSelectMarks(position, marksBean);
                }
            }

            @Override
            public boolean onItemLongClick(MarksBean o, int position) {
                return false;
            }
        });

    }

    public interface CallBackListener {
        void onSelectMarks(int position, MarksBean bean);
    }
}
