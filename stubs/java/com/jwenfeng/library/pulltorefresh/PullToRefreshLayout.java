/**
 * Stand-in for com.jwenfeng.library.pulltorefresh.PullToRefreshLayout (library PullToRefreshLayout,
 * not served by any registry here): a FrameLayout around one scrolling child. Dragging down while
 * the child is at its top, or up while it is at its bottom, moves the child with the finger (at
 * half speed); released past 60dp it stays pulled out and the listener's refresh() or loadMore()
 * is called, until finishRefresh() / finishLoadMore() put it back. It draws no header or footer of
 * its own.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {

    private static final int TRIGGER_DP = 60;

    private BaseRefreshListener refreshListener;
    private final int touchSlop;
    private final float trigger;
    private float downY;
    /** 1 while pulling down (refresh), -1 while pulling up (load more), 0 otherwise. */
    private int dragDirection;
    private boolean refreshing;
    private boolean loading;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    public void finishLoadMore() {
        loading = false;
        settle();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View content = content();
        if (content != null && !refreshing && !loading) {
            content.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshListener == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshListener == null || refreshing || loading) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float offset = (ev.getY() - downY) / 2;
                if (dragDirection == 0) {
                    if (offset * 2 > touchSlop && !content.canScrollVertically(-1)) {
                        dragDirection = 1;
                    } else if (offset * 2 < -touchSlop && !content.canScrollVertically(1)) {
                        dragDirection = -1;
                    }
                }
                if (dragDirection == 1) {
                    content.setTranslationY(Math.max(0, offset));
                } else if (dragDirection == -1) {
                    content.setTranslationY(Math.min(0, offset));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = content.getTranslationY();
                int direction = dragDirection;
                dragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction == 1 && offset >= trigger) {
                    refreshing = true;
                    content.setTranslationY(trigger);
                    refreshListener.refresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && direction == -1 && -offset >= trigger) {
                    loading = true;
                    content.setTranslationY(-trigger);
                    refreshListener.loadMore();
                } else {
                    content.setTranslationY(0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
