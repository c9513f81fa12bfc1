/*
 * Shows the saved survey pictures of one house in three read-only grids, loaded from the server
 * each time the view is created. A null result shows the empty-status view instead of the scroll
 * view. Clicks on either that view's button or the reset button are passed to a listener, with a
 * flag telling whether reset was pressed.
 */
package com.dordenor.esf.fragments.houses;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentHouseProspectBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseProspectEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.GridImageAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseProspectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the HouseDetailEntity whose house ID is used to load the survey.
     */
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";

    private FragmentHouseProspectBinding mBinding;

    private OnProspectClickListener mOnProspectClickListener;

    public static HouseProspectFragment newInstance(HouseDetailEntity houseDetailEntity, OnProspectClickListener onProspectClickListener) {
        HouseProspectFragment fragment = new HouseProspectFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);
        fragment.setArguments(bundle);

        // Kept outside the arguments, so it is null after the system recreates the fragment until
        // onViewCreated takes the parent fragment that made it.
        fragment.mOnProspectClickListener = onProspectClickListener;

        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_prospect, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a fragment recreated without a listener falls back to a
        // parent fragment that implements the interface.
        if (mOnProspectClickListener == null && getParentFragment() instanceof OnProspectClickListener) {
            mOnProspectClickListener = (OnProspectClickListener) getParentFragment();
        }

        setupViews();
        // Called after setupViews, so the buttons already have their listeners when the result
        // arrives.
        loadProspect();
    }

    @Override
    public void onClick(View v) {
        if (mOnProspectClickListener != null)
            mOnProspectClickListener.onProspectClicked(v == mBinding.resetButton);
    }

    private void setupViews() {
        mBinding.emptyStatusView.getButton().setOnClickListener(this);
        mBinding.resetButton.setOnClickListener(this);
    }

    private void loadProspect() {
        HouseDetailEntity houseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        assert houseDetailEntity != null;

        Subscription subscription = ResetClient.getClient().prospect(houseDetailEntity.getHouseID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<HouseProspectEntity>(HouseProspectFragment.this) {
                    @Override
                    public void onNext(HouseProspectEntity houseProspectEntity) {
                        refreshViewsByData(houseProspectEntity);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    /**
     * Runs on the main thread because of observeOn. Fresh show-mode adapters are built from the
     * entity's three lists on every load, replacing any earlier grids.
     */
    private void refreshViewsByData(HouseProspectEntity houseProspectEntity) {
        if (houseProspectEntity == null)
            mBinding.emptyStatusView.setVisibility(View.VISIBLE);
        else {
            mBinding.scrollView.setVisibility(View.VISIBLE);

            mBinding.noScrollGridView0.setAdapter(new GridImageAdapter(GridImageAdapter.MODE_SHOW, houseProspectEntity.getCommunityImgs()));
            mBinding.noScrollGridView1.setAdapter(new GridImageAdapter(GridImageAdapter.MODE_SHOW, houseProspectEntity.getInDoorImgs()));
            mBinding.noScrollGridView2.setAdapter(new GridImageAdapter(GridImageAdapter.MODE_SHOW, houseProspectEntity.getHouseTypeImgs()));
        }
    }

    /**
     * Tells the parent which button was pressed, so it can open the survey editor in the right
     * mode.
     */
    public interface OnProspectClickListener {
        void onProspectClicked(boolean isReset);
    }
}
