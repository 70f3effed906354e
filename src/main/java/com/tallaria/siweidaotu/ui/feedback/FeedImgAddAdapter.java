/*
 * Holds the local paths of picked pictures, capped at max, and shows them as a grid. While there
 * is room, the last cell is an add button. Pictures come in through AddDatas and repeleceData,
 * which the host calls after its picker returns. Taps go back to the host through
 * OnItemClickListener, which separates replacing from adding.
 */
package com.tallaria.siweidaotu.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaria.siweidaotu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for a feedback or a reply, up to max, followed by a "+" cell while fewer
 * than max are picked. A picture cell reports its position (to replace it); the "+" cell reports
 * how many more may be picked.
 */
public class FeedImgAddAdapter extends RecyclerView.Adapter<FeedImgAddAdapter.ViewHolder> {

    private final Context context;
    private final int max;
    /**
     * Owned here and handed out by getDatas without a copy; the host reads it when it sends.
     */
    private final List<String> datas = new ArrayList<>();
    private final OnItemClickListener listener;

    public FeedImgAddAdapter(Context context, int max, List<String> paths, OnItemClickListener listener) {
        this.context = context;
        this.max = max;
        this.listener = listener;
        if (paths != null) {
            AddDatas(paths);
        }
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * Appends the paths while fewer than max are held; a path that could not be read (null) is
     * skipped.
     */
    public void AddDatas(List<String> paths) {
        for (String path : paths) {
            // With max 3 and two pictures held, adding three paths keeps only the first non-null
            // one.
            if (path != null && datas.size() < max) {
                datas.add(path);
            }
        }
        notifyDataSetChanged();
    }

    public void repeleceData(String path, int position) {
        if (path != null && position >= 0 && position < datas.size()) {
            datas.set(position, path);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // There is one extra cell for the add button while there is room. With max 3, two pictures
        // give 3 cells, and three pictures give 3 cells with no button.
        return datas.size() < max ? datas.size() + 1 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < datas.size()) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(new File(datas.get(position))).into(holder.image);
            // The position is read at tap time, not bind time, so it stays right after cells
            // shift.
            holder.itemView.setOnClickListener(v -> listener.OnItemClick(holder.getAdapterPosition()));
        } else {
            // A reused holder may still have a picture loading into it. Clearing it stops that
            // load from replacing the add icon, and the scale type is reset for the same reason.
            Glide.with(context).clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.image.setImageResource(R.drawable.icon_add_file);
            // Reports how many more pictures fit; for example, max 3 with 1 held gives 2.
            holder.itemView.setOnClickListener(v -> listener.OnAddItemClick(max - datas.size()));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void OnAddItemClick(int itemcount);
    }
}
