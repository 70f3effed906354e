/*
 * Binds a feedback conversation in which each ReplyBean is drawn as a chat bubble whose side
 * depends on its item type, with the reply's images in a nested grid. Tapping an image opens
 * FeedImgShowActivity through its route, handing over that reply's whole image list and the tapped
 * index.
 */
package com.tallaria.siweidaotu.ui.feedback;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tallaria.siweidaotu.R;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;

import java.util.List;

public class FeedReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {

    public FeedReplyAdapter(List<ReplyBean> data) {
        super(data);
        // Type 2 rows use the left layout and are labelled as customer service; type 1 rows use
        // the right layout and are labelled as the user.
        addItemType(2, R.layout.feed_reply_item_left);
        addItemType(1, R.layout.feed_reply_item_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {

        helper.setText(R.id.tv_name, item.getItemType() == 2 ? "客服" : "我");
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, item.getAddtime());

        // A reused row may still hold another reply's images, so a reply without images clears them.
        if (item.getImg() == null || item.getImg().size() <= 0) {
            ((RecyclerView) helper.getView(R.id.pic_recyclerView)).setAdapter(null);
            return;
        }
        // The grid has at most three columns: 2 images give a 2-column grid, and 5 images give 3
        // columns over 2 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, Math.min(item.getImg().size(), 3));
        RecyclerView pic_recyclerView = helper.getView(R.id.pic_recyclerView);
        pic_recyclerView.setLayoutManager(layoutManager);

        FeedImgShowAdapter adapter = new FeedImgShowAdapter(item.getImg());
        pic_recyclerView.setAdapter(adapter);
        // picAdapter is the nested adapter, so the JSON holds only this reply's images and
        // position indexes into that list.
        adapter.setOnItemClickListener((picAdapter, view, position) -> {
            Gson gson = new Gson();
            ARouter.getInstance()
                    .build("/feedback/img/show/act")
                    .withInt(FeedImgShowActivity.IMG_POS, position)
                    .withString(FeedImgShowActivity.IMG_DATAS, gson.toJson(picAdapter.getData()))
                    .navigation();
        });
    }
}
