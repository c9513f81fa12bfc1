/*
 * Shows the list of records for one house in a pull-to-refresh RecyclerView and lets the user add
 * a record. Setting up the refresh view starts a refresh at once, which calls loadRecordDatas to
 * fetch the records by house ID. The add button launches HouseRecordAddActivity from this
 * fragment; when it returns RESULT_OK, onActivityResult starts the same refresh again.
 */
package com.dordenor.esf.fragments.houses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.houses.HouseRecordAddActivity;
import com.dordenor.esf.databinding.FragmentHouseRecordBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseRecordEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.views.EmptyViewHolder;
import com.dordenor.esf.views.HouseRecordViewHolder;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseRecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the HouseDetailEntity; it is read from the arguments on every load and on
     * every click, not cached in a field.
     */
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";

    private FragmentHouseRecordBinding mBinding;

    /**
     * Holds the list rows; each update replaces them with either the records or a single
     * empty-state row.
     */
    private BaseMultiAdapter mBaseMultiAdapter;

    public static HouseRecordFragment newInstance(HouseDetailEntity houseDetailEntity) {
        HouseRecordFragment fragment = new HouseRecordFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_record, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled add, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            // beginRefresh goes through the refresh listener, so the reload and the end of the
            // indicator take the same path as a pull.
            mBinding.pullToRefreshRecyclerView.beginRefresh();
        }
    }

    // 初始化Views
    private void setupViews() {
        setupRecyclerView();
        setupRecyclerViewRefreshView();

        mBinding.button.setOnClickListener(this);
    }

    // 配置RecyclerView
    private void setupRecyclerView() {
        RecyclerView recyclerView = mBinding.pullToRefreshRecyclerView.getRefreshableView();
        final Context context = recyclerView.getContext();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Converts 16dp to pixels for the divider's left and right margins; at a density of 2.0
        // this gives 32, and the int cast drops any fraction.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context).margin(margin, margin);
        recyclerView.addItemDecoration(builder.build());

        mBaseMultiAdapter = new BaseMultiAdapter() {
            {
                // Type 1 is used for the placeholder row built in loadRecordDatas, and type 0 for
                // record rows.
                registerViewHolder(1, EmptyViewHolder.class);
                registerViewHolder(0, HouseRecordViewHolder.class);
            }
        };
        recyclerView.setAdapter(mBaseMultiAdapter);
    }

    // 配置RecyclerView.RefreshView
    private void setupRecyclerViewRefreshView() {
        // The listener must be set before beginRefresh below, or the first refresh would start
        // with nothing to load the data.
        mBinding.pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadRecordDatas();
            }
        });
        mBinding.pullToRefreshRecyclerView.beginRefresh();
    }

    // 加载记录数据
    private void loadRecordDatas() {
        final HouseDetailEntity houseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        assert houseDetailEntity != null;

        Subscription subscription = ResetClient.getClient().houseRecordList(houseDetailEntity.getHouseID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<HouseRecordEntity>>(this, false) {
                    @Override
                    public void onNext(List<HouseRecordEntity> houseRecordEntities) {
                        // An empty result is shown as a single anonymous BaseEntity with viewType
                        // 1, so the empty-state holder takes the list's only row.
                        if (houseRecordEntities.isEmpty())
                            mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(1) {
                                {
                                    add(new BaseEntity() {
                                        @Override
                                        public int viewType() {
                                            return 1;
                                        }
                                    });
                                }
                            });
                        else
                            mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(houseRecordEntities));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mBinding.pullToRefreshRecyclerView.onRefreshComplete();
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void onClick(View v) {
        HouseDetailEntity houseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        assert houseDetailEntity != null;
        // Launches with the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult.
        HouseRecordAddActivity.launch(HouseRecordFragment.this, houseDetailEntity);
    }
}
