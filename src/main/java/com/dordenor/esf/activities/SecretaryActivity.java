package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityTitleRecyclerviewBinding;
import com.dordenor.esf.entities.SecretaryEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜淘小秘书: the secretary's messages, paged.
 */
public class SecretaryActivity extends BaseActivity {

    private ActivityTitleRecyclerviewBinding mBinding;
    private PtrRecyclerView basePullRecycler;
    private LvBaseAdapter<SecretaryEntity> adapter;
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_title_recyclerview);
        setSupportActionBar(mBinding.toolbarLay.toolbar);
        mBinding.toolbarLay.title.setText("搜淘小秘书");
        basePullRecycler = mBinding.bPullRecyclerview.basePullRecycler;
        adapter = new LvBaseAdapter<>(R.layout.item_secretary, BR.itemSecretay);
        adapter.setEmptyView(mBinding.bPullRecyclerview.noData);
        basePullRecycler.setLinearLayoutManager();
        basePullRecycler.setAdapter(adapter);
        basePullRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        basePullRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNo = 1;
                loadSecretaryList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadSecretaryList();
            }
        });
        basePullRecycler.beginRefresh();
    }

    private void loadSecretaryList() {
        Subscription subscription = ResetClient.getConnector().secretaryList(pageNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<SecretaryEntity>>(this, false) {
                    @Override
                    public void onFinish() {
                        basePullRecycler.onRefreshComplete();
                        adapter.showNoDataView();
                    }

                    @Override
                    public void onNext(List<SecretaryEntity> secretaryEntities) {
                        adapter.addData(secretaryEntities, basePullRecycler.isHeaderShown());
                        if (ArrayUtil.isNotEmpty(secretaryEntities)) {
                            pageNo++;
                        } else {
                            ToastUtil.textToast(context, "对不起没有更多数据!");
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
