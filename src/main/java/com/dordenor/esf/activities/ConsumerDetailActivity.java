/*
 * Shows one customer's details: header fields for name, gender, phone and entry time, and three
 * tabbed fragments for basic info, follow-ups and viewing records. It also offers SMS, call,
 * add-task, add-follow-up and edit actions. onCreate builds the pager, listeners and fragment
 * list, then getConsumerDetail loads the customer by the consumerId extra. The response fills the
 * header, is kept for the edit screen, and is passed to any fragment registered through
 * setCallBackCustomerInfo. onActivityResult ties the flows together: a saved follow-up switches to
 * tab 1 and posts an EventBus event, a saved edit reloads the details, and returning from a call
 * asks whether to log a follow-up.
 */
package com.dordenor.esf.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityConsumerDetailBinding;
import com.dordenor.esf.entities.ConsumerDetailsEntity;
import com.dordenor.esf.fragments.consumer.ConsumerDaikanFragment;
import com.dordenor.esf.fragments.consumer.ConsumerFollowFragment;
import com.dordenor.esf.fragments.consumer.ConsumerInfoFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.StringUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户详情
 */
public class ConsumerDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityConsumerDetailBinding mBinding;
    /**
     * Pages indexed by tab position; it must hold at least the three entries the adapter's fixed
     * count and TITLES expect.
     */
    private List<Fragment> fragments;
    private String consumerId;
    public static final String KEY_CONSUMER_ID = "consumerId";
    /**
     * Null until the first details response arrives; the edit menu passes it on as it is.
     */
    private ConsumerDetailsEntity mConsumerDetails;

    /**
     * A single listener, set by a fragment and called on every details load; a later setter
     * replaces the earlier one.
     */
    private CallBackCustomerInfoFragment mCallBackCustomerInfo;

    public void setCallBackCustomerInfo(CallBackCustomerInfoFragment callBackCustomerInfo) {
        mCallBackCustomerInfo = callBackCustomerInfo;
    }

    /**
     * Builds the launch intent; consumerId is needed because the details request and the follow-up
     * fragment both use it.
     */
    public static Intent newIntent(Context context, String consumerId) {
        Intent intent = new Intent(context, ConsumerDetailActivity.class);
        intent.putExtra(KEY_CONSUMER_ID, consumerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_consumer_detail);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("客户详情");

        // The adapter reads fragments only through getItem, and that list is filled by
        // initFragment below.
        setTabLayout();
        setListener();
        initFragment();
        // consumerId is read from the intent in initFragment, so this request must come after it.
        getConsumerDetail();
    }

    private void setTabLayout() {
        mBinding.viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
    }

    private void setListener() {
        mBinding.btnAddTask.setOnClickListener(this);
        mBinding.btnChangeStatus.setOnClickListener(this);
        mBinding.addFollowLog.setOnClickListener(this);
        mBinding.ivSendMsg.setOnClickListener(this);
        mBinding.ivCallPhone.setOnClickListener(this);

    }

    private void initFragment() {
        consumerId = getIntent().getStringExtra(KEY_CONSUMER_ID);
        fragments = new ArrayList<>();
        fragments.add(ConsumerInfoFragment.newInstance());
        fragments.add(ConsumerFollowFragment.newInstance(consumerId));
        fragments.add(ConsumerDaikanFragment.newInstance());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_consumer_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                // Request code 2: an OK result reloads the details in onActivityResult.
                startActivityForResult(EditConsumerActivity.newIntent(context, mConsumerDetails), 2);
                break;

            default:
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_send_msg:
                // SMS and call use the number shown in the header, so they act only once that text
                // is non-empty.
                if (!StringUtil.isEmpty(mBinding.tvTel.getText().toString())) {
                    Uri uri = Uri.parse("smsto:" + mBinding.tvTel.getText().toString());
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(sendIntent);
                }
                break;

            case R.id.iv_call_phone:
                if (!StringUtil.isEmpty(mBinding.tvTel.getText().toString())) {
                    Uri uri = Uri.parse("tel:" + mBinding.tvTel.getText().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Started for result with code 3 so that returning from the call leads to the
                    // follow-up prompt in onActivityResult.
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.btn_add_task:
                IntentUtil.launchTaskAddActivity(this);
                break;
            case R.id.add_follow_log:
                // Request code 1: an OK result switches to the follow-up tab and posts a refresh
                // event.
                startActivityForResult(AddFollowLogActivity.newIntent(this, consumerId), 1);
                break;
        }

    }

    private void getConsumerDetail() {
        Subscription subscription = ResetClient.getEngineClient().getConsumerDetails(consumerId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ConsumerDetailsEntity>(this) {
                    @Override
                    public void onNext(ConsumerDetailsEntity consumerDetails) {
                        mConsumerDetails = consumerDetails;
                        ConsumerDetailsEntity.CustomerBasicInfoEntity customerBasicInfo = consumerDetails.getCustomerBasicInfo();
                        mBinding.tvName.setText(customerBasicInfo.getName());
                        // Gender 1 shows male; any other value shows female.
                        mBinding.tvGender.setText(customerBasicInfo.getGender() == 1 ? "男" : "女");
                        mBinding.tvTel.setText(customerBasicInfo.getTelphone());
                        // The entry time is formatted with the yyyy-MM-dd pattern and prefixed
                        // with a label.
                        mBinding.tvInTime.setText("录入时间：" + DateUtil.strToTime(customerBasicInfo.getEnterTime(), "yyyy-MM-dd"));
                        // Only a fragment registered before the response arrives gets this load;
                        // one that registers later waits for the next reload.
                        if (mCallBackCustomerInfo != null)
                            mCallBackCustomerInfo.CallBackCustomerInfo(consumerDetails);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 1 and 2 act only on an OK result, while the code 3 prompt appears only when the
        // result is not OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mBinding.viewpager.setCurrentItem(1);
                    // Posts the plain string "refreshFollow" on the default EventBus.
                    EventBus.getDefault().post("refreshFollow");
                    break;
                case 2:
                    getConsumerDetail();
                    break;
            }
        } else if (requestCode == 3) {
            // 打电话返回后询问是否添加跟进记录
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("是否添加跟进记录？");
            alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming opens the follow-up screen with code 1, so saving there also
                    // switches to the follow-up tab.
                    startActivityForResult(AddFollowLogActivity.newIntent(context, consumerId), 1);
                }
            });
            alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Serves pages from the outer fragments list, with a fixed count of 3 and titles matched by
     * position.
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        private final int PAGE_COUNT = 3;
        private final String[] TITLES = {"基本信息", "客户维护", "带看记录"};

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Implemented by a fragment that wants the loaded customer details; registered through
     * setCallBackCustomerInfo.
     */
    public interface CallBackCustomerInfoFragment {
        void CallBackCustomerInfo(ConsumerDetailsEntity consumerDetails);
    }


}
