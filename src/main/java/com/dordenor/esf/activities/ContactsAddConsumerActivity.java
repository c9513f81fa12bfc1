/*
 * Lists the device's phone contacts or its call-log numbers, grouped under index letters, and
 * returns the chosen entry to the caller as a ContactsEntity in the result intent. The
 * Contacts_PARAM extra picks the mode: 2 reads the call log and any other value reads contacts.
 * The value 0 also sets the add-customer title and shows an add button on each row. loadData reads
 * the chosen source on an io thread into the shared contactsEntities list. Then, on the main
 * thread, it sorts that list and hands it to the adapter, or shows a toast and closes when nothing
 * was found. The side letter bar scrolls to the first entry whose index letter matches the touched
 * letter.
 */
package com.dordenor.esf.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityContactsAddConsumerBinding;
import com.dordenor.esf.databinding.ViewHolderContactsBinding;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.LetterUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.FancyIndexer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ContactsAddConsumerActivity
 */
public class ContactsAddConsumerActivity extends BaseActivity {

    /**
     * Result-intent key under which the chosen ContactsEntity is returned.
     */
    public static final String KEY_CONTACTS = "key_contacts"; //返回的联系人
    /**
     * Intent extra key holding the entry mode passed to newIntent.
     */
    public static final String Contacts_PARAM = "Contacts_PARAM"; //是否要从通讯录添加客户,还是选择联系人
    /**
     * Entry mode: 0 is add from contacts, 2 is the call log, and any other value reads contacts in
     * selection mode.
     */
    private int from;
    /**
     * Written on the io thread by loadData, and read on the main thread by onNext and the
     * letter-bar listener.
     */
    private List<ContactsEntity> contactsEntities;
    private ActivityContactsAddConsumerBinding mBinding;
    private RecyclerView mRecyclerView;
    private LvBaseAdapter mAdapter;

    /**
     * @param from    跳转入口，从通讯录0,从通话记录2
     */
    public static Intent newIntent(Context context, int from) {
        Intent intent = new Intent(context, ContactsAddConsumerActivity.class);
        intent.putExtra(Contacts_PARAM, from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_add_consumer);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        initData();
        setRecyclerView();
    }

    private void initData() {
        // A missing extra defaults to 0, the add-from-contacts mode.
        from = getIntent().getIntExtra(Contacts_PARAM, 0);
        if (from == 0) {
            mBinding.toolbarLayout.title.setText("从通讯录添加客户");
        } else {
            mBinding.toolbarLayout.title.setText("请选择联系人");
        }
    }

    private void setRecyclerView() {
        mRecyclerView = mBinding.recyclerView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new LvBaseAdapter<ContactsEntity>(R.layout.view_holder_contacts) {

            @Override
            protected void refreshItem(ViewDataBinding dataBinding, final ContactsEntity data, int position) {
                ViewHolderContactsBinding binding = (ViewHolderContactsBinding) dataBinding;
                binding.tvName.setText(data.getName());
                binding.tvTel.setText(data.getPhone());

                //显示Item对应的IndexBar
                String currentLetter = data.getPinyin();
                String indexStr = null;

                // A header shows on the first row, and wherever a row's letter differs from the
                // row above. On a sorted list, each letter group therefore gets one header.
                // Example: letters a, a, b give headers on rows 0 and 2 only.
                if (position == 0) {
                    indexStr = currentLetter;
                } else {
                    ContactsEntity entity = datas.get(position - 1);
                    String preLetter = entity.getPinyin();
                    if (!TextUtils.equals(currentLetter, preLetter)) {
                        indexStr = currentLetter;
                    }
                }

                binding.tvIndex.setVisibility(StringUtil.isEmpty(indexStr) ? View.GONE : View.VISIBLE);
                binding.tvIndex.setText(!StringUtil.isEmpty(indexStr) ? indexStr.toUpperCase() : "");

                //是否显示添加
                binding.btnAdd.setVisibility(from != 0 ? View.GONE : View.VISIBLE);
                binding.btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerItemClick(data);
                    }
                });
            }

            @Override
            protected void recyclerItemClick(ContactsEntity contactsEntity) {
                // Returns only the chosen entry, in a new intent with RESULT_OK, then closes.
                Intent intent = new Intent();
                intent.putExtra(KEY_CONTACTS, contactsEntity);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mBinding.fancyBar.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s) {
                // Linear scan comparing the upper-cased pinyin with the touched letter. On the
                // sorted list, the first match is the start of that letter group. Positions index
                // contactsEntities, which was sorted before being passed to the adapter.
                for (int i = 0; i < contactsEntities.size(); i++) {
                    ContactsEntity entity = contactsEntities.get(i);
                    if (TextUtils.equals(entity.getPinyin().toUpperCase(), s)) {
                        mRecyclerView.getLayoutManager().scrollToPosition(i);
                        break;
                    }
                }
            }
        });
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Subscription subscribe = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // Runs on the io thread, so the content-provider queries stay off the main thread.
                if (2 == from) {
                    contactsEntities = getCallLogs();
                } else {
                    contactsEntities = getMobileContacts();
                }
                // The null item only signals that the read has finished. The data itself is passed
                // through contactsEntities.
                subscriber.onNext(null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                        // A null or empty result shows a toast and closes the screen.
                        // Collections.sort orders entries by ContactsEntity's own comparison.
                        if (ArrayUtil.isNotEmpty(contactsEntities)) {
                            Collections.sort(contactsEntities);
                            mAdapter.addData(contactsEntities, true);
                        } else {
                            ToastUtil.textToast(context, "对不起!获取不到数据!");
                            finish();
                        }
                    }
                });

        getCompositeSubscription().add(subscribe);
    }

    //得到手机通讯录联系人信息
    private List<ContactsEntity> getMobileContacts(){
        List<ContactsEntity> list = null;
        List<ContactsEntity> smsBeans = new ArrayList<ContactsEntity>();
        // Contacts come back ordered by display name, but loadData sorts the list again
        // afterwards.
        Cursor phoneCursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        if (phoneCursor != null)
        {
            ContactsEntity smsBean = null;
            while (phoneCursor.moveToNext())
            {
                String contactId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                int phoneInt = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // Only contacts that have a phone number are used. Each one needs its own phone
                // query, and only the first number is taken.
                if (phoneInt > 0) {
                    Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    if (cursor.moveToFirst()){
                        String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        setSmsBeanData(smsBeans, smsBean, number, name);
                    }
                    cursor.close();
                }
            }
            phoneCursor.close();
            // Returns null when the contacts query gives no cursor; otherwise returns the list,
            // which may be empty.
            list = smsBeans;
        }
        return list;
    }

    //设置联系人数据
    private void setSmsBeanData(Collection<ContactsEntity> smsBeans, ContactsEntity smsBean, String number, String name) {
        // An empty name becomes "未知", and entries with an empty number are skipped. "+86" and
        // spaces are stripped from the number; for example, "+86 10 1234" becomes "101234". The
        // smsBean parameter is only reused locally; the caller's variable is unchanged.
        if (StringUtil.isEmpty(name)) {
            name = "未知";
        }
        if (!TextUtils.isEmpty(number)) {
            smsBean = new ContactsEntity();
            smsBean.setPhone(number.replace("+86", "").replaceAll(" ", ""));
            smsBean.setName(name);
            smsBean.setPinyin(LetterUtil.getFirstLetter(name));
            smsBeans.add(smsBean);
        }
    }

    private List<ContactsEntity> getCallLogs() {
        Cursor cursor = null;
        List<ContactsEntity> smsBeans = new ArrayList<ContactsEntity>();
        // Keyed by number, so repeated calls with the same number become one entry. The name from
        // the last row read for that number wins.
        Map<String,String> arrayMap=null;
        try {
            String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME};
            cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, null, null, null);
            // Returns null when the query gives no cursor. The finally block still runs.
            if (cursor == null) {
                return null;
            }
            ContactsEntity smsBean = null;
            arrayMap=new HashMap<>();
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor
                            .getColumnIndex(CallLog.Calls.CACHED_NAME));
                    String number = cursor.getString(cursor
                            .getColumnIndex(CallLog.Calls.NUMBER));
                    arrayMap.put(number,name);
                } while (cursor.moveToNext());
            }
            // HashMap iteration order is unspecified. loadData sorts the list afterwards.
            for(String number:arrayMap.keySet()){
                setSmsBeanData(smsBeans, smsBean, number, arrayMap.get(number));
            }
            return smsBeans;
        } finally {
            // Closes the cursor on every exit path, including the early return and any exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
