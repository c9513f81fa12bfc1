/*
 * Stores and reads objects by fixed integer slot ids, either synchronously or as an Observable.
 * Each call to the factory builds a new database-backed implementation on the application context.
 */
package com.dordenor.esf.helpers;

import com.dordenor.esf.MainApplication;

import rx.Observable;

public interface CacheManager
{
    int CACHE_ID_PARAMS = 1;
    int CACHE_ID_AUTH = 2;
    int CACHE_ID_ACCOUNT_PARAMS = 3;
    int CACHE_ID_USER_INFO = 4;
    int CACHE_ID_SEARCH_PARAMS = 5;
    int CACHE_ID_DEFAULT_AREA = 6;

    void cache(int cacheId, Object data);

    <D> D load(int cacheId, Class<D> calzz);

    <D> Observable<D> loadData(int cacheId, Class<D> calzz);

    void clear(int cacheId);

    class Factory
    {
        public static CacheManager create()
        {
            return new CacheManagerImpl(MainApplication.getInstance());
        }
    }
}
