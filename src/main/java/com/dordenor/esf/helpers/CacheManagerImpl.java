/*
 * Persists objects as Gson JSON in one database row per cache id through DatabaseDao. cache writes
 * or replaces the row, load reads it at once, loadData defers the same read until subscription,
 * and clear deletes the row.
 */
package com.dordenor.esf.helpers;

import android.content.Context;

import com.google.gson.Gson;
import com.dordenor.esf.database.DatabaseDao;

import rx.Observable;
import rx.Subscriber;

class CacheManagerImpl implements CacheManager
{
    private DatabaseDao mDatabaseDao;

    public CacheManagerImpl(Context context)
    {
        mDatabaseDao = DatabaseDao.Factory.create(context);
    }

    @Override
    public void cache(int cacheId, Object data)
    {
        // Null data is ignored, leaving any earlier value for that id in place.
        if (data != null) {
            CacheDataEntity entity = new CacheDataEntity(cacheId, new Gson().toJson(data));
            mDatabaseDao.createOrUpdate(CacheDataEntity.class, entity);
        }
    }

    @Override
    public <D> D load(int cacheId, Class<D> calzz)
    {
        CacheDataEntity entity = mDatabaseDao.queryForId(CacheDataEntity.class, cacheId);
        return entity == null ? null : new Gson().fromJson(entity.getCacheData(), calzz);
    }

    @Override
    public <D> Observable<D> loadData(final int cacheId, final Class<D> calzz)
    {
        // The query runs on whatever scheduler the subscriber chooses, not at the moment loadData
        // is called.
        return Observable.create(new Observable.OnSubscribe<D>()
        {
            @Override
            public void call(Subscriber<? super D> subscriber)
            {
                CacheDataEntity entity = mDatabaseDao.queryForId(CacheDataEntity.class, cacheId);
                // A missing row emits null before completing, so subscribers must handle a null
                // item.
                subscriber.onNext(entity == null ? null : new Gson().fromJson(entity.getCacheData(), calzz));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void clear(int cacheId)
    {
        mDatabaseDao.deleteById(CacheDataEntity.class, cacheId);
    }
}
