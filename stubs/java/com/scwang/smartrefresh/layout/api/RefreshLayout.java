// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): the calls the
// app makes on a refresh layout, implemented by SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * These calls return void, whereas the library's setters and finish calls return the layout for
 * chaining and its autoRefresh returns whether a refresh started.
 */
public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    void setOnMultiPurposeListener(SimpleMultiPurposeListener listener);

    void setRefreshHeader(RefreshHeader header);

    void setPrimaryColorsId(int... colorIds);

    void setHeaderMaxDragRate(float rate);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    boolean isEnableRefresh();

    void autoRefresh();

    void autoRefresh(int delayed);

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMore(int delayed, boolean success, boolean noMoreData);

    void finishLoadMoreWithNoMoreData();

    void setNoMoreData(boolean noMoreData);
}
