/*
 * Holds one lazily created shared instance. On creation it loads the cached "SiteInfo" list into
 * cacheList, and it stores a Handler that callers set and read.
 */
package com.brarerio.android.znet.net_test.utils;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class HandlerPool {

    public static HandlerPool instance = null;
    public List<Object> objectList = new ArrayList<Object>(10);
    public List<Object> cacheList = new ArrayList<Object>(10);

    public static HandlerPool getInstance() {
        synchronized (HandlerPool.class) {

        }
        if (instance == null) {
            instance = new HandlerPool();
            // init runs only on the first call, when the instance is created.
            instance.init();
        }

        return instance;
    }

    private void init(){
        // Replaces the initial empty list and may leave cacheList null if the file is missing or
        // cannot be read.
        cacheList = CacheUtils.getCacheList(null,"SiteInfo");
    }

    private Handler mHandler;

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }


}
