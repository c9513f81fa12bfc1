/*
 * Completes adding a house. The HouseAddParamsEntity built by the first step arrives in the
 * arguments, and this step adds the owner name and phone, source, furniture, appliance, decoration
 * and remark. It then sends the entity with ResetClient.houseAdd. The host must be a
 * BasePickActivity: onAttach registers this fragment for contact and call-log picks that fill the
 * owner phone field, and onDetach removes those registrations. The option lists come from the same
 * cache as the first step, onClick waits for them, and the listener is told without data once the
 * request completes.
 */
package com.dordenor.esf.fragments.houses;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BasePickActivity;
import com.dordenor.esf.databinding.FragmentHouseAddOwnerBinding;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.paramsentities.HouseAddParamsEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.fragments.dialogs.ItemsSelectorFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HouseAddOwnerFragment extends BaseFragment implements View.OnClickListener,
        BasePickActivity.OnPhoneSelectListener, BasePickActivity.OnCallLogSelectListener {

    /**
     * Used both as the argument key set by newInstance and as the saved-state key, so a restore
     * reads the entity from the saved bundle instead.
     */
    private static final String EXTRA_HOUSE_ADD_PARAMS_ENTITY = "Extra_House_Add_Params_Entity";

    private static final String EXTRA_PARAMS_ENTITY = "Extra_Params_Entity";

    private FragmentHouseAddOwnerBinding mBinding;

    /**
     * submit writes the owner fields into this same object rather than a copy. A second submit
     * after a failed request therefore overwrites the values from the first attempt.
     */
    private HouseAddParamsEntity mHouseAddParamsEntity;

    /**
     * Set in onAttach and nulled in onDetach. The phone-source dialog calls into it to start a
     * pick.
     */
    private BasePickActivity mBasePickActivity;

    private ParamsEntity mParamsEntity;

    private OnHouseAddOwnerClickListener mOnHouseAddOwnerClickListener;

    public interface OnHouseAddOwnerClickListener {

        void onHouseAddOwnerClicked();
    }

    /**
     * As in the first step, the entity travels in the arguments while the listener lives only on
     * this instance; a fragment rebuilt by the system takes its host as the listener in onAttach.
     */
    public static HouseAddOwnerFragment newInstance(HouseAddParamsEntity houseAddParamsEntity,
                                                       OnHouseAddOwnerClickListener listener) {
        HouseAddOwnerFragment fragment = new HouseAddOwnerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_ADD_PARAMS_ENTITY, houseAddParamsEntity);
        fragment.setArguments(bundle);
        fragment.mOnHouseAddOwnerClickListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a BasePickActivity throws ClassCastException here, so this step can
        // only live in that activity.
        mBasePickActivity = (BasePickActivity) context;
        // Pick results come back later through onPhoneSelected and onCallLogSelected, which write
        // into the binding.
        mBasePickActivity.setOnPhoneSelectListener(this);
        mBasePickActivity.setOnCallLogSelectListener(this);
        // The same rule as in the first step applies: a listener from newInstance wins, and a
        // recreated instance falls back to the host.
        if (mOnHouseAddOwnerClickListener == null && context instanceof OnHouseAddOwnerClickListener) {
            mOnHouseAddOwnerClickListener = (OnHouseAddOwnerClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_add_owner, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null || savedInstanceState.getParcelable(EXTRA_PARAMS_ENTITY) == null) {
            mHouseAddParamsEntity = getArguments().getParcelable(EXTRA_HOUSE_ADD_PARAMS_ENTITY);
            // This uses the same cache key 1 as the first step, also on a restore saved before it
            // delivered. Taps are ignored until it delivers, even on the phone button, which does
            // not use the options.
            Subscription subscription = getCacheManager().loadData(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class)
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
        } else {
            // The restored entity may differ from the arguments, since submit may have written
            // owner fields into it before the state was saved.
            mHouseAddParamsEntity = savedInstanceState.getParcelable(EXTRA_HOUSE_ADD_PARAMS_ENTITY);
            mParamsEntity = savedInstanceState.getParcelable(EXTRA_PARAMS_ENTITY);
        }
        setupViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both registrations are cleared while the reference is still held. Nulling it first would
        // make these calls impossible.
        mBasePickActivity.setOnPhoneSelectListener(null);
        mBasePickActivity.setOnCallLogSelectListener(null);
        mBasePickActivity = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_HOUSE_ADD_PARAMS_ENTITY, mHouseAddParamsEntity);
        outState.putParcelable(EXTRA_PARAMS_ENTITY, mParamsEntity);
    }

    private void setupViews() {
        mBinding.ownerCellphoneButton.setOnClickListener(this);
        mBinding.sourceView.setOnClickListener(this);
        mBinding.furnitureView.setOnClickListener(this);
        mBinding.applianceView.setOnClickListener(this);
        mBinding.decorationView.setOnClickListener(this);
        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onPhoneSelected(List<String> phoneNumbers) {
        // A null or empty list leaves the field unchanged. For a contact with numbers [a, b], only
        // a is shown.
        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
            mBinding.ownerCellphoneView.setText(phoneNumbers.get(0));
        }
    }

    @Override
    public void onCallLogSelected(String phoneNumber) {
        // Replaces whatever the user typed with the number chosen from the call log.
        mBinding.ownerCellphoneView.setText(phoneNumber);
    }

    @Override
    public void onClick(View v) {
        if (mParamsEntity != null) {
            switch (v.getId()) {
                case R.id.ownerCellphoneButton:
                    //选择手机号码
                    new AlertDialog.Builder(getContext()).setItems(new String[]{"通讯录", "最近通话"}, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which follows the order of the array above: 0 is the contacts entry,
                            // and any other index is the recent-calls entry.
                            if (which == 0) {
                                mBasePickActivity.pickPhone();
                            } else {
                                mBasePickActivity.pickCallLog();
                            }
                        }
                    }).show();
                    break;
                case R.id.sourceView:
                    ItemsSelectorFragment.newInstance("请选择来源", mParamsEntity.getHouseSources(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.sourceView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.furnitureView:
                    ItemsSelectorFragment.newInstance("请选择家具", mParamsEntity.getFurnitures(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.furnitureView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.applianceView:
                    ItemsSelectorFragment.newInstance("请选择家电", mParamsEntity.getAppliances(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.applianceView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.decorationView:
                    ItemsSelectorFragment.newInstance("请选择装修状况", mParamsEntity.getDecorations(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.decorationView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                default:
                    // Only the submit button reaches this branch among the views registered in
                    // setupViews.
                    submit();
                    break;
            }
        }
    }

    /**
     * Unlike the first step, this does no validation: every field is optional, and unpicked
     * selections become id 0. The entity is sent once per tap, so two taps before completion start
     * two requests.
     */
    private void submit() {
        HouseAddParamsEntity paramsEntity = mHouseAddParamsEntity;

        String owner = mBinding.ownerView.getText().toString();
        paramsEntity.setOwner(owner);

        String ownerCallPhone = mBinding.ownerCellphoneView.getText().toString();
        paramsEntity.setOwnerCellphone(ownerCallPhone);

        ExtendSpinnerItem sourceItem = mBinding.sourceView.getExtendSpinnerItem();
        paramsEntity.setSourceID(sourceItem == null ? 0 : sourceItem.getId());

        ExtendSpinnerItem furnitureItem = mBinding.furnitureView.getExtendSpinnerItem();
        paramsEntity.setFurnitureID(furnitureItem == null ? 0 : furnitureItem.getId());

        ExtendSpinnerItem applianceItem = mBinding.applianceView.getExtendSpinnerItem();
        paramsEntity.setApplianceID(applianceItem == null ? 0 : applianceItem.getId());

        ExtendSpinnerItem decorationItem = mBinding.decorationView.getExtendSpinnerItem();
        paramsEntity.setDecorationID(decorationItem == null ? 0 : decorationItem.getId());

        String remark = mBinding.remarkView.getText().toString();
        paramsEntity.setRemark(remark);

        // The request runs on the io scheduler and its result arrives on the main thread. Its
        // subscription joins the composite subscription like the cache load.
        Subscription subscription = ResetClient.getClient().houseAdd(paramsEntity)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(HouseAddOwnerFragment.this) {

                    @Override
                    public void onNext(Void aVoid) {
                    }

                    @Override
                    public void onCompleted() {
                        // Calls super.onCompleted first and only then notifies the listener. No
                        // onError is overridden here, so a failed request never reaches the
                        // listener.
                        super.onCompleted();
                        if (mOnHouseAddOwnerClickListener != null) {
                            mOnHouseAddOwnerClickListener.onHouseAddOwnerClicked();
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
