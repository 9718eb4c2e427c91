/*
 * Same contract as CacheConfig, except the result is a List of D; it shares no parent type with
 * CacheConfig.
 */
package com.brarerio.android.znet.base.cache_config;

import java.util.List;

public abstract class ListCacheConfig<D> {

    public abstract Class<D> getCacheClass();

    public abstract String getCacheKey();

    public abstract void onCacheResult(List<D> d);

    public boolean needCache() {
        return false;
    }

    public boolean needReturnCache() {
        return false;
    }
}
