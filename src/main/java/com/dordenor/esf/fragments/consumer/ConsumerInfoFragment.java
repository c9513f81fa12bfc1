/*
 * Displays a customer's basic and intent details in labelled fields. When it is attached to a
 * ConsumerDetailActivity it registers itself as that activity's callback, and the activity later
 * pushes a ConsumerDetailsEntity through CallBackCustomerInfo, which copies the fields into the
 * views. Because the binding is created in onCreateView, the callback has to arrive after the view
 * exists.
 */
package com.dordenor.esf.fragments.consumer;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.ConsumerDetailActivity;
import com.dordenor.esf.databinding.FragmentConsumerInfoBinding;
import com.dordenor.esf.entities.ConsumerDetailsEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.utils.DateUtil;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ConsumerInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConsumerInfoFragment extends BaseFragment implements ConsumerDetailActivity.CallBackCustomerInfoFragment {
    /**
     * Set in onCreateView; CallBackCustomerInfo writes through it, so it is null until the view is
     * inflated.
     */
    private FragmentConsumerInfoBinding mBinding;

    public static ConsumerInfoFragment newInstance() {
        return new ConsumerInfoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a ConsumerDetailActivity host receives the callback; under any other host the
        // fields are never filled.
        if (context instanceof ConsumerDetailActivity)
            ((ConsumerDetailActivity) context).setCallBackCustomerInfo(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout supplies every labelled field the callback fills.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_consumer_info, container, false);
        return mBinding.getRoot();
    }

    /**
     * 回调的接口信息
     */
    @Override
    public void CallBackCustomerInfo(ConsumerDetailsEntity consumer) {
        // Expects consumer and both its basic-info and intent-info parts to be non-null. Every
        // value is shown as given except the entrust date, which goes through DateUtil.strToTime
        // with the "yyyy-MM-dd" pattern.
        ConsumerDetailsEntity.CustomerBasicInfoEntity basicInfo = consumer.getCustomerBasicInfo();
        ConsumerDetailsEntity.CustomerIntentInfoEntity customerIntentInfo = consumer.getCustomerIntentInfo();
        mBinding.eivName.setValue(basicInfo.getContactPerson());
        mBinding.eivTel.setValue(basicInfo.getContactTelphone());
        mBinding.eivType.setValue(basicInfo.getCustomerType());
        mBinding.eivGrade.setValue(basicInfo.getCustomerLevel());
        mBinding.eivExpires.setValue(basicInfo.getIntentDeadline());
        mBinding.eivDate.setValue(DateUtil.strToTime(basicInfo.getEntrustDate(), "yyyy-MM-dd"));
        mBinding.eivPayment.setValue(basicInfo.getPayType());
        mBinding.eivCategory.setValue(customerIntentInfo.getBuildingType());
        mBinding.eivFloor.setValue(customerIntentInfo.getFloor());
        mBinding.eivAspect.setValue(customerIntentInfo.getOrientation());
        mBinding.eivDecorate.setValue(customerIntentInfo.getRenovation());
        mBinding.eivHouseType.setValue(customerIntentInfo.getApartment());
        mBinding.eivFitment.setValue(customerIntentInfo.getFurniture());
        mBinding.eivAppliance.setValue(customerIntentInfo.getHouseholdElectrical());
        mBinding.tvRemark.setText(basicInfo.getRemarks());
    }
}
