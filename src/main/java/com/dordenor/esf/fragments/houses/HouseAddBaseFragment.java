/*
 * Collects the first step of adding a house and hands it on. The user picks a project, use,
 * payment type, viewing type, orientation and room, hall and toilet counts from dialogs, and types
 * the build year, price, area, floors, block, unit and room number. nextStep checks these in a
 * fixed order and passes a new HouseAddParamsEntity to the listener. The option lists come from a
 * cached ParamsEntity that onViewCreated loads or restores, and onClick ignores taps while it is
 * absent. The house type from the arguments chooses the price unit label and whether sale or rent
 * payment types are offered.
 */
package com.dordenor.esf.fragments.houses;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentHouseAddBaseBinding;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.entities.paramsentities.HouseAddParamsEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.fragments.dialogs.DatePickerFragment;
import com.dordenor.esf.fragments.dialogs.ItemsSelectorFragment;
import com.dordenor.esf.fragments.dialogs.ProjectSelectorFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HouseAddBaseFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used both as the argument key set by newInstance and as the saved-state key written in
     * onSaveInstanceState.
     */
    private static final String EXTRA_HOUSE_TYPE = "Extra_House_Type";

    /**
     * Saved-state key only. Its presence in a restored bundle decides whether onViewCreated skips
     * the cache load.
     */
    private static final String EXTRA_PARAMS_ENTITY = "Extra_Params_Entity";

    private FragmentHouseAddBaseBinding mBinding;

    /**
     * A value of 1 selects the "万元" price label; any other value, including the default 0, selects
     * "元/月". Only setupViews reads this field, while onClick and nextStep read the house type from
     * the arguments again.
     */
    private int mHouseType;

    /**
     * Holds the option lists for the selector dialogs. It is null until the cache load delivers or
     * a saved copy is restored.
     */
    private ParamsEntity mParamsEntity;

    /**
     * It may stay null if newInstance got null and the host does not implement the interface.
     * nextStep then validates the input but hands the result to no one.
     */
    private OnHouseAddBaseClickListener mOnHouseAddBaseClickListener;

    public interface OnHouseAddBaseClickListener {

        /**
         * Receives a newly built entity after each tap on the button that passes every check in
         * nextStep.
         */
        void onHouseAddBaseClicked(HouseAddParamsEntity paramsEntity);
    }

    /**
     * The house type is stored in the arguments, so it survives recreation. The listener lives
     * only on this instance; a fragment rebuilt by the system takes its host as the listener in
     * onAttach.
     */
    public static HouseAddBaseFragment newInstance(int houseType, OnHouseAddBaseClickListener listener) {
        HouseAddBaseFragment fragment = new HouseAddBaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_HOUSE_TYPE, houseType);
        fragment.setArguments(bundle);
        fragment.mOnHouseAddBaseClickListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The field is only filled when empty, so a listener given to newInstance takes precedence
        // over the host. A system-recreated instance starts with a null field and falls back to
        // the host if it implements the interface.
        if (mOnHouseAddBaseClickListener == null && context instanceof OnHouseAddBaseClickListener) {
            mOnHouseAddBaseClickListener = (OnHouseAddBaseClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_add_base, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a first start, or a restore saved before they arrived, the option lists are loaded
        // from the cache under key 1 on the io scheduler and delivered on the main thread. Until
        // they arrive, mParamsEntity is null and onClick ignores every tap, including the next
        // button.
        if (savedInstanceState == null || savedInstanceState.getParcelable(EXTRA_PARAMS_ENTITY) == null) {
            mHouseType = getArguments().getInt(EXTRA_HOUSE_TYPE);
            // The subscription is kept in the composite subscription from
            // getCompositeSubscription() rather than in a field of this class.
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
            // Falls back to 0 if the key is missing, which selects the "元/月" label and the rent
            // payment types.
            mHouseType = savedInstanceState.getInt(EXTRA_HOUSE_TYPE, 0);
            mParamsEntity = savedInstanceState.getParcelable(EXTRA_PARAMS_ENTITY);
        }
        // Runs in both branches before the options arrive, so listeners are set at once and the
        // null check in onClick does the gating.
        setupViews();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_HOUSE_TYPE, mHouseType);
        // mParamsEntity may still be null here if the state is saved before the load delivers. The
        // null check in onViewCreated then sends the restore down the loading branch.
        outState.putParcelable(EXTRA_PARAMS_ENTITY, mParamsEntity);
    }

    private void setupViews() {
        mBinding.projectView.setOnClickListener(this);
        mBinding.propertyTypeView.setOnClickListener(this);
        mBinding.payTypeView.setOnClickListener(this);
        mBinding.seeTypeView.setOnClickListener(this);
        mBinding.dateView.setOnClickListener(this);
        // For example, house type 1 shows "万元", and 2 or 0 shows "元/月".
        mBinding.priceUnitView.setText(mHouseType == 1 ? "万元" : "元/月");
        mBinding.orientationView.setOnClickListener(this);
        mBinding.roomView.setOnClickListener(this);
        mBinding.hallView.setOnClickListener(this);
        mBinding.toiletView.setOnClickListener(this);
        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mParamsEntity != null) {
            switch (v.getId()) {
                case R.id.projectView:
                    ProjectSelectorFragment.newInstance(new ProjectSelectorFragment.OnProjectSelectorClickListener() {

                        @Override
                        public void onProjectSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.projectView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.propertyTypeView:
                    ItemsSelectorFragment.newInstance("请选择用途", mParamsEntity.getPropertyTypes(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.propertyTypeView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.payTypeView:
                    // The arguments are read again here. A type of 1 offers the sale payment
                    // types, and every other value offers the rent payment types.
                    ItemsSelectorFragment.newInstance("请选择付款方式", getArguments().getInt(EXTRA_HOUSE_TYPE, 0) == 1 ?
                            mParamsEntity.getSalePayTypes() : mParamsEntity.getRentPayTypes(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.payTypeView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.seeTypeView:
                    ItemsSelectorFragment.newInstance("请选择看房", mParamsEntity.getSeeTypes(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.seeTypeView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.dateView:
                    DatePickerFragment.newInstance(new DatePickerFragment.OnDatePickerClickListener() {

                        @Override
                        public void onDatePickerClicked(String date) {
                            mBinding.dateView.setValue(date);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.orientationView:
                    ItemsSelectorFragment.newInstance("请选择朝向", mParamsEntity.getOrientation(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.orientationView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.roomView:
                    ItemsSelectorFragment.newInstance("请选择室", mParamsEntity.getRooms(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.roomView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.hallView:
                    ItemsSelectorFragment.newInstance("请选择厅", mParamsEntity.getHalls(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.hallView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                case R.id.toiletView:
                    ItemsSelectorFragment.newInstance("请选择卫", mParamsEntity.getToilets(), new ItemsSelectorFragment.OnItemsSelectorClickListener() {

                        @Override
                        public void onItemsSelectorClicked(ExtendSpinnerItem extendSpinnerItem) {
                            mBinding.toiletView.setExtendSpinnerItem(extendSpinnerItem);
                        }
                    }).show(getChildFragmentManager(), null);
                    break;
                default:
                    // Only the button reaches this branch among the views setupViews registers,
                    // since every other registered view has its own case.
                    nextStep();
                    break;
            }
        }
    }

    /**
     * Checks fields in a fixed order. The first failure shows one alert and returns without
     * calling the listener, so a form missing both project and room only reports the project.
     * Project, use, price, room, hall and toilet are required. An unpicked payment type, viewing
     * type or orientation becomes 0, a blank area or floor becomes 0, and the text fields pass
     * through unchanged, even when empty.
     */
    private void nextStep() {
        HouseAddParamsEntity paramsEntity = new HouseAddParamsEntity();

        // The arguments are read here rather than mHouseType; both come from the same key, and
        // mHouseType can also be restored from saved state.
        int houseType = getArguments().getInt(EXTRA_HOUSE_TYPE, 0);
        paramsEntity.setHouseType(houseType);

        ExtendSpinnerItem projectItem = mBinding.projectView.getExtendSpinnerItem();
        if (projectItem == null) {
            showAlertMessage("未选择小区");
            return;
        }
        paramsEntity.setProjectID(projectItem.getId());

        ExtendSpinnerItem propertyTypeItem = mBinding.propertyTypeView.getExtendSpinnerItem();
        if (propertyTypeItem == null) {
            showAlertMessage("未选择用途");
            return;
        }
        paramsEntity.setPropertyType(propertyTypeItem.getId());

        // The build year is sent as raw text, without a number check.
        String buildYear = mBinding.buildYearView.getText().toString();
        paramsEntity.setBuildYear(buildYear);

        ExtendSpinnerItem payTypeItem = mBinding.payTypeView.getExtendSpinnerItem();
        // An unpicked payment type is sent as id 0, the same as the other optional selections
        // below.
        paramsEntity.setPayType(payTypeItem == null ? 0 : payTypeItem.getId());

        ExtendSpinnerItem seeTypeItem = mBinding.seeTypeView.getExtendSpinnerItem();
        paramsEntity.setSeeType(seeTypeItem == null ? 0 : seeTypeItem.getId());

        // The date is passed through as held by dateView, without a check.
        String date = mBinding.dateView.getValue();
        paramsEntity.setDeliveryDate(date);

        String price = mBinding.priceView.getText().toString();
        // Blank input, and text that is not a number such as "." or "1.2.3", each get an alert.
        if ("".equals(price.trim())) {
            showAlertMessage("未输入价格");
            return;
        }
        try {
            // Double.valueOf ignores surrounding whitespace and accepts exponent forms. So " 12.5
            // " gives 12.5 and "1e3" gives 1000.0.
            paramsEntity.setPrice(Double.valueOf(price));
        } catch (NumberFormatException e) {
            showAlertMessage("价格格式错误");
            return;
        }

        String bulidArea = mBinding.bulidAreaView.getText().toString();
        try {
            // A blank area becomes 0, and other text is parsed as the price is, so "abc" gets an
            // alert. This check runs before the room check, so a bad area is reported even when no
            // room is picked.
            paramsEntity.setBulidArea("".equals(bulidArea.trim()) ? 0 : Double.valueOf(bulidArea));
        } catch (NumberFormatException e) {
            showAlertMessage("建筑面积格式错误");
            return;
        }

        ExtendSpinnerItem orientationItem = mBinding.orientationView.getExtendSpinnerItem();
        paramsEntity.setOrientation(orientationItem == null ? 0 : orientationItem.getId());

        ExtendSpinnerItem roomItem = mBinding.roomView.getExtendSpinnerItem();
        // Room, hall and toilet are the only selections after the project and use that block the
        // step when unpicked.
        if (roomItem == null) {
            showAlertMessage("未选择室");
            return;
        }
        paramsEntity.setRoom(roomItem.getId());

        ExtendSpinnerItem hallItem = mBinding.hallView.getExtendSpinnerItem();
        if (hallItem == null) {
            showAlertMessage("未选择厅");
            return;
        }
        paramsEntity.setHall(hallItem.getId());

        ExtendSpinnerItem toiletItem = mBinding.toiletView.getExtendSpinnerItem();
        if (toiletItem == null) {
            showAlertMessage("未选择卫");
            return;
        }
        paramsEntity.setToilet(toiletItem.getId());

        String floor = mBinding.floorView.getText().toString();
        // Blank means 0. Otherwise the trimmed text must be a plain integer, so " 3 " gives 3, and
        // "3.5" or a number too large for an int gets an alert.
        try {
            paramsEntity.setFloor("".equals(floor.trim()) ? 0 : Integer.valueOf(floor.trim()));
        } catch (NumberFormatException e) {
            showAlertMessage("楼层格式错误");
            return;
        }

        String floorCount = mBinding.floorCountView.getText().toString();
        try {
            // Follows the same rules as the floor: blank gives 0, " 18 " gives 18 and "-1" gives
            // -1.
            paramsEntity.setFloorCount("".equals(floorCount.trim()) ? 0 : Integer.valueOf(floorCount.trim()));
        } catch (NumberFormatException e) {
            showAlertMessage("总层数格式错误");
            return;
        }

        // Block name, unit and room number are passed as typed, including empty strings.
        String blockName = mBinding.blockNameView.getText().toString();
        paramsEntity.setBlockName(blockName);

        String unit = mBinding.unitView.getText().toString();
        paramsEntity.setUnit(unit);

        String roomNumber = mBinding.roomNumberView.getText().toString();
        paramsEntity.setRoomNumber(roomNumber);

        // This is reached only when every check above has passed.
        if (mOnHouseAddBaseClickListener != null) {
            mOnHouseAddBaseClickListener.onHouseAddBaseClicked(paramsEntity);
        }
    }
}
