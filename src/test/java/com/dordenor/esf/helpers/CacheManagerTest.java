/*
 * Exercises CacheManager through separate Factory.create() instances, so values must survive in
 * the SQLite table rather than in one object. The first test checks the raw stored row, then reads
 * values back both synchronously and through the Observable-returning loadData. The second test
 * covers absent, null, overwritten and cleared entries for a single cache id.
 */
package com.dordenor.esf.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordenor.esf.database.DatabaseHelper;
import com.dordenor.esf.entities.paramsentities.AccountParamsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void cachedObjectsGoToSqliteAndComeBack() {
        CacheManager.Factory.create().cache(CacheManager.CACHE_ID_ACCOUNT_PARAMS, new AccountParamsEntity("agent", "secret", true));
        CacheManager.Factory.create().cache(CacheManager.CACHE_ID_AUTH, "token");

        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // The auth entry is expected in the row whose cacheId is 2, stored as JSON text, so the
        // string comes back wrapped in quotes.
        Cursor cursor = db.rawQuery("SELECT cacheData FROM cachedataentity WHERE cacheId = ?", new String[]{"2"});
        assertTrue(cursor.moveToFirst());
        assertEquals("\"token\"", cursor.getString(0));
        cursor.close();

        // A fresh instance must read back what the earlier instances wrote.
        CacheManager cacheManager = CacheManager.Factory.create();
        AccountParamsEntity params = cacheManager.load(CacheManager.CACHE_ID_ACCOUNT_PARAMS, AccountParamsEntity.class);
        assertEquals("agent", params.getUsername());
        assertEquals("secret", params.getPassword());
        assertTrue(params.isForget());
        // toBlocking().single() waits for the one value loadData emits.
        assertEquals("token", cacheManager.loadData(CacheManager.CACHE_ID_AUTH, String.class).toBlocking().single());
    }

    @Test
    public void nullIsIgnoredAbsentLoadsNullAndClearRemoves() {
        CacheManager cacheManager = CacheManager.Factory.create();
        // With nothing cached, both load paths give null rather than failing.
        assertNull(cacheManager.load(CacheManager.CACHE_ID_AUTH, String.class));
        assertNull(cacheManager.loadData(CacheManager.CACHE_ID_AUTH, String.class).toBlocking().single());

        cacheManager.cache(CacheManager.CACHE_ID_AUTH, "token");
        // Caching null leaves the earlier value in place, while the next non-null write replaces
        // it.
        cacheManager.cache(CacheManager.CACHE_ID_AUTH, null);
        assertEquals("token", cacheManager.load(CacheManager.CACHE_ID_AUTH, String.class));
        cacheManager.cache(CacheManager.CACHE_ID_AUTH, "token2");
        assertEquals("token2", cacheManager.load(CacheManager.CACHE_ID_AUTH, String.class));

        cacheManager.cache(CacheManager.CACHE_ID_USER_INFO, "user");
        // clear drops only the named id; the user info entry written just before it stays.
        cacheManager.clear(CacheManager.CACHE_ID_AUTH);
        assertNull(cacheManager.load(CacheManager.CACHE_ID_AUTH, String.class));
        assertNull(cacheManager.loadData(CacheManager.CACHE_ID_AUTH, String.class).toBlocking().single());
        assertEquals("user", cacheManager.load(CacheManager.CACHE_ID_USER_INFO, String.class));
    }
}
