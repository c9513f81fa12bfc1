/*
 * Collects feedback text for a viewing record passed in as a HouseApplyEntity extra. launch puts
 * the entity in the intent, and onCreate shows its date and name. A button click checks the text
 * and sends the record id and the text to feedbackSeeHouse. On success, a dialog finishes the
 * activity when its button is pressed.
 */
package com.dordenor.esf.activities.houses;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.databinding.ActivityHouseFeedbackBinding;
import com.dordenor.esf.entities.HouseApplyEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DLog;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseFeedbackActivity extends BaseActivity implements View.OnClickListener {

    private final static String EXTRA_HOUSE_APPLY_ENTITY = "Extra_House_Apply_Entity";

    private ActivityHouseFeedbackBinding mBinding;

    /**
     * Started without a result, so the caller gets nothing back.
     */
    public static void launch(BaseActivity activity, HouseApplyEntity houseApplyEntity) {
        final Intent intent = new Intent(activity, HouseFeedbackActivity.class);
        intent.putExtra(EXTRA_HOUSE_APPLY_ENTITY, houseApplyEntity);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_feedback);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("带看反馈");
        setupViews();
    }

    private void setupViews() {
        HouseApplyEntity houseApplyEntity = getIntent().getParcelableExtra(EXTRA_HOUSE_APPLY_ENTITY);
        DLog.d(houseApplyEntity.toString());
        mBinding.dateView.setValue(houseApplyEntity.getDateString());
        mBinding.nameView.setValue(houseApplyEntity.getName());

        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String content = mBinding.editText.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if ("".equals(content.trim())) {
            showAlertMessage("请输入反馈内容");
        } else {
            // Reads the entity again from the intent, because setupViews keeps it only as a local
            // variable.
            HouseApplyEntity entity = getIntent().getParcelableExtra(EXTRA_HOUSE_APPLY_ENTITY);
            HashMap<String, Object> params = new HashMap<>(2);
            params.put("lookOwnerRecordID", entity.getLookOwnerRecordID());
            params.put("feedbackContent", content);
            Subscription subscription = ResetClient.getClient().feedbackSeeHouse(params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<Void>(this) {
                        @Override
                        public void onNext(Void aVoid) {
                            showSuccessDialog();
                        }
                    });
            getCompositeSubscription().add(subscription);
        }
    }

    /**
     * Finishes only through the positive button. The dialog stays cancelable, so dismissing it
     * leaves the activity open, and no result is set either way.
     */
    private void showSuccessDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("反馈信息提交成功！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }
}
