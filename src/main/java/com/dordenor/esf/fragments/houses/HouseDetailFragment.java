/*
 * Shows one house's details and the actions on it. The entity comes from the arguments on first
 * creation or from saved state after recreation, and it is bound into the layout. Its detail page
 * is then loaded into a WebView, using an Authorization header read from the cache. The follow,
 * share and apply buttons each start an RxJava request or dialog; share only appears when the
 * apply status is 2. The apply response's see state decides which dialog is shown. Every request
 * runs on an IO thread, delivers on the main thread and is added to the composite subscription.
 */
package com.dordenor.esf.fragments.houses;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.houses.HouseFeedbackActivity;
import com.dordenor.esf.databinding.FragmentHouseDetailBinding;
import com.dordenor.esf.entities.HouseApplyEntity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ShareFragmentDialog;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseDetailFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";

    private FragmentHouseDetailBinding mBinding;
    private HouseDetailEntity mHouseDetailEntity;

    public static HouseDetailFragment newInstance(HouseDetailEntity houseDetailEntity) {
        HouseDetailFragment fragment = new HouseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_detail, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // There is no saved state on first creation, so the arguments are read. After recreation,
        // the copy written in onSaveInstanceState is used, which keeps a follow flag changed since
        // the arguments were set.
        if (savedInstanceState == null) {
            mHouseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        } else {
            mHouseDetailEntity = savedInstanceState.getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        }

        // setupViews must run before loadWebPage, because loadWebPage's onNext reads the entity
        // back from the binding to build the URL.
        setupViews();

        loadWebPage();
    }

    private void setupViews() {
        // The binding holds this same entity instance, so followHouse can flip the flag through
        // mBinding.getHouseDetail(), and that change shows up in mHouseDetailEntity and in what is
        // saved.
        mBinding.setHouseDetail(mHouseDetailEntity);

        mBinding.followButton.setOnClickListener(this);
        mBinding.shareButton.setOnClickListener(this);
        // Visibility is decided once, when the views are set up. A later change to the apply
        // status is not reflected until the view is created again.
        mBinding.shareButton.setVisibility(mHouseDetailEntity.getApplyStatus() == 2 ? View.VISIBLE : View.GONE);
        mBinding.applyButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // This saves the instance shared with the binding, so any follow toggle made during this
        // session is kept.
        outState.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, mHouseDetailEntity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.followButton:
                followHouse();
                break;
            case R.id.shareButton:
                ShareFragmentDialog.showShareDialog(getActivity(),
                        mHouseDetailEntity.getHouseName(),
                        mHouseDetailEntity.getHouseName(),
                        mHouseDetailEntity.getShareUrl());
                break;
            // Only three views get this listener in setupViews, so any click that is not follow or
            // share is the apply button.
            default:
                applySeeHouse();
                break;
        }
    }

    private void loadWebPage() {
        CacheManager manager = CacheManager.Factory.create();
        // The cached auth value is loaded as a String and used as the Authorization header when
        // the detail page is requested.
        Subscription subscription = manager.loadData(CacheManager.CACHE_ID_AUTH, String.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this, false) {
                    @Override
                    public void onNext(String s) {
                        String baseUrl = ResetClient.getBaseUrl();
                        // The detail URL is appended to the base URL with no separator added. For
                        // example, a base ending in "/api/" plus "detail/5" gives
                        // ".../api/detail/5", so the slash must come from one of the two parts.
                        String detailUrl = baseUrl + mBinding.getHouseDetail().getDetailUrl();

                        HashMap<String, String> headers = new HashMap<>(1);
                        // WebView sends these extra headers only with this initial request, not
                        // with requests the loaded page makes later.
                        headers.put("Authorization", s);
                        mBinding.webView.loadUrl(detailUrl, headers);
                    }
                });

        getCompositeSubscription().add(subscription);
    }

    /**
     * 关注房子
     */
    private void followHouse() {
        Subscription subscription = ResetClient.getClient().followHouse(mHouseDetailEntity.getHouseID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                        // The same follow request is sent whatever the current flag is. On success
                        // the flag is flipped locally rather than re-read from the server, so a
                        // second tap flips it back.
                        HouseDetailEntity houseDetailEntity = mBinding.getHouseDetail();
                        houseDetailEntity.setFollow(!houseDetailEntity.isFollow());
                    }
                });

        getCompositeSubscription().add(subscription);
    }

    /**
     * 申请房子带看
     */
    private void applySeeHouse() {
        Subscription subscription = ResetClient.getClient().applySeeHouse(mHouseDetailEntity.getHouseID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<HouseApplyEntity>(this) {
                    @Override
                    public void onNext(HouseApplyEntity houseApplyEntity) {
                        handleApplySeeHouse(houseApplyEntity);
                    }
                });

        getCompositeSubscription().add(subscription);
    }

    private void handleApplySeeHouse(final HouseApplyEntity houseApplyEntity) {
        // The see state chooses the dialog: "O" shows owner and contact details, "B" shows broker
        // details, and "A" asks for feedback first. Any other value, or null, shows nothing,
        // because each comparison starts from the literal.
        if ("O".equals(houseApplyEntity.getSeeState())) {
            new AlertDialog.Builder(getContext())
                    .setTitle("业主信息")
                    .setMessage("业主：" + houseApplyEntity.getOwner() + "\n" +
                            "业主电话：" + houseApplyEntity.getOwnerCellphone() + "\n" +
                            "联系人：" + houseApplyEntity.getContactPerson() + "\n" +
                            "联系电话：" + houseApplyEntity.getContactCellPhone())
                    .setNegativeButton("取消", null)
                    .show();
        } else if ("B".equals(houseApplyEntity.getSeeState())) {
            new AlertDialog.Builder(getContext())
                    .setTitle("经纪人信息")
                    .setMessage("经纪人：" + houseApplyEntity.getBrokerName() + "\n" +
                            "经纪人电话：" + houseApplyEntity.getBrokerPhone())
                    .setNegativeButton("取消", null)
                    .show();
        } else if ("A".equals(houseApplyEntity.getSeeState())) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("需要对上次带看做出反馈再申请看房")
                    .setPositiveButton("去反馈", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cast requires the host activity to be a BaseActivity. The apply
                            // entity is passed on so the feedback screen knows which viewing it
                            // concerns.
                            HouseFeedbackActivity.launch((BaseActivity) getActivity(), houseApplyEntity);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
