/*
 * Sets up ItemTouchHelper gestures for a RecyclerView and forwards each drag step and swipe to a
 * listener as adapter positions. The layout manager decides which directions are allowed. Two
 * flags, both off until their setters run, decide whether long-press dragging and swiping start at
 * all.
 */
package com.tallaria.siweidaotu.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FunctionTouchCallback extends ItemTouchHelper.Callback {

    private boolean isEnableDrag; // 长按拖拽
    private boolean isEnableSwipe; // 侧滑
    private OnItemTouchCallbackListener callbackListener;

    public FunctionTouchCallback(OnItemTouchCallbackListener callbackListener) {
        this.callbackListener = callbackListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // This check must stay before the LinearLayoutManager one, because GridLayoutManager
        // extends it. A grid may drag in all four directions and never swipe.
        if (layoutManager instanceof GridLayoutManager) {
            final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipe = 0;
            return makeMovementFlags(drag, swipe);
        } else if (layoutManager instanceof LinearLayoutManager) {
            final int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            int drag = 0;
            int swipe = 0;
            // Drag runs along the scroll axis and swipe runs across it. A horizontal list drags
            // left or right and swipes up or down; a vertical list does the reverse.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                drag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                swipe = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(drag, swipe);
        }
        // Any other layout manager gets no movement flags, so its items can be neither dragged nor
        // swiped.
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (callbackListener != null) {
            callbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returning false tells ItemTouchHelper the move did not happen, so it does not call
        // onMoved. The listener receives only the two positions, and either can be
        // RecyclerView.NO_POSITION during a layout change.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (callbackListener != null) {
            callbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isEnableDrag; // 是否长按可拖动
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isEnableSwipe; // 是否可侧滑
    }

    public void setEnableDrag(boolean enableDrag) {
        this.isEnableDrag = enableDrag;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.isEnableSwipe = enableSwipe;
    }

}
