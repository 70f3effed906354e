/*
 * Binds a list to rows built from one data-binding layout. onCreateViewHolder inflates the row
 * with DataBindingUtil, and onBindViewHolder finds that binding again from the row view. It then
 * sets the item, runs the bindings, calls the subclass hook, and wires click and long click to the
 * single listener.
 */
package com.tallaria.siweidaotu.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts: each row's item is set as the
 * binding variable brId, then onBindViewHolder(item, binding, position) lets subclasses add more.
 */
public class BaseDBRVAdapter<D, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseDBRVHolder> {

    /**
     * The caller's list itself is held, not a copy, so changes made to it show after a notify
     * call.
     */
    protected List<D> data;
    private int layoutId;
    private int brId;
    private OnItemClickListener<D> listener;

    public BaseDBRVAdapter(List<D> data, @LayoutRes int layoutId, int brId) {
        this.data = data;
        this.layoutId = layoutId;
        this.brId = brId;
    }

    public void setOnItemListener(OnItemClickListener<D> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseDBRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseDBRVHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDBRVHolder holder, final int position) {
        // getBinding finds the binding here because the row was inflated through DataBindingUtil
        // in onCreateViewHolder.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        final D item = data.get(position);
        binding.setVariable(brId, item);
        // The bindings run at once instead of on the next frame, so the row is filled before the
        // subclass hook and before it is measured.
        binding.executePendingBindings();
        onBindViewHolder(item, binding, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is clicked, so a listener set after binding
                // still gets the click.
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long click is not consumed.
                return listener != null && listener.onItemLongClick(item, position);
            }
        });
    }

    protected void onBindViewHolder(D item, B binding, int position) {
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
