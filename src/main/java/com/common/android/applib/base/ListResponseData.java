/*
 * Base for paged list responses, where the pager counts let a caller tell whether more pages
 * remain.
 */
package com.common.android.applib.base;

import java.util.List;

/**
 * 列表返回数据封装：status/errmsg 之外带分页信息 pager，列表字段由子类声明并通过 getList 返回。
 */
public abstract class ListResponseData<T> extends ResponseData {

    public PagerBean pager;

    public abstract List<T> getList();

    public static class PagerBean {
        public int currentPage;
        public int totalPages;
        public int totalRows;

        public int getCurrentPage() {
            return currentPage;
        }
    }
}
