/*
 * Supplies RecyclerView item offsets that space a grid evenly. The column comes from the adapter
 * position modulo spanCount, and the left and right insets are split so that the two insets
 * meeting at each gap add up to spacing. Every item is assumed to fill exactly one span.
 */
package com.tallaria.siweidaotu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing (px) between the cells of a grid with spanCount columns; with includeEdge the
 * outer edges get the same spacing too.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacingPx, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacingPx;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position return at once and keep whatever outRect already
        // holds.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gives up part of its left gap to its right one, so all cells keep the
            // same width: left + right = spacing for every column.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top inset. Every row gets a bottom inset, which also
            // spaces the rows from each other.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Only the gaps between cells: left + right = spacing * (spanCount - 1) / spanCount.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Rows after the first are spaced by a top inset, so the first row sits flush against
            // the top edge.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
