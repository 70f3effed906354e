/*
 * Binds each FeedType to a rounded label that shows its type, with the background and text colour
 * taken from its checked flag.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.feedback.tool.FeedType;

import java.util.List;

/**
 * The feedback types as a grid of labels; the checked one is filled green.
 */
public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {

    public FeedTypeAdapter(List<FeedType> data) {
        super(R.layout.feed_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {
        helper.setText(R.id.tv_type, item.getType());
        // Both the background and the text colour are set in either state, since a reused row
        // would otherwise keep the look of the item it held before.
        helper.setBackgroundRes(R.id.tv_type, item.isChecked() ? R.drawable.shape_round_green_10dp : R.drawable.shape_boder_3dp);
        TextView typeText = helper.getView(R.id.tv_type);
        typeText.setTextColor(item.isChecked() ? Color.WHITE : Color.parseColor("#666666"));
    }
}
