/*
 * Carries the outcome of one list request: a success flag, an optional message, the list, paging
 * fields and flags that choose the list footers. The defaults describe a first page with no data
 * until the caller changes them.
 */
package com.common.android.applib.base;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 列表数据结果
 */

public class BaseListResult<ListData extends List> {
    public boolean isSuccess;
    public static final String KEY_RESULT = "result";
    public String message;
    public ListData listData;
    public boolean noMoreData = false; // 没有更多数据，用于列表是否显示无更多数据尾部
    public boolean noData = true; // 没有数据，用于列表是否显示无数据尾部
    public boolean isLoadMore = false; // 是否是加载更多数据，区分是刷新还是加载更多数据
    /**
     * Starts at 1, matching the first page a refresh asks for.
     */
    public int pageNo = 1;

    public Object rowData; // 原始数据
    public int totalRows;  // 总数据条数

    public BaseListResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public BaseListResult(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }

    /**
     * The noData flag keeps its default of true here even when the list is not empty, so the
     * caller must clear it.
     */
    public BaseListResult(boolean isSuccess, @NonNull ListData listData) {
        this.isSuccess = isSuccess;
        this.listData = listData;
    }
}
