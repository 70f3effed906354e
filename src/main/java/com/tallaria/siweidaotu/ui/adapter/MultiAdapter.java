/*
 * Binds file and folder entries into one of two row layouts, chosen for the whole list by the
 * adapter's type rather than per item. Each row's item type selects folder or file content.
 * Folders get a colored icon and files show their name without extension. When canCreateDt is set,
 * the first row is drawn as a "create" tile instead of its data. One OnItemClickListener, if set,
 * receives both taps and long presses.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.FileInfoBean;

import java.util.List;

public class MultiAdapter extends BaseMultiItemQuickAdapter<FileInfoBean, BaseViewHolder> {

    protected OnItemClickListener listener;
    /**
     * When true, row 0 is replaced by the "create" tile. Its data item is still the one passed to
     * click callbacks.
     */
    private boolean canCreateDt = false;
    /**
     * Layout key for every row: 0 picks the vertical layout and 1 the horizontal one, as
     * registered in the constructor. setType changes it, but rows change layout only when they are
     * rebound.
     */
    private int type;

    public MultiAdapter(List<FileInfoBean> data, int type, boolean canCreateDt) {
        super(data);
        this.type = type;
        this.canCreateDt = canCreateDt;
        addItemType(0, R.layout.item_file_list_vertical);
        addItemType(1, R.layout.item_file_list_horizontal);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FileInfoBean item) {
        ImageView fileImg = helper.getView(R.id.fileImg);

        // The position is read at bind time, so only whichever holder is currently at index 0
        // shows the tile.
        if (canCreateDt && (helper.getPosition() == 0)) {
            helper.setText(R.id.fileName, "创建导图");
            Glide.with(fileImg.getContext()).load(R.drawable.icon_add_file).into(fileImg);
            helper.setVisible(R.id.timeText, false);
            helper.setVisible(R.id.sizeText, false);

            if (type == 1) {
                // Only layout 1 has an arrow, so the arrow is touched only there.
                helper.setVisible(R.id.arrowImage, false);
            }
        } else {
            if (item.getItemType() == 0) {
                helper.setText(R.id.fileName, item.getFileName());

                @DrawableRes
                int resId;
                // Colors 1 to 5 map to the five folder icons. Any other value throws, so folder
                // items must carry a color in that range.
                switch (item.getColor()) {
                    case 1:
                        resId = R.drawable.icon_directory_1;
                        break;
                    case 2:
                        resId = R.drawable.icon_directory_2;
                        break;
                    case 3:
                        resId = R.drawable.icon_directory_3;
                        break;
                    case 4:
                        resId = R.drawable.icon_directory_4;
                        break;
                    case 5:
                        resId = R.drawable.icon_directory_5;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + item.getColor());
                }

                Glide.with(fileImg.getContext()).load(resId).into(fileImg);

                if (type == 1) {
                    helper.setVisible(R.id.arrowImage, true);
                }
            } else {
                // The name must contain a dot. The part after the last dot is cut off, so
                // "plan.v2.dt" shows as "plan.v2".
                helper.setText(R.id.fileName, item.getFileName().substring(0, item.getFileName().lastIndexOf(".")));
                Glide.with(fileImg.getContext()).load(R.drawable.icon_dt_file).into(fileImg);

                if (type == 1) {
                    helper.setVisible(R.id.arrowImage, false);
                }
            }
            // Both the time and size views are set visible again because a recycled holder may
            // last have shown the create tile, which hid them.
            helper.setVisible(R.id.timeText, true);
            helper.setVisible(R.id.sizeText, true);
            helper.setText(R.id.timeText, item.getCreateTime());
            // The size is shown as stored, with "KB" appended, and is not converted here.
            helper.setText(R.id.sizeText, (item.getSize()) + "KB");
        }

        // Listeners are only attached when one was set before binding. The position is read at
        // click time, so it follows rows that have moved since binding.
        if (listener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item, helper.getPosition());
                }
            });

            helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onItemLongClick(item, helper.getPosition());
                }
            });
        }
    }

    public void setOnItemListener(OnItemClickListener<FileInfoBean> listener) {
        this.listener = listener;
    }
}
