/*
 * Shows a list of ImageBean pictures as thumbnails in the feed_img_item cell, loading each with
 * Glide.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.ui.feedback.tool.AliOssBatchPicUtils;

import java.io.File;
import java.util.List;

/**
 * The pictures of a feedback or of a reply, as a grid of thumbnails.
 */
public class FeedImgShowAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    public FeedImgShowAdapter(List<ImageBean> data) {
        // The cell layout is the same one FeedImgAddAdapter uses for its picture grid.
        super(R.layout.feed_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView image = helper.getView(R.id.iv_img);
        // A picture kept by the local image store is shown from its file.
        File local = AliOssBatchPicUtils.getInstance(mContext).getLocalFile(item.getUrl());
        Glide.with(mContext).load(local != null ? local : item.getUrl()).into(image);
    }
}
