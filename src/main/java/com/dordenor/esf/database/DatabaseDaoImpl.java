/*
 * Implements DatabaseDao on ORMLite through DatabaseHelper. Each method borrows the helper from
 * OpenHelperManager and releases it in finally, so every get is paired with a release even when
 * the query throws. Reads catch SQLException and return null, so a null result covers both no data
 * and a failed query. Writes run inside an SQLite transaction that is marked successful only after
 * the DAO call returns, so a thrown exception leaves it unmarked and endTransaction rolls it back.
 */
package com.dordenor.esf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.dordenor.esf.entities.BaseEntity;

import java.sql.SQLException;
import java.util.List;

class DatabaseDaoImpl implements DatabaseDao {

    private static final String TAG = DatabaseDaoImpl.class.getSimpleName();
    private Context mContext;

    public DatabaseDaoImpl(Context context) {
        // Keeps the application context so the instance does not hold on to the Context it was
        // given, which may be an activity.
        mContext = context.getApplicationContext();
    }

    @Override
    public <D extends BaseEntity> D queryForId(Class<D> type, Integer id) {
        // Must be balanced by the releaseHelper call in finally.
        DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        D data = null;
        try {
            Dao<D, Integer> dao = helper.getDao(type);
            // ORMLite returns null when no row has this id.
            data = dao.queryForId(id);
            log("QueryForId data = " + data);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return data;
    }

    @Override
    public <D extends BaseEntity> D queryForFirst(Class<D> type) {
        // Returns the first row in queryForAll order, or null when the table has no rows or
        // the query failed.
        List<D> datas = queryForAll(type);
        // Loads every row to pick one, so the cost grows with the table size.
        return datas == null || datas.isEmpty() ? null : datas.get(0);
    }

    @Override
    public <D extends BaseEntity> List<D> queryForAll(Class<D> type) {
        DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        List<D> datas = null;
        try {
            Dao<D, Integer> dao = helper.getDao(type);
            datas = dao.queryForAll();
            log("QueryForAll datas = " + datas);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return datas;
    }

    @Override
    public <D extends BaseEntity> void createOrUpdate(Class<D> type, D data) {
        DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Without setTransactionSuccessful, endTransaction in finally rolls the changes back.
        db.beginTransaction();
        try {
            Dao<D, Integer> dao = helper.getDao(type);
            // Inserts when the row's id is absent or not found and updates otherwise; the status
            // tells which and how many rows changed.
            Dao.CreateOrUpdateStatus status = dao.createOrUpdate(data);
            if (status.isCreated()) {
                log("Created NumLinesChanged = " + status.getNumLinesChanged());
            } else {
                log("Updated NumLinesChanged = " + status.getNumLinesChanged());
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            OpenHelperManager.releaseHelper();
        }
    }

    @Override
    public <D extends BaseEntity> void deleteById(Class<D> type, Integer id) {
        DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            Dao<D, Integer> dao = helper.getDao(type);
            int rows = dao.deleteById(id);
            log("DeleteById rows = " + rows);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            OpenHelperManager.releaseHelper();
        }
    }

    @Override
    public <D extends BaseEntity> void deleteAll(Class<D> type) {
        DatabaseHelper helper = OpenHelperManager.getHelper(mContext, DatabaseHelper.class);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            Dao<D, Integer> dao = helper.getDao(type);
            // A delete builder with no where clause removes every row of the table.
            int rows = dao.deleteBuilder().delete();
            log("DeleteAll rows = " + rows);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * The body is empty, so messages are dropped, though callers still build the strings.
     */
    private void log(String message) {
    }
}
