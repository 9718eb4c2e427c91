/*
 * Keeps a page counter for list screens and turns a no-data code into the list view's footer
 * calls. The constructor casts the view to the list view type, so a view that is not a
 * BaseListView fails there.
 */
package com.common.android.applib.base;

public abstract class BaseListPresenter<View extends BaseListView> extends BaseMvpPresenter<View> {
    public View listView;
    public int page;

    public BaseListPresenter(BaseView view) {
        super(view);
        this.listView = (View) view;
    }

    @Override
    public void updatePage(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
    }

    /**
     * Advances the same counter as updatePage, so calling both for one load skips a page. For
     * example, a refresh returns "1" and two load-mores then return "2" and "3".
     */
    public String nextPage(boolean isLoadMore) {
        if (isLoadMore) {
            page ++;
        } else {
            page = 1;
        }
        return String.valueOf(page);
    }

    @Override
    public void setViewStatus(int noDataCode) {
        if (noDataCode == 1) {
            listView.noData();
        } else {
            listView.noMoreData();
        }
    }
}
