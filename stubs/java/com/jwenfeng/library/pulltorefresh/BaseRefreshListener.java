/**
 * Stand-in for com.jwenfeng.library.pulltorefresh.BaseRefreshListener (library PullToRefreshLayout,
 * not served by any registry here): told when the user pulls the list down to refresh or up to
 * load more.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
