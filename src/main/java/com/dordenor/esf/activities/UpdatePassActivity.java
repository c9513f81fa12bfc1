package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityUpdatePassBinding;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePassActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUpdatePassBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_pass);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("修改密码");
        mBinding.btnAffirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldPass = EsfUtil.textViewStr(mBinding.etOldPass);
        String newPass = EsfUtil.textViewStr(mBinding.etNewPass);
        String affirmPass = EsfUtil.textViewStr(mBinding.etAffirmNewPass);
        if (StringUtil.isEmpty(oldPass) || StringUtil.isEmpty(newPass) || StringUtil.isEmpty(affirmPass)) {
            showToastMessage("密码不能为空");
        } else if (!newPass.equals(affirmPass)) {
            showToastMessage("两次输入的新密码不一致");
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("oldPassword", oldPass);
            param.put("newPassword", newPass);
            Subscription subscription = ResetClient.getEngineClient().updatePass(param)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<String>(this) {
                        @Override
                        public void onNext(String s) {
                            showToastMessage("密码修改成功");
                            finish();
                        }
                    });
            getCompositeSubscription().add(subscription);
        }
    }
}
