/*
 * Per-request cache settings for one result type: subclasses give class, key and result callback;
 * both flags default to false.
 */
package com.brarerio.android.znet.base.cache_config;

public abstract class CacheConfig<D> {

    public abstract Class<D> getCacheClass();

    public abstract String getCacheKey();

    public abstract void onCacheResult(D d);

    public boolean needCache() {
        return false;
    }

    public boolean needReturnCache() {
        return false;
    }
}
