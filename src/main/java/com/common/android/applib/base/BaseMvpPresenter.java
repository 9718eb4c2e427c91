/*
 * Base presenter that binds itself to its view, keeps a page number for list views and caches
 * objects to files by key. The key set records which keys this presenter has already written.
 * Reads through getCache2 are skipped for those keys, so the file cache is only consulted before
 * this presenter writes a key.
 */
package com.common.android.applib.base;

import android.content.Context;

import com.common.android.applib.components.util.cache.FileCacheManager;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseMvpPresenter<View extends BaseView> {
    public View view;
    public boolean enabled = true;
    public int pageNo;
    /**
     * Keys written by cacheData during this presenter's lifetime; the set is kept in memory only.
     */
    private final Set<String> cacheKeySet;

    public BaseMvpPresenter(BaseView view) {
        this.view = (View) view;
        // Registers this presenter with the view right away, during construction and before
        // subclass fields are set.
        this.view.setPresenter(this);
        cacheKeySet = new HashSet<>();
    }

    /**
     * Returns null for any key this presenter has already cached. For example, after
     * cacheData(ctx, "k", obj), getCache2(ctx, "k", cls) returns null without reading the file.
     */
    public <T> T getCache2(Context context, String key, Class<T> cls) {
        T result = null;
        if (!cacheKeySet.contains(key)) {
            result = FileCacheManager.getInstance(context).getCache(key, cls);
        }
        return result;
    }

    /**
     * 更新页码
     */
    public void updatePage(boolean isLoadMore) {
        // Only list views page; for other views pageNo stays unchanged.
        if (view instanceof BaseListView) {
            if (isLoadMore) {
                pageNo++;
            } else {
                pageNo = 1;
            }
        }
    }

    /**
     * 缓存数据
     */
    public void cacheData(Context context, String cacheKey, Object obj) {
        // Writes each key at most once per presenter; later calls with the same key and new data
        // are ignored.
        if (!cacheKeySet.contains(cacheKey)) {
            cacheKeySet.add(cacheKey);
            FileCacheManager.getInstance(context).cacheFile(cacheKey, obj);
        }
    }

    public void setViewStatus(int noDataCode) {
        if (view instanceof BaseListView) {
            BaseListView listView = (BaseListView) view;
            if (noDataCode == 1) {
                listView.noData();
            } else {
                listView.noMoreData();
            }
        }
    }
}
