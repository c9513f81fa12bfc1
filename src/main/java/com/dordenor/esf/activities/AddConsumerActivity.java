/*
 * Form for adding a new customer, whose request body is built up in mParams. customerType starts
 * at 0 and follows the segment control; the remaining fields are read from the views only when the
 * user submits. When the phone field loses focus with an 11-character number, the server is asked
 * whether that customer is already owned, and a dialog clears the field if so. Phone and name can
 * also be filled from a contact picker result. The intention and source popups list options taken
 * from cached search parameters.
 */
package com.dordenor.esf.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityAddConsumerBinding;
import com.dordenor.esf.entities.ContactsEntity;
import com.dordenor.esf.entities.ExistsEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DLog;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.widgets.SegmentControl;
import com.dordenor.esf.widgets.SelectPopupWindow;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddConsumerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks before reading a picked contact.
     */
    private static final int REQUEST_CONTACTS = 1;
    /**
     * Cached option lists for the intention and source popups, loaded in onCreate and read only
     * when a popup is opened.
     */
    private SearchParamsEntity mSearchParamsEntity;
    private ActivityAddConsumerBinding mBinding;
    /**
     * 存放参数
     */
    private Map<String, Object> mParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_consumer);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("添加新客户");
        // Initializer block seeds customerType with 0, so a submit sends a type even if the
        // segment control is never tapped.
        mParams = new HashMap<String, Object>() {
            {
                put("customerType", 0);
            }
        };
        setListener();
        mSearchParamsEntity = getCacheManager().load(CacheManager.CACHE_ID_SEARCH_PARAMS, SearchParamsEntity.class);
    }

    private void setListener() {
        mBinding.ivAddLink.setOnClickListener(this);
        mBinding.btnAdd.setOnClickListener(this);

        mBinding.etLink.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phone = mBinding.etLink.getText().toString().trim();
                // Checks only when focus leaves the field. The trimmed text must be exactly 11
                // characters: a 10-digit entry, or one with inner spaces that make it 13 long,
                // skips the lookup.
                if (!hasFocus && !StringUtil.isEmpty(phone) && phone.length() == 11) {
                    Subscription subscription = ResetClient.getEngineClient().existsPhone(phone)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoadingSubscriber<ExistsEntity>(AddConsumerActivity.this) {
                                @Override
                                public void onNext(ExistsEntity exists) {
                                    DLog.d(String.valueOf(exists));
                                    if (exists != null) {
                                        // Result 1 means the number already belongs to this agent
                                        // and 2 means it belongs to another agent; any other
                                        // result, or a null entity, shows no dialog.
                                        if (1 == exists.getResult()) {
                                            // 自己电话号码
                                            showExistsVerifyDialog(exists);
                                        } else if (2 == exists.getResult()) {
                                            //其他经纪人
                                            showVerifyDialog(exists);
                                        }
                                    }
                                }
                            });
                    // Tracked in the activity's composite subscription along with the submit
                    // request.
                    getCompositeSubscription().add(subscription);
                }
            }
        });

        mBinding.segmentType.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                // The tapped segment's index is stored directly as the customer type, replacing
                // the initial 0.
                mParams.put("customerType", index);
            }
        });

        mBinding.consumerIntention.setOnClickListener(this);
        mBinding.consumerSource.setOnClickListener(this);
    }

    private void showVerifyDialog(final ExistsEntity exists) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddConsumerActivity.this, R.style.AlertDialogStyle);
        alertDialog.setTitle("该客户已经属于其他经纪人");
        alertDialog.setMessage("经纪人：" + exists.getName() + exists.getTelPhone());
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Clearing the field and refocusing it means the next time focus leaves, a newly
                // typed number is checked again.
                mBinding.etLink.setText("");
                mBinding.etLink.requestFocus();
            }
        });

        alertDialog.setNegativeButton("联系ta", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call straight away rather than opening the dialer with
                // the number filled in.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + exists.getTelPhone()));
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Shown when the customer already belongs to this agent; it offers only confirm, which clears
     * the number just as the other dialog does.
     */
    private void showExistsVerifyDialog(final ExistsEntity exists) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddConsumerActivity.this, R.style.AlertDialogStyle);
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("亲，该客户已经属于你自己");
        alertDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mBinding.etLink.setText("");
                mBinding.etLink.requestFocus();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any action, so it does not cover the popup, the contact
        // picker or the toasts.
        EsfUtil.hiddenKeyBoard(view);
        switch (view.getId()) {
            case R.id.iv_add_link:
                //跳转到通讯录
                startActivityForResult(ContactsAddConsumerActivity.newIntent(this, 0), REQUEST_CONTACTS);
                break;
            case R.id.consumer_intention:
                // 客户意向
                showIntentLevel();
                break;
            case R.id.consumer_source:
                // 客户来源
                showIntentSource();
                break;

            case R.id.btn_add:
                addConsumer();
                break;
            default:
                break;
        }
    }

    private void showIntentLevel() {
        // The selected item's id is stored as the view's value tag and its label as the shown
        // text; addConsumer later sends the tag.
        List<ExtendSpinnerItem> items = mSearchParamsEntity.getCustomerLevel();
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(AddConsumerActivity.this, "客户意向", items, new SelectPopupWindow.SelectPopupBack() {
            @Override
            public void selectPopupBack(ExtendSpinnerItem item) {
                mBinding.consumerIntention.setValueTag(String.valueOf(item.getId()));
                mBinding.consumerIntention.setTvValue(item.getValue());
            }
        });
        selectPopupWindow.showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
    }

    private void showIntentSource() {
        List<ExtendSpinnerItem> items = mSearchParamsEntity.getSource();
        SelectPopupWindow selectPopupWindow = new SelectPopupWindow(AddConsumerActivity.this, "客户来源", items, new SelectPopupWindow.SelectPopupBack() {
            @Override
            public void selectPopupBack(ExtendSpinnerItem item) {
                mBinding.consumerSource.setValueTag(String.valueOf(item.getId()));
                mBinding.consumerSource.setTvValue(item.getValue());
            }
        });
        selectPopupWindow.showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
    }

    private void addConsumer() {
        // Phone is checked before name, so when both are empty only the phone message is shown.
        // Intention, source and remarks are optional and are sent with whatever value the views
        // hold.
        if (StringUtil.isEmpty(mBinding.etLink.getText().toString())) {
            ToastUtil.textToast(this, "联系方式不能为空");
        } else if (StringUtil.isEmpty(mBinding.etName.getText().toString())) {
            ToastUtil.textToast(this, "客户姓名不能为空");
        } else {
            mParams.put("contactTelphone", mBinding.etLink.getText().toString());
            mParams.put("customerName", mBinding.etName.getText().toString());
            mParams.put("customerLevel", mBinding.consumerIntention.getValueTag());
            mParams.put("source", mBinding.consumerSource.getValueTag());
            mParams.put("remarks", mBinding.etRemark.getText().toString());

            Subscription subscription = ResetClient.getEngineClient().addCustomers(mParams)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            // Any successful response closes the form; the returned string is not
                            // read.
                            finish();
                        }
                    });

            getCompositeSubscription().add(subscription);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code leaves the fields unchanged.
        if (Activity.RESULT_OK == resultCode && REQUEST_CONTACTS == requestCode) {
            // The picker returns the contact under "key_contacts"; its phone and name overwrite
            // what was typed. Setting the text this way does not trigger the focus-loss ownership
            // check.
            ContactsEntity contacts = (ContactsEntity) data.getSerializableExtra("key_contacts");
            mBinding.etLink.setText(contacts.getPhone());
            mBinding.etName.setText(contacts.getName());
        }
    }
}
