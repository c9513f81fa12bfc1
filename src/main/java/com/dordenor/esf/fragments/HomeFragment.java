/*
 * Home screen list of houses for one of three listing types, chosen by a segmented radio group,
 * narrowed by spinner filters and loaded page by page through pull-to-refresh. All filters live in
 * the single mParams map: the radio group and spinner listeners write to it and then call
 * beginRefreshing, while the pull listeners read it to request ResetClient.houseList and fill the
 * BaseMultiAdapter. The first call to beginRefreshing waits for the cached default area, so areaID
 * is set before it when that cache has entries. Every Rx subscription is added to the base class's
 * composite, so it is dropped in onDestroy.
 */
package com.dordenor.esf.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.activities.houses.HouseAddActivity;
import com.dordenor.esf.activities.houses.HouseDetailActivity;
import com.dordenor.esf.activities.houses.HouseSearchActivity;
import com.dordenor.esf.databinding.FragmentHomeBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.DefaultAreaEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DLog;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.views.EmptyViewHolder;
import com.dordenor.esf.views.HouseViewHolder;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerMoreView;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        Toolbar.OnMenuItemClickListener,
        BaseMultiAdapter.OnItemClickListener,
        ExtendSpinnerView.OnExtendSpinnerSelectListener,
        ExtendSpinnerMoreView.OnExtendSpinnerMoreSelectListener {

    /**
     * Request code passed to HouseDetailActivity and matched in onActivityResult.
     */
    private static final int REQUEST_HOUSE_DETAIL = 1;
    private FragmentHomeBinding mBinding;
    /**
     * Query sent with every houseList request. Keys are added as filters are chosen and never
     * removed, so earlier filters stay in force when another one changes.
     */
    private HashMap<String, Object> mParams;
    private BaseMultiAdapter mBaseMultiAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with rentalType 1, the value radioButton0 sets, and page 1. It is built before
        // the setup calls because the listeners they register write into it.
        mParams = new HashMap<String, Object>() {{
            put("rentalType", 1);
            put("pageNo", 1);
        }};
        // setupRecyclerViewRefreshView runs before firstBeginRefreshing, so the pull listeners
        // exist when the first refresh starts.
        setupToolbar();
        setupExtendSpinnerDatasAndCallbacks();
        setupRecyclerView();
        setupRecyclerViewRefreshView();
        firstBeginRefreshing();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DLog.d(item.toString());
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_add_rent:
                HouseAddActivity.launch((BaseActivity) getActivity(), 0);
                result = true;
                break;
            case R.id.action_add_sale:
                HouseAddActivity.launch((BaseActivity) getActivity(), 1);
                result = true;
                break;
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HOUSE_DETAIL && resultCode == Activity.RESULT_OK) {
            beginRefreshing();
        }
    }

    private void setupToolbar() {
        // A tap on the navigation button goes to onClick, which opens the search screen.
        mBinding.toolbar.setNavigationOnClickListener(this);
        mBinding.toolbar.inflateMenu(R.menu.fragment_home);
        mBinding.segmentedGroup.setOnCheckedChangeListener(this);
        mBinding.toolbar.setOnMenuItemClickListener(this);
    }

    private void setupExtendSpinnerDatasAndCallbacks() {
        // Uses a new CacheManager from the factory, not the host activity's getCacheManager that
        // firstBeginRefreshing uses.
        CacheManager cacheManager = CacheManager.Factory.create();
        // Reads the cached parameter lists on the io scheduler and binds them on the main thread,
        // since views must be touched on the UI thread.
        Subscription subscription = cacheManager.loadData(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ParamsEntity>() {
                    @Override
                    public void call(ParamsEntity paramsEntity) {
                        // extendSpinnerView10 gets sale prices and extendSpinnerView11 rent
                        // prices. onCheckedChanged shows only the one that matches the chosen
                        // type, and both report into the same priceID key.
                        mBinding.extendSpinnerView0.setDatas(paramsEntity.getAreas());
                        mBinding.extendSpinnerView0.setOnExtendSpinnerSelectListener(HomeFragment.this);

                        mBinding.extendSpinnerView10.setDatas(paramsEntity.getSalePrices());
                        mBinding.extendSpinnerView10.setOnExtendSpinnerSelectListener(HomeFragment.this);

                        mBinding.extendSpinnerView11.setDatas(paramsEntity.getRenPrices());
                        mBinding.extendSpinnerView11.setOnExtendSpinnerSelectListener(HomeFragment.this);

                        mBinding.extendSpinnerView2.setDatas(paramsEntity.getHouseTypes());
                        mBinding.extendSpinnerView2.setOnExtendSpinnerSelectListener(HomeFragment.this);

                        // The "more" spinner takes three lists and reports through its own
                        // listener, onExtendSpinnerMoreSelected.
                        mBinding.extendSpinnerView3.setDatas(paramsEntity.getOrders(),
                                paramsEntity.getFeatures(),
                                paramsEntity.getDecorations());
                        mBinding.extendSpinnerView3.setOnExtendSpinnerMoreSelectListener(HomeFragment.this);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = mBinding.pullToRefreshRecyclerView.getRefreshableView();
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Converts 16dp to pixels for the divider's left and right margins; at a display density
        // of 2.0 that is 32 px, and the int cast drops any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .margin(margin, margin)
                .build());
        // View type 1 maps to EmptyViewHolder, matching the placeholder built for an empty
        // pull-down result, and type 0 maps to HouseViewHolder.
        mBaseMultiAdapter = new BaseMultiAdapter() {{
            registerViewHolder(1, EmptyViewHolder.class);
            registerViewHolder(0, HouseViewHolder.class);
        }};
        mBaseMultiAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mBaseMultiAdapter);
    }

    private void setupRecyclerViewRefreshView() {
        mBinding.pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down always restarts at page 1, so after any filter change the list begins
                // with the first page of the new query.
                mParams.put("pageNo", 1);
                Subscription subscription = ResetClient.getClient().houseList(mParams)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadingSubscriber<List<HouseEntity>>(HomeFragment.this, false) {
                            @Override
                            public void onNext(List<HouseEntity> houseEntities) {
                                if (houseEntities.isEmpty()) {
                                    // a single placeholder item shown as the empty view
                                    mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(1) {{
                                        add(new BaseEntity() {
                                            @Override
                                            public int viewType() {
                                                return 1;
                                            }
                                        });
                                    }});
                                } else {
                                    // The house entities are copied into a new
                                    // ArrayList<BaseEntity> because the adapter takes a list typed
                                    // by the base class.
                                    mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(houseEntities));
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Ends the pull indicator once LoadingSubscriber's own finish step
                                // has run.
                                mBinding.pullToRefreshRecyclerView.onRefreshComplete();
                            }
                        });
                getCompositeSubscription().add(subscription);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // pageNo is read back through toString because the map stores Object. From the
                // initial 1 the first pull-up asks for page 2, and a later pull-down resets it to
                // 1.
                mParams.put("pageNo", Integer.valueOf(mParams.get("pageNo").toString()) + 1);
                Subscription subscription = ResetClient.getClient().houseList(mParams)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadingSubscriber<List<HouseEntity>>(HomeFragment.this, false) {
                            @Override
                            public void onNext(List<HouseEntity> houseEntities) {
                                // Passes false here, where pull-down passes true; an empty page is
                                // passed on as it is, with no placeholder.
                                mBaseMultiAdapter.updateDatas(false, new ArrayList<BaseEntity>(houseEntities));
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Steps back, so the next pull-up asks for the failed page again.
                                mParams.put("pageNo", Integer.valueOf(mParams.get("pageNo").toString()) - 1);
                                super.onError(e);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                mBinding.pullToRefreshRecyclerView.onRefreshComplete();
                            }
                        });
                getCompositeSubscription().add(subscription);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar navigation button is wired to this listener, so every call opens the
        // search screen.
        HouseSearchActivity.launch((BaseActivity) getActivity());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rentalType 1 and 2 show the filter row with the sale or the rent price spinner. Type 3
        // hides the whole row but leaves areaID, priceID and the other keys in mParams, so they
        // are still sent.
        switch (checkedId) {
            case R.id.radioButton0:
                mParams.put("rentalType", 1);
                mBinding.linearLayout.setVisibility(View.VISIBLE);
                mBinding.extendSpinnerView10.setVisibility(View.VISIBLE);
                mBinding.extendSpinnerView11.setVisibility(View.GONE);
                break;
            case R.id.radioButton1:
                mParams.put("rentalType", 2);
                mBinding.linearLayout.setVisibility(View.VISIBLE);
                mBinding.extendSpinnerView10.setVisibility(View.GONE);
                mBinding.extendSpinnerView11.setVisibility(View.VISIBLE);
                break;
            case R.id.radioButton2:
                mParams.put("rentalType", 3);
                mBinding.linearLayout.setVisibility(View.GONE);
                break;
        }
        // Runs even for an unmatched id, which reloads with unchanged parameters.
        beginRefreshing();
    }

    // BaseMultiAdapter.OnItemClickListener
    @Override
    public void onItemClicked(int position, BaseEntity baseEntity) {
        if (baseEntity instanceof HouseEntity) {
            HouseDetailActivity.launch(this,
                    REQUEST_HOUSE_DETAIL,
                    (HouseEntity) baseEntity);
        }
    }

    // ExtendSpinnerView.OnExtendSpinnerSelectListener
    @Override
    public void onExtendSpinnerSelected(ExtendSpinnerView extendSpinnerView,
                                        ExtendSpinnerItem selectedItem,
                                        ExtendSpinnerItem selectedSubItem) {
        switch (extendSpinnerView.getId()) {
            case R.id.extendSpinnerView0:
                // Uses the sub-item's id unless the sub-item is missing or has id -1, and the
                // parent's id otherwise. With parent 5 and sub-item -1, areaID becomes 5; with
                // sub-item 12 it becomes 12. Either way it replaces the default area set by
                // firstBeginRefreshing.
                mParams.put("areaID", selectedSubItem == null || selectedSubItem.getId() == -1 ? selectedItem.getId() : selectedSubItem.getId());
                break;
            case R.id.extendSpinnerView10:
            case R.id.extendSpinnerView11:
                // Both price spinners write the same key, so switching the rental type keeps the
                // last price chosen in either spinner.
                mParams.put("priceID", selectedItem.getId());
                break;
            case R.id.extendSpinnerView2:
                mParams.put("houseType", selectedItem.getId());
                break;
        }
        // An unmatched spinner id falls through the switch and still triggers a reload.
        beginRefreshing();
    }

    // ExtendSpinnerMoreView.OnExtendSpinnerMoreSelectListener
    @Override
    public void onExtendSpinnerMoreSelected(ExtendSpinnerMoreView extendSpinnerMoreView,
                                            ExtendSpinnerItem orderSelectedItem,
                                            List<ExtendSpinnerItem> featureSelectedItems,
                                            ExtendSpinnerItem decorationSelectedItem) {


        // A missing order, and on the line further down a missing decoration, is sent as -1.
        mParams.put("order", orderSelectedItem == null ? -1 : orderSelectedItem.getId());
        if (featureSelectedItems == null) {
            mParams.put("feature", "");
        } else {
            // Joins the ids with a trailing separator: ids 3 and 7 give 3_7_. An empty list gives
            // an empty string, the same value as null.
            StringBuilder features = new StringBuilder();
            for (ExtendSpinnerItem item : featureSelectedItems) {
                features.append(item.getId()).append("_");
            }
            mParams.put("feature", features.toString());
        }
        mParams.put("decoration", decorationSelectedItem != null ? decorationSelectedItem.getId() : -1);

        beginRefreshing();
    }

    private void firstBeginRefreshing() {
        // Loads the cached default areas; the first entry's trading id becomes the initial areaID,
        // and with null or no entries the key is left unset. beginRefreshing runs in either case,
        // but only after this cache read returns.
        Subscription subscription = getCacheManager().loadData(CacheManager.CACHE_ID_DEFAULT_AREA, DefaultAreaEntity[].class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DefaultAreaEntity[]>() {
                    @Override
                    public void call(DefaultAreaEntity[] entities) {
                        if (entities != null && entities.length > 0) {
                            mParams.put("areaID",  entities[0].getTradingId());
                        }
                        beginRefreshing();
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void beginRefreshing() {
        // Scrolls to the top before starting the refresh so the new first page is shown from its
        // start. Filter handlers only change mParams and call this method; the requests that read
        // mParams are made in the pull listeners.
        mBinding.pullToRefreshRecyclerView.getRefreshableView().scrollToPosition(0);
        mBinding.pullToRefreshRecyclerView.beginRefresh();
    }
}
