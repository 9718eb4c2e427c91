/*
 * MVP view for lists, adding two empty-state callbacks to BaseView.
 */
package com.common.android.applib.base;

/**
 * 列表页面的 View：无数据与无更多数据两种尾部状态。
 */
public interface BaseListView extends BaseView {

    void noData();

    void noMoreData();
}
