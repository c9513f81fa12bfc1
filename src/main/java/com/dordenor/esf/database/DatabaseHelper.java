/*
 * Keeps an ORMLite-managed SQLite file at version 1 whose schema comes from the CacheDataEntity
 * mapping. A fresh install builds the table in onCreate. Any version change drops the table with
 * all its cached rows and builds it again, so no rows survive an upgrade. SQL errors in either
 * step are printed and not rethrown.
 */
package com.dordenor.esf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dordenor.esf.helpers.CacheDataEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's SQLite database; it holds the CacheDataEntity table. OpenHelperManager creates it
 * through the (Context) constructor.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "esf.db";
    /**
     * Raising this value makes existing installs run onUpgrade, which discards the cached table.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CacheDataEntity.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag tells ORMLite to ignore errors such as the table not existing yet.
            TableUtils.dropTable(connectionSource, CacheDataEntity.class, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Runs even when the drop failed, so the create is always attempted.
        onCreate(database, connectionSource);
    }
}
