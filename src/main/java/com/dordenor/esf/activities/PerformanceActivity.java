package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityPerformanceBinding;
import com.dordenor.esf.entities.EarningInfoEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.DateDialog;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The agent's earnings of the current month, or of the month picked under the date row.
 */
public class PerformanceActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPerformanceBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_performance);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("我的业绩");
        mBinding.tvPerformanceDateLay.setOnClickListener(this);
        earning(null);
    }

    @Override
    public void onClick(View v) {
        final DateDialog dateDialog = new DateDialog(this);
        dateDialog.setDateStyle(DateDialog.DateStyle.LITLE).setResFormat("yyyy-MM-dd").setDateBack(new DateDialog.DateBack() {
            @Override
            public void timeConfirm(String timeStr) {
                mBinding.tvPerformanceDate.setText(dateDialog.resultTime());
                earning(timeStr);
            }
        });
        dateDialog.show();
    }

    /**
     * @param date yyyy-MM-dd of the month; null asks for the current month
     */
    private void earning(String date) {
        Subscription subscription = ResetClient.getEngineClient().earning(date)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<EarningInfoEntity>(this) {
                    @Override
                    public void onNext(EarningInfoEntity earningInfoEntity) {
                        mBinding.setEarning(earningInfoEntity);
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
