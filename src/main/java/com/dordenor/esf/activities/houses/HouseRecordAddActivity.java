/*
 * Adds a follow-up record for a house and reports success to the launching fragment. onCreate sets
 * the toolbar, loads the cached ParamsEntity asynchronously and wires the type picker and submit
 * button. The picker offers the task types once they are loaded. Submit checks the type and
 * remark, sends taskTypeID and remark to houseRecordAdd, and on completion shows a dialog that
 * sets RESULT_OK and finishes.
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
import com.dordenor.esf.databinding.ActivityHouseRecordAddBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.fragments.dialogs.ItemsSelectorFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 房源跟进->添加跟进记录
 */
public class HouseRecordAddActivity extends BaseActivity implements View.OnClickListener {

    private final static String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";
    /**
     * Stays null until the cache load delivers, and showItemSelectorFragment does nothing while it
     * is null. Taps on the type field before that are ignored.
     */
    private ParamsEntity mParamsEntity;
    private ActivityHouseRecordAddBinding mBinding;

    public static void launch(BaseFragment fragment,
                              HouseDetailEntity houseDetailEntity) {
        Intent intent = new Intent(fragment.getContext(), HouseRecordAddActivity.class);
        intent.putExtra(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);
        // Calling startActivityForResult on the fragment sends the result to that fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_house_record_add);
        setupToolbar();
        setupViews();
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("添加跟进记录");
    }

    private void setupViews() {
        // The cache read runs on the io scheduler, and the value is assigned on the main thread,
        // where the click handlers also read it.
        Subscription subscription = getCacheManager().loadData(CacheManager.CACHE_ID_PARAMS,
                ParamsEntity.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ParamsEntity>() {
                    @Override
                    public void call(ParamsEntity paramsEntity) {
                        mParamsEntity = paramsEntity;
                    }
                });
        getCompositeSubscription().add(subscription);

        mBinding.editSingleItemView.setOnClickListener(this);
        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the type picker and the submit button.
        switch (v.getId()) {
            case R.id.editSingleItemView:
                showItemSelectorFragment();
                break;
            case R.id.button:
                submitRecord();
                break;
            default:
                break;
        }
    }

    private void showItemSelectorFragment() {
        if (mParamsEntity != null) {
            ItemsSelectorFragment
                    .newInstance("选择带看类型", mParamsEntity.getTaskTypes(),
                            new ItemsSelectorFragment.OnItemsSelectorClickListener() {
                                @Override
                                public void onItemsSelectorClicked(ExtendSpinnerItem item) {
                                    // The chosen item is kept in the view itself, and submitRecord
                                    // reads it back from there.
                                    mBinding.editSingleItemView.setExtendSpinnerItem(item);
                                }
                            }).show(getSupportFragmentManager(), null);
        }
    }

    private void submitRecord() {
        ExtendSpinnerItem typeItem = mBinding.editSingleItemView.getExtendSpinnerItem();
        String remark = mBinding.editText.getText().toString();

        // The type is checked before the remark, so only one alert shows at a time.
        if (typeItem == null) {
            showAlertMessage("未选择类型");
        } else if ("".equals(remark.trim())) {
            showAlertMessage("未输入备注信息");
        } else {
            HouseDetailEntity entity = getIntent().getParcelableExtra(EXTRA_HOUSE_DETAIL_ENTITY);

            // The remark is sent untrimmed; trimming is used only for the emptiness check.
            HashMap<String, Object> params = new HashMap<>(2);
            params.put("taskTypeID", typeItem.getId());
            params.put("remark", remark);

            Subscription subscription = ResetClient.getClient().houseRecordAdd(entity.getHouseID(),
                    params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<Void>(this) {
                        // The call yields no value, so success is handled in onCompleted instead.
                        @Override
                        public void onNext(Void aVoid) {

                        }

                        @Override
                        public void onCompleted() {
                            // Keeps LoadingSubscriber's own completion handling ahead of the
                            // dialog.
                            super.onCompleted();
                            showSuccessDialog();
                        }
                    });
            getCompositeSubscription().add(subscription);
        }
    }

    private void showSuccessDialog() {
        // Not cancelable, so the positive button is the only way out. That button is what sets
        // RESULT_OK for the fragment.
        new AlertDialog.Builder(this).setCancelable(false)
                .setTitle("提示")
                .setMessage("跟进记录添加成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .show();
    }

}
