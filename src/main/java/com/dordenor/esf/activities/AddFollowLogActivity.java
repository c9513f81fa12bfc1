package com.dordenor.esf.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityAddFollowBinding;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.widgets.SelectPopupWindow;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加跟进记录. The caller (ConsumerDetailActivity) refreshes the follow-up list on RESULT_OK.
 */
public class AddFollowLogActivity extends BaseActivity implements View.OnClickListener {

    private static final String KEY_CONSUMER_ID = "consumerId";
    private ActivityAddFollowBinding mBinding;

    public static Intent newIntent(Context context, String consumerId) {
        Intent intent = new Intent(context, AddFollowLogActivity.class);
        intent.putExtra(KEY_CONSUMER_ID, consumerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_follow);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("添加跟进");
        DateUtil.currentTime(mBinding.tvDate, "yyyy-MM-dd");
        mBinding.followUpType.setOnClickListener(this);
        mBinding.rlDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.followUpType) {
            SearchParamsEntity entity = getCacheManager().load(CacheManager.CACHE_ID_SEARCH_PARAMS, SearchParamsEntity.class);
            new SelectPopupWindow(this, "跟进方式", entity.getFollowType(), new SelectPopupWindow.SelectPopupBack() {
                @Override
                public void selectPopupBack(ExtendSpinnerItem item) {
                    mBinding.followUpType.setTvValue(item.getValue());
                    mBinding.followUpType.setValueTag(String.valueOf(item.getId()));
                }
            }).showAtLocation(mBinding.toolbarLayout.title, Gravity.CENTER, 0, 0);
        } else {
            Calendar calendar = Calendar.getInstance();
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mBinding.tvDate.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_task_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_task) {
            addFollow();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void addFollow() {
        if (StringUtil.isEmpty(mBinding.followUpType.getValueTag())) {
            ToastUtil.textToast(this, "请选择跟进方式");
        } else if (StringUtil.isEmpty(mBinding.etRemark.getText().toString())) {
            ToastUtil.textToast(this, "跟进内容不能为空");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("customerId", getIntent().getStringExtra(KEY_CONSUMER_ID));
            params.put("followUpType", mBinding.followUpType.getValueTag());
            params.put("date", mBinding.tvDate.getText().toString());
            params.put("description", mBinding.etRemark.getText().toString());
            Subscription subscription = ResetClient.getEngineClient().followup(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
            getCompositeSubscription().add(subscription);
        }
    }
}
