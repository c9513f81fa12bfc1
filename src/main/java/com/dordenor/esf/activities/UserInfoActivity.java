package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityUserInfoBinding;
import com.dordenor.esf.entities.EditUserEntity;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.BindingImageUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.widgets.SegmentControl;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the agent's profile; the phone and the gender (segment 0 male = 1, 1 female = 2) can be saved.
 */
public class UserInfoActivity extends BaseActivity {

    private ActivityUserInfoBinding mBinding;
    private UserInfoEntity mUserInfo;
    private int mGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("个人信息");
        mBinding.segmentGender.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                mGender = index + 1;
            }
        });
        profile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_task_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reused menu's add action saves here, as in HouseEditActivity.
        if (item.getItemId() == R.id.action_add_task) {
            edit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void profile() {
        Subscription subscription = ResetClient.getEngineClient().profile()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<UserInfoEntity>(this) {
                    @Override
                    public void onNext(UserInfoEntity userInfo) {
                        mUserInfo = userInfo;
                        mGender = userInfo.getGender() == 2 ? 2 : 1;
                        BindingImageUtil.loadRoundIamge(mBinding.ivAvatar, userInfo.getPhoto());
                        mBinding.tableAccount.setTvValue(userInfo.getNickName());
                        EsfUtil.setEditText(mBinding.tableTel, userInfo.getTelphone());
                        mBinding.segmentGender.setSelectedIndex(mGender - 1);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void edit() {
        if (mUserInfo == null) {
            return;
        }
        EditUserEntity editUserEntity = new EditUserEntity();
        editUserEntity.setPhotoUrl(mUserInfo.getPhoto());
        editUserEntity.setTelPhone(EsfUtil.textViewStr(mBinding.tableTel));
        editUserEntity.setGender(mGender);
        Subscription subscription = ResetClient.getEngineClient().edit(editUserEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        showToastMessage("保存成功");
                        finish();
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
