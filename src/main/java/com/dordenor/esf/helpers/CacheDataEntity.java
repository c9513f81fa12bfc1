/*
 * ORMLite row holding one cached object as a JSON string under a numeric cache id.
 */
package com.dordenor.esf.helpers;

import com.j256.ormlite.field.DatabaseField;
import com.dordenor.esf.entities.BaseEntity;

public class CacheDataEntity extends BaseEntity
{
    /**
     * Primary key, so each cache id holds at most one row and createOrUpdate replaces it.
     */
    @DatabaseField(id = true)
    private int cacheId;
    @DatabaseField
    private String cacheData;

    public CacheDataEntity()
    {
    }

    public CacheDataEntity(int cacheId, String cacheData)
    {
        this.cacheId = cacheId;
        this.cacheData = cacheData;
    }

    public int getCacheId()
    {
        return cacheId;
    }

    public String getCacheData()
    {
        return cacheData;
    }
}
