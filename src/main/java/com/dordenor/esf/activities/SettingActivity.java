package com.dordenor.esf.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.accounts.LoginActivity;
import com.dordenor.esf.databinding.ActivitySettingBinding;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dorvotix.update.UmengUpdate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("设置");
        mBinding.updatePass.setOnClickListener(this);
        mBinding.feedback.setOnClickListener(this);
        mBinding.introduction.setOnClickListener(this);
        mBinding.checkUpdate.setOnClickListener(this);
        mBinding.logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.updatePass) {
            startActivity(new Intent(this, UpdatePassActivity.class));
        } else if (v == mBinding.feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (v == mBinding.introduction) {
            startActivity(new Intent(this, IntroductionActivity.class));
        } else if (v == mBinding.checkUpdate) {
            // Not automatic, so "no update" and a timeout are told in a dialog too.
            UmengUpdate.setIsAutoUpdate(false);
            new UmengUpdate(this).checkforceUpdate();
        } else if (v == mBinding.logout) {
            logout();
        }
    }

    private void logout() {
        Subscription subscription = ResetClient.getEngineClient().logout()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        // launch clears the cached token (ResetClient.logout) before opening login.
                        LoginActivity.launch(context);
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
