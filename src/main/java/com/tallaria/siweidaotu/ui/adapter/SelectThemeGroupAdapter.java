/*
 * Shows themes grouped in rows, each row holding its own inner RecyclerView of that group's
 * themes. In paged mode (type true), a row is a horizontal list that snaps one theme at a time and
 * keeps a page indicator in step. Otherwise the row is a two-column grid with the indicator
 * hidden. changeMode writes the mode into every theme and rebinds everything, so bind-time setup
 * is redone for the new mode. A tap on a theme reaches the listener as (group index, theme index).
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaria.siweidaotu.BR;
import com.tallaria.siweidaotu.R;
import com.tallaria.siweidaotu.bean.ThemeBean;
import com.tallaria.siweidaotu.databinding.ItemGroupThemeAdapterViewBinding;
import com.tallaria.siweidaotu.databinding.ItemThemeAdapterViewBinding;

import java.util.Iterator;
import java.util.List;

public class SelectThemeGroupAdapter extends RecyclerView.Adapter<BaseDBRVHolder> {

    /**
     * Receives clicks forwarded from every inner adapter. It is read when a click happens, so it
     * may be set after binding.
     */
    protected OnItemClickListener listener;

    /**
     * Display mode for all rows: true is paged, false is grid.
     */
    private boolean type;

    private List<List<ThemeBean>> data;

    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first row is created.
     */
    protected Context context;

    public SelectThemeGroupAdapter(List<List<ThemeBean>> data, boolean type) {
        this.data = data;
        this.type = type;
    }

    @NonNull
    @Override
    public BaseDBRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemGroupThemeAdapterViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_group_theme_adapter_view, parent, false);
        return new BaseDBRVHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDBRVHolder holder, final int parentPosition) {
        // This fetches the binding made in onCreateViewHolder from the row view instead of
        // inflating it again.
        ItemGroupThemeAdapterViewBinding binding = DataBindingUtil.getBinding(holder.itemView);

        List<ThemeBean> themeBeans = data.get(parentPosition);

        final LinearLayoutManager layoutManager;
        // What an earlier bind added goes first: the snap helper (attached again below in paged
        // mode, so a grid does not snap) and the page listener (added again below).
        if (binding.recyclerView.getTag() != null) {
            ((PagerSnapHelper) binding.recyclerView.getTag()).attachToRecyclerView(null);
        }
        binding.recyclerView.clearOnScrollListeners();
        if (type) {
            binding.indicator.setVisibility(View.VISIBLE);
            // There is one indicator page per theme in the group. It starts at page 0 because the
            // fresh layout manager begins at the first item.
            binding.indicator.initIndicator(themeBeans.size());
            binding.indicator.setSelectedPage(0);

            layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A new layout manager each bind also drops any scroll offset left by the view's
            // previous group.
            binding.recyclerView.setLayoutManager(layoutManager);

            // The snap helper is kept in the view's tag so a recycled view reuses it
            PagerSnapHelper snapHelper = (PagerSnapHelper) binding.recyclerView.getTag();
            if (snapHelper == null) {
                snapHelper = new PagerSnapHelper();
                binding.recyclerView.setTag(snapHelper);
            }
            // One theme per swipe. This is only attached in paged mode, which matters because the
            // earlier step detached it.
            snapHelper.attachToRecyclerView(binding.recyclerView);

            final PagerSnapHelper finalSnapHelper = snapHelper;
            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The indicator is updated only when scrolling stops. For example, settling on
                    // the third theme gives position 2.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapView = finalSnapHelper.findSnapView(layoutManager);
                        // This can be null when the inner list has no children laid out, as with
                        // an empty group.
                        if (snapView == null) {
                            return;
                        }
                        int position = layoutManager.getPosition(snapView);
                        binding.indicator.setSelectedPage(position);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else {
            binding.indicator.setVisibility(View.INVISIBLE);

            // Two columns with no snapping, because the earlier step detached the helper and
            // nothing reattaches it here.
            layoutManager = new GridLayoutManager(binding.getRoot().getContext(), 2);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        // Each bind creates a new inner adapter for this group. Each theme's layout variable
        // "theme" gets its ThemeBean.
        BaseDBRVAdapter<ThemeBean, ItemThemeAdapterViewBinding> adapter = new BaseDBRVAdapter<>(themeBeans, R.layout.item_theme_adapter_view, BR.theme);
        adapter.setOnItemListener(new com.tallaria.siweidaotu.ui.adapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (listener != null) {
                    // parentPosition is the group index fixed at this bind; position is the
                    // theme's index within that group.
                    listener.onChildClick(parentPosition, position);
                }
            }

            @Override
            public boolean onItemLongClick(Object o, int position) {
                // Long presses are not consumed.
                return false;
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    public void changeMode(boolean type) {
        this.type = type;

        Iterator<List<ThemeBean>> iterator = data.iterator();
        while (iterator.hasNext()) {
            List<ThemeBean> themeBeans = iterator.next();
            for (ThemeBean themeBean : themeBeans) {
                // Every theme receives the mode, so the theme item layout, which binds ThemeBean,
                // can follow it.
                themeBean.type.set(type);
            }
        }

        // Every row is rebound so each inner list gets the layout manager, snap and indicator for
        // the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per group, not per theme.
        return data.size();
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onChildClick(int parentPosition, int position);
    }
}
