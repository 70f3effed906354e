/**
 * Stand-in for the item click listener of BaseRecyclerViewAdapterHelper (com.chad.library, not
 * served by any registry here), given to BaseQuickAdapter.setOnItemClickListener: told the adapter,
 * the row view and the row's position when a row is clicked. It is a top-level type (not nested in
 * BaseQuickAdapter) so that adapters extending BaseQuickAdapter can still name their own
 * OnItemClickListener types by simple name.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
