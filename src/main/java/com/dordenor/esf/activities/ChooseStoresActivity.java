/*
 * Loads the list of stores from the server and shows it with dividers. Tapping a store sends that
 * store's erpUserId in a refresh request. On success it writes true to shared preferences under
 * CHOOSE_STORES_RESULT and closes, so the outcome travels through preferences rather than an
 * activity result. setRecyclerView runs before getStores so the adapter exists when the data
 * arrives, and both requests are added to the base activity's composite subscription.
 */
package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityChooseStoresBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.StoresEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.views.StoresViewHolder;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseStoresActivity extends BaseActivity {

    public static final String CHOOSE_STORES_RESULT = "CHOOSE_STORES_RESULT";
    private ActivityChooseStoresBinding mBinding;
    private BaseMultiAdapter mBaseMultiAdapter;
    /**
     * The most recently tapped store; it is set before refreshStores reads its erpUserId.
     */
    private StoresEntity mStoresEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_stores);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("门店选择");
        setRecyclerView();
        getStores();
    }

    private void setRecyclerView() {
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Converts 16dp to pixels for the screen density (for example 32px at density 2.0) and
        // uses it as the left and right divider margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources()
                .getDisplayMetrics());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).margin(margin,margin).build());
        // The anonymous subclass registers StoresViewHolder for view type 0 in an instance
        // initializer.
        mBaseMultiAdapter = new BaseMultiAdapter() {
            {registerViewHolder(0, StoresViewHolder.class);}
        };
        recyclerView.setAdapter(mBaseMultiAdapter);

        mBaseMultiAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int resourceId, BaseEntity mEntity) {
                // The cast holds because getStores fills the adapter only with StoresEntity items.
                mStoresEntity = (StoresEntity)mEntity;
                refreshStores();
            }
        });

    }

    private void refreshStores() {
        Map<String,Object> map = new HashMap<>();
        map.put("erpUserId",mStoresEntity.getErpUserId());
        Subscription subscritption = ResetClient.getEngineClient().refreshStores(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        // The result is passed through shared preferences; no result intent is
                        // set.
                        SPfHelper.putBoolean(context,CHOOSE_STORES_RESULT,true);
                        // The screen closes only after the server accepts the refresh.
                        finish();
                    }
                });
        getCompositeSubscription().add(subscritption);
    }

    private void getStores() {
        Subscription subscription = ResetClient.getEngineClient().getStores()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<StoresEntity>>(this) {
                    @Override
                    public void onNext(List<StoresEntity> storesEntities) {
                        // Copies into a List<BaseEntity> because the adapter works on the base
                        // type; true is passed as its first argument.
                        mBaseMultiAdapter.updateDatas(true,new ArrayList<BaseEntity>(storesEntities));
                    }
                });
        getCompositeSubscription().add(subscription);

    }

}
