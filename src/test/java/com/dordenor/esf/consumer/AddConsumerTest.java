/*
 * Exercises the add-customer screen and the picker that fills it from the address book or the call
 * log, against the test server. Phonebook serves contacts, phone numbers and call-log rows from
 * one in-memory SQLite database. Before each test that database is registered under both
 * authorities and read permissions are granted. contact and call insert rows through the app's
 * ContentResolver, so the screens read them as device data. loaded waits for the picker's list, or
 * for the picker to close, and dialogButton taps a button on the newest alert.
 */
package com.dordenor.esf.consumer;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.TestServer;
import com.dordenor.esf.activities.AddConsumerActivity;
import com.dordenor.esf.activities.ContactsAddConsumerActivity;
import com.dordenor.esf.databinding.ActivityAddConsumerBinding;
import com.dordenor.esf.databinding.ActivityContactsAddConsumerBinding;
import com.dordenor.esf.entities.ConsumerListEntity;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.network.ResetClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddConsumerTest {

    /** The address book and call log as the device's providers serve them, in memory. */
    public static class Phonebook extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts(_id INTEGER PRIMARY KEY, display_name TEXT, has_phone_number INTEGER)");
            db.execSQL("CREATE TABLE phones(contact_id INTEGER, data1 TEXT)");
            db.execSQL("CREATE TABLE calls(number TEXT, name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The table is the URI's last path segment: contacts for Contacts.CONTENT_URI, phones
            // for Phone.CONTENT_URI, calls for CallLog.Calls.CONTENT_URI. sortOrder is not passed
            // on, so any ordering a screen shows is its own.
            return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, null);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row ID to the URI, which contact() parses as the contact_id for its
            // phone row; SQLite returns -1 when the insert fails.
            return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ContentResolver resolver;

    @Before
    public void phonebook() {
        // One provider instance is created under ContactsContract.AUTHORITY and also registered
        // under call_log, so contact URIs and call-log URIs reach the same database.
        ShadowContentResolver.registerProviderInternal("call_log",
                Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY).get());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Inserts the contact first to get its _id, then a phone row that points at it. With a null
     * phone, has_phone_number is 0 and no phone row is written.
     */
    private void contact(String name, String phone) {
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Contacts.DISPLAY_NAME, name);
        v.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, phone == null ? 0 : 1);
        long id = ContentUris.parseId(resolver.insert(ContactsContract.Contacts.CONTENT_URI, v));
        if (phone != null) {
            v = new ContentValues();
            v.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, v);
        }
    }

    /**
     * A null name leaves CACHED_NAME empty, as for a call from a number that was never saved.
     */
    private void call(String number, String name) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.CACHED_NAME, name);
        resolver.insert(CallLog.Calls.CONTENT_URI, v);
    }

    /**
     * Returns once the picker has either finished (an empty source closes it) or laid out at least
     * one row, so one wait serves both outcomes.
     */
    private static RecyclerView loaded(final Activity a) throws Exception {
        final RecyclerView list = Screens.<ActivityContactsAddConsumerBinding>binding(a).recyclerView;
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing() || list.getChildCount() > 0 && !list.isLayoutRequested();
            }
        });
        return list;
    }

    /**
     * Idling the main looper after the click runs whatever the click handler posted before the
     * caller asserts.
     */
    private static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void addsACustomer() throws Exception {
        final AddConsumerActivity a = Screens.open(AddConsumerActivity.class, Screens.fromMine("agent2", R.id.ll_add_consumer));
        ActivityAddConsumerBinding b = Screens.binding(a);
        b.etLink.setText("13911112222");
        b.etName.setText("钟新");
        ((ViewGroup) b.segmentType).getChildAt(1).performClick();
        // The second segment picked above is expected to be saved as customer type 购, and the
        // intention pick B as level B.
        b.consumerIntention.performClick();
        Screens.pickInPopup("B");
        b.consumerSource.performClick();
        Screens.pickInPopup("网络");
        b.etRemark.setText("看学区房");
        b.btnAdd.performClick();
        // Waiting for the screen to finish lets the save complete before the list is queried.
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        Map<String, Object> q = new HashMap<>();
        q.put("pageNo", 1);
        // Page 1 is fetched directly through the client, and the new customer is expected as its
        // first entry.
        ConsumerListEntity.CustomerIntentEntity c = ResetClient.getEngineClient().consumerList(q).toBlocking().first().getCustomerIntent().get(0);
        assertEquals(Arrays.asList("钟新", "13911112222", "购", "B"),
                Arrays.asList(c.getName(), c.getTelphone(), c.getCustomerType(), c.getCustomerLevel()));
    }

    @Test
    public void requiresPhoneAndNameAndChecksThePhoneOnLeavingIt() throws Exception {
        AddConsumerActivity a = Screens.open(AddConsumerActivity.class, Screens.fromMine("agent2", R.id.ll_add_consumer));
        final ActivityAddConsumerBinding b = Screens.binding(a);
        // The empty-field checks run in order: with both fields empty, only the phone message
        // shows; once a phone is set, the name message follows.
        b.btnAdd.performClick();
        assertEquals("联系方式不能为空", TestServer.toast());
        b.etLink.setText("13911113333");
        b.btnAdd.performClick();
        assertEquals("客户姓名不能为空", TestServer.toast());

        // Moving focus from the phone field to the name field checks the number. The first case is
        // a number this agent already owns; the second is owned by another agent, whose name and
        // number appear in the alert. Confirming clears the field and puts focus back on it.
        for (String[] c : new String[][]{{"13700000021", "亲，该客户已经属于你自己"}, {"13700000001", "经纪人：张伟13800000001"}}) {
            b.etLink.requestFocus();
            b.etLink.setText(c[0]);
            b.etName.requestFocus();
            TestServer.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return TestServer.alertText() != null;
                }
            });
            assertEquals(c[1], TestServer.alertText().toString());
            dialogButton(AlertDialog.BUTTON_POSITIVE);
            assertEquals("", b.etLink.getText().toString());
            assertTrue(b.etLink.hasFocus());
        }
        // Repeats the other-agent case, but the negative button is expected to start an
        // ACTION_CALL to the number shown in the alert.
        b.etLink.setText("13700000001");
        b.etName.requestFocus();
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return TestServer.alertText() != null;
            }
        });
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        b.etLink.requestFocus();
        b.etLink.setText("13911114444");
        b.etName.requestFocus();
        // A free number shows a progress dialog while it is checked; once the dialog closes, no
        // alert is expected.
        final android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof android.app.ProgressDialog && loading.isShowing());
        TestServer.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        assertNull(TestServer.alertText());
    }

    @Test
    public void importsAContactSortedByLetter() throws Exception {
        // These nine contacts get numbers 13900001000 to 13900001008. Together with the next two
        // that makes 11 rows; the contact without a number is left out.
        String[] names = {"Dan", "Amy", "Carl", "Ben", "Cindy", "Andy", "Bob", "赵六", "Ann"};
        for (int i = 0; i < names.length; i++) {
            contact(names[i], "1390000100" + i);
        }
        // The form is expected to receive this number as 13800001111, with the +86 prefix and the
        // spaces removed.
        contact("张三", "+86 138 0000 1111");
        contact("李四", "13800002222");
        contact("无号", null);
        AddConsumerActivity add = Screens.open(AddConsumerActivity.class, Screens.fromMine("agent2", R.id.ll_add_consumer));
        Screens.<ActivityAddConsumerBinding>binding(add).ivAddLink.performClick();
        // Tapping the add-link icon starts the picker for result; the same intent later carries
        // the result back.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        ContactsAddConsumerActivity c = Screens.open(ContactsAddConsumerActivity.class, pick);
        RecyclerView list = loaded(c);
        assertEquals("从通讯录添加客户", Screens.<ActivityContactsAddConsumerBinding>binding(c).toolbarLayout.title.getText().toString());
        assertEquals(11, list.getAdapter().getItemCount());
        // Sorted by letter, the three A names come first, so the index reads A, blank, blank and
        // then B for the first B name.
        assertEquals(Arrays.asList("A", "", "", "B"), Screens.rows(list, R.id.tv_index).subList(0, 4));
        // The Chinese name sorting under Z is not among the rows Screens.rows reports until the
        // side bar jump below.
        assertFalse(Screens.rows(list, R.id.tv_name).contains("张三"));

        View bar = Screens.<ActivityContactsAddConsumerBinding>binding(c).fancyBar;
        long t = SystemClock.uptimeMillis();
        // The touch lands at 25.5/27 of the bar's height, the middle of the 26th of 27 equal
        // bands. After it, the list is expected to show that name with the Z index.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 27, 0));
        loaded(c);
        int z = Screens.rows(list, R.id.tv_name).indexOf("张三");
        assertEquals("Z", Screens.rows(list, R.id.tv_index).get(z));

        // Adding from a row finishes the picker; Robolectric does not deliver the result itself,
        // so it is handed to the add screen by hand.
        list.getChildAt(z).findViewById(R.id.btn_add).performClick();
        assertTrue(c.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        ActivityAddConsumerBinding b = Screens.binding(add);
        assertEquals("13800001111", b.etLink.getText().toString());
        assertEquals("张三", b.etName.getText().toString());
    }

    @Test
    public void picksFromTheCallLogAndClosesOnAnEmptyBook() throws Exception {
        // In mode 1 with an empty address book, the picker is expected to close at once with a
        // toast.
        ContactsAddConsumerActivity c = Screens.open(ContactsAddConsumerActivity.class,
                ContactsAddConsumerActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        loaded(c);
        assertTrue(c.isFinishing());
        assertEquals("对不起!获取不到数据!", TestServer.toast());

        // The same unnamed number is logged twice; the expected list has one row per number, shows
        // 未知 for the missing name and strips +86 and spaces.
        call("13800001111", null);
        call("+86 139 0000 2222", "王五");
        call("13800001111", null);
        c = Screens.open(ContactsAddConsumerActivity.class, ContactsAddConsumerActivity.newIntent(RuntimeEnvironment.getApplication(), 2));
        RecyclerView list = loaded(c);
        assertEquals("请选择联系人", Screens.<ActivityContactsAddConsumerBinding>binding(c).toolbarLayout.title.getText().toString());
        assertEquals(Arrays.asList("未知", "王五"), Screens.rows(list, R.id.tv_name));
        assertEquals(Arrays.asList("13800001111", "13900002222"), Screens.rows(list, R.id.tv_tel));
        // Both rows fall under W, so only the first one shows the index.
        assertEquals(Arrays.asList("W", ""), Screens.rows(list, R.id.tv_index));
        // In this mode the add button is hidden; tapping the row itself returns RESULT_OK with the
        // contact under KEY_CONTACTS.
        assertFalse(list.getChildAt(1).findViewById(R.id.btn_add).isShown());
        list.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("13900002222", ((ContactsEntity) shadowOf(c).getResultIntent()
                .getSerializableExtra(ContactsAddConsumerActivity.KEY_CONTACTS)).getPhone());
    }
}
