/*
 * Defines create, read and delete operations for BaseEntity subclasses keyed by Integer ids, with
 * Factory handing out the implementation.
 */
package com.dordenor.esf.database;

import android.content.Context;

import com.dordenor.esf.entities.BaseEntity;

import java.util.List;

public interface DatabaseDao {

    <D extends BaseEntity> D queryForFirst(Class<D> type);

    <D extends BaseEntity> D queryForId(Class<D> type, Integer id);

    <D extends BaseEntity> List<D> queryForAll(Class<D> type);

    <D extends BaseEntity> void createOrUpdate(Class<D> type, D data);

    <D extends BaseEntity> void deleteById(Class<D> type, Integer id);

    <D extends BaseEntity> void deleteAll(Class<D> type);

    /**
     * DatabaseDaoImpl is package-private, so code outside this package gets an instance only
     * through create.
     */
    class Factory {
        public static DatabaseDao create(Context context) {
            return new DatabaseDaoImpl(context);
        }
    }
}
