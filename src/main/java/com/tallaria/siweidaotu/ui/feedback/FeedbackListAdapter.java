/*
 * Binds each ServiceItemBean row of the feedback list, showing its type, add time and title as
 * text plus a coloured status badge chosen from the numeric status.
 */
package com.tallaria.siweidaotu.ui.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tallaria.siweidaotu.R;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;

import java.util.List;

public class FeedbackListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    public FeedbackListAdapter(List<ServiceItemBean> data) {
        super(R.layout.feed_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_feedback_type, item.getType());
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_content, item.getTitle());
        // Status 99 gives the green resolved badge, 2 the blue replied badge, and 0 or 1 share the
        // pending badge. Any other status sets neither text nor background, so tv_state keeps
        // whatever it already shows.
        switch(item.getStatus()) {
            case 99:
                helper.setText(R.id.tv_state, "已解决");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_round_green_10dp);
                break;
            case 2:
                helper.setText(R.id.tv_state, "已回复");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_round_blue_10dp);
                break;
            case 0:
            case 1:
                helper.setText(R.id.tv_state, "待回复");
                helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_round_feedback_1_10dp);
                break;
        }
    }
}
