package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityTitleRecyclerviewBinding;
import com.dordenor.esf.databinding.ItemRobCustBinding;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.entities.RobCustEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 抢客户: customers on offer, paged; grabbing one opens the chat with that customer.
 */
public class RobCustActivity extends BaseActivity {

    private ActivityTitleRecyclerviewBinding mBinding;
    private PtrRecyclerView basePullRecycler;
    private LvBaseAdapter<RobCustEntity> adapter;
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_title_recyclerview);
        setSupportActionBar(mBinding.toolbarLay.toolbar);
        mBinding.toolbarLay.title.setText("抢客户");
        basePullRecycler = mBinding.bPullRecyclerview.basePullRecycler;
        adapter = new LvBaseAdapter<RobCustEntity>(R.layout.item_rob_cust, BR.itemRob) {
            @Override
            protected void refreshItem(ViewDataBinding dataBinding, RobCustEntity entity, int position) {
                ItemRobCustBinding binding = (ItemRobCustBinding) dataBinding;
                binding.itemRobUser.setText(entity.getCustomerName() + "  " + entity.getCellPhoneStr(false));
                // The row's current entity rides on the button, as rows are recycled.
                binding.itemRobBtn.setTag(entity);
                binding.itemRobBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        robCust((RobCustEntity) v.getTag());
                    }
                });
            }
        };
        adapter.setEmptyView(mBinding.bPullRecyclerview.noData);
        basePullRecycler.setLinearLayoutManager();
        basePullRecycler.setAdapter(adapter);
        basePullRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        basePullRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                pageNo = 1;
                loadRobCustList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadRobCustList();
            }
        });
        basePullRecycler.beginRefresh();
    }

    private void loadRobCustList() {
        Subscription subscription = ResetClient.getConnector().robCustList(pageNo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<RobCustEntity>>(this, false) {
                    @Override
                    public void onFinish() {
                        basePullRecycler.onRefreshComplete();
                        adapter.showNoDataView();
                    }

                    @Override
                    public void onNext(List<RobCustEntity> robCustEntities) {
                        adapter.addData(robCustEntities, basePullRecycler.isHeaderShown());
                        if (ArrayUtil.isNotEmpty(robCustEntities)) {
                            pageNo++;
                        } else {
                            ToastUtil.textToast(context, "对不起没有更多数据!");
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void robCust(final RobCustEntity entity) {
        Subscription subscription = ResetClient.getConnector()
                .robCust(entity.getTaskId(), entity.getUserId(), entity.getBuyHouseId(), entity.getDeviceID())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<MessageEntity>(this) {
                    @Override
                    public void onNext(MessageEntity messageEntity) {
                        entity.setPulled(true);
                        adapter.notifyItemChanged(entity);
                        IntentUtil.launchChatActivity(RobCustActivity.this, messageEntity);
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
