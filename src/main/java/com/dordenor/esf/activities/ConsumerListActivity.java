/*
 * Shows a paged, filterable list of customers loaded from the network, and either opens a
 * customer's detail screen or, when started with the OTHER_ACTIVITY extra, returns the tapped
 * customer to the caller. onCreate builds one shared query map, mParams, fills the filter
 * dropdowns from cached search parameters, installs the adapter, and then sets up the
 * pull-to-refresh list, which starts the first load. The filter callbacks write their selections
 * into mParams and trigger a refresh. The pull listeners call getConsumerList, which sends
 * mParams, puts the returned rows into the adapter and advances the page number stored in the map.
 */
package com.dordenor.esf.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityConsumerListBinding;
import com.dordenor.esf.databinding.ViewHolderConsumerListBinding;
import com.dordenor.esf.entities.ConsumerListEntity;
import com.dordenor.esf.entities.SearchParamsEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.ConsumerListAdapter;
import com.dordenor.esf.widgets.BGASwipeItemLayout;
import com.dordenor.esf.widgets.ConsumerFilterMoreView;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ConsumerListActivity  客户
 */
public class ConsumerListActivity extends BaseActivity implements ExtendSpinnerView.OnExtendSpinnerSelectListener, ConsumerFilterMoreView.OnConsumerFilterMoreViewSelectListener {

    private ActivityConsumerListBinding mBinding;
    /**
     * Only seeds "pageNo" in mParams. After that the page counter lives in the map, and this field
     * is never updated.
     */
    private int mCurrPageNo = 1;//第几页
    private ConsumerListAdapter mAdapter;
    /**
     * Query sent with every list request. -1 is the value a filter holds when nothing is selected.
     */
    private Map<String, Object> mParams;
    /**
     * When true, tapping a row returns that customer as the activity result instead of opening its
     * details.
     */
    private boolean otherActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_consumer_list);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("客户");
        otherActivity = getIntent().getBooleanExtra("OTHER_ACTIVITY", false);
        // Every starting value is an Integer. The spinner callback later stores Strings for some
        // keys, so values are mixed. "pageNo" must always stay an Integer, because getConsumerList
        // casts it with (int).
        mParams = new HashMap<String, Object>() {{
            put("pageNo", mCurrPageNo);
            put("dateType", -1);
            put("customerType", -1);
            put("priceType", -1);
            put("apartment", -1);
            put("customerStatus", -1);
            put("customerLevel", -1);
        }};
        // setRecyclerView must run last, because it starts the first refresh, and the response is
        // written into mAdapter.
        setExtendSpinnerDatasAndCallbacks();
        setAdapter();
        setRecyclerView();
    }

    /**
     * 初始化下拉菜单的数据
     */
    private void setExtendSpinnerDatasAndCallbacks() {
        // Each dropdown takes its option list from the cached search parameters and reports
        // selections back to this activity.
        SearchParamsEntity entity = getCacheManager().load(CacheManager.CACHE_ID_SEARCH_PARAMS, SearchParamsEntity.class);
        mBinding.dropTime.setDatas(entity.getDateType());
        mBinding.dropTime.setOnExtendSpinnerSelectListener(this);
        mBinding.dropType.setDatas(entity.getCustomerType());
        mBinding.dropType.setOnExtendSpinnerSelectListener(this);
        mBinding.dropHouseType.setDatas(entity.getApartment());
        mBinding.dropHouseType.setOnExtendSpinnerSelectListener(this);
        // The "more" dropdown takes two lists, status and level, and reports both together through
        // onFilterMoreSelected.
        mBinding.dropMore.setDatas(entity.getCustomerStatus(), entity.getCustomerLevel());
        mBinding.dropMore.setConsumerFilterMoreViewSelectListener(this);
    }

    /**
     * setAdapter
     */
    private void setAdapter() {
        mAdapter = new ConsumerListAdapter<ConsumerListEntity.CustomerIntentEntity>(R.layout.view_holder_consumer_list) {

            @Override
            public BGASwipeItemLayout getSwipeLayout(ViewDataBinding dataBinding, int position) {
                ViewHolderConsumerListBinding vBinding = (ViewHolderConsumerListBinding) dataBinding;
                // Tapping delete closes the currently opened swipe row through the adapter.
                vBinding.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAdapter.closeOpenedSwipeItem();
                    }
                });
                return vBinding.swipeLayout;
            }

            @Override
            protected void recyclerItemClick(ConsumerListEntity.CustomerIntentEntity customer) {
                // Picker mode puts the customer into the launching intent, returns RESULT_OK and
                // closes. Otherwise the detail screen is opened by customer id.
                if (otherActivity) {
                    Intent intent = getIntent();
                    intent.putExtra("CHOOSE_CONSU", customer);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(ConsumerDetailActivity.newIntent(ConsumerListActivity.this, customer.getCustomerId()));
                }
            }

            @Override
            protected void refreshItem(ViewDataBinding dataBinding, ConsumerListEntity.CustomerIntentEntity customer, int position) {

                ViewHolderConsumerListBinding mbinding = (ViewHolderConsumerListBinding) dataBinding;
                mbinding.tvName.setText(customer.getName());
                mbinding.tvTel.setText(customer.getTelphone());
                mbinding.tvType.setText(customer.getCustomerType());
                mbinding.tvDate.setText(DateUtil.strToTime(customer.getEntrustDate(), "yyyy-MM-dd"));
                mbinding.tvHouseInfo.setText(customer.getIntentArea() + "  " + customer.getApartment() + "  " + customer.getFloor());
                // The level letter picks the badge image. Any other value, including null (since
                // "A".equals(null) is false), falls through to text_circle_0.
                if ("A".equals(customer.getCustomerLevel())) {
                    mbinding.tvLetter.setBackgroundResource(R.mipmap.a);
                } else if ("B".equals(customer.getCustomerLevel())) {
                    mbinding.tvLetter.setBackgroundResource(R.mipmap.b);
                } else if ("C".equals(customer.getCustomerLevel())) {
                    mbinding.tvLetter.setBackgroundResource(R.mipmap.c);
                } else if ("D".equals(customer.getCustomerLevel())) {
                    mbinding.tvLetter.setBackgroundResource(R.mipmap.d);
                } else {
                    mbinding.tvLetter.setBackgroundResource(R.mipmap.text_circle_0);
                }
                // Visibility is reset first because row views are recycled. A row hidden earlier
                // for an unknown type would otherwise stay hidden. Type "租" shows in orange and
                // "购" in blue; any other type hides the label.
                mbinding.tvType.setVisibility(View.VISIBLE);
                if ("租".equals(customer.getCustomerType())) {
                    mbinding.tvType.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_LIGHT_ORANGE));
                } else if ("购".equals(customer.getCustomerType())) {
                    mbinding.tvType.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_BULE));
                } else {
                    mbinding.tvType.setVisibility(View.GONE);
                }
            }
        };
        mBinding.cPullRecyclerview.basePullRecycler.setAdapter(mAdapter);
        // After each load, onFinish calls showNoDataView so the adapter can switch to this view.
        mAdapter.setEmptyView(mBinding.cPullRecyclerview.noData);
    }

    /**
     * setRecyclerView
     */
    private void setRecyclerView() {

        PtrRecyclerView basePullRecycler = mBinding.cPullRecyclerview.basePullRecycler;
        basePullRecycler.setLayoutManager(new LinearLayoutManager(this));
        basePullRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pulling down resets the page to 1, so the response replaces the rows. Pulling up
                // sends the current pageNo, which the last successful load already advanced.
                mParams.put("pageNo", 1);
                getConsumerList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                getConsumerList();
            }
        });
        // Allows pulling in both directions. beginRefresh starts the first load with the page-1
        // parameters built in onCreate.
        basePullRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        basePullRecycler.beginRefresh();
    }

    /*--------------------------------------------Start ExtendSpinnerItem 下拉菜单点击的回调 -----------------------------------------*/
    @Override
    public void onExtendSpinnerSelected(ExtendSpinnerView view, ExtendSpinnerItem item, ExtendSpinnerItem subItem) {
        // Each spinner stores the selected id as a String. The type spinner also carries a price
        // sub-item, and "-1" is stored when there is none.
        switch (view.getId()) {
            case R.id.dropTime:
                mParams.put("dateType", String.valueOf(item.getId()));
                break;
            case R.id.dropType:
                mParams.put("customerType", String.valueOf(item.getId()));
                mParams.put("priceType", subItem != null ? String.valueOf(subItem.getId()) : "-1");
                break;
            case R.id.dropHouseType:
                mParams.put("apartment", String.valueOf(item.getId()));
                break;
            default:
                break;
        }
        // Any selection resets the page to 1 before refreshing, so the filtered results replace
        // the list rather than being added to it.
        mParams.put("pageNo", 1);
        mBinding.cPullRecyclerview.basePullRecycler.beginRefresh();
    }
    /*--------------------------------------------End ExtendSpinnerItem 下拉菜单点击的回调 -----------------------------------------*/

    /*--------------------------------------------Start ConsumerFilterMoreView 下拉菜单的回调 -----------------------------------------*/

    @Override
    public void onFilterMoreSelected(ConsumerFilterMoreView view, ExtendSpinnerItem typeItem, ExtendSpinnerItem levelItem) {
        // A null item means no selection and stores the Integer -1. Otherwise the item id is
        // stored.
        mParams.put("customerStatus", typeItem == null ? -1 : typeItem.getId());
        mParams.put("customerLevel", levelItem == null ? -1 : levelItem.getId());
        mBinding.cPullRecyclerview.basePullRecycler.beginRefresh();
    }
    /*--------------------------------------------End ConsumerFilterMoreView 下拉菜单的回调 -----------------------------------------*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_consumer_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item opens the add-customer screen. The superclass handler still runs for every
        // item.
        switch (item.getItemId()) {
            case R.id.add:
                IntentUtil.launchTaskAddConsumerActivity(ConsumerListActivity.this);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取客户列表
     */
    private void getConsumerList() {

        // The request runs on an io thread and the result arrives on the main thread. The
        // subscription is kept in the activity's composite subscription.
        Subscription subscription = ResetClient.getEngineClient().consumerList(mParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<ConsumerListEntity>(this, false) {
                    @Override
                    public void onNext(ConsumerListEntity consumerList) {
                        if (consumerList != null) {
                            // The whole response is bound to the layout before its rows are read.
                            mBinding.setConsumer(consumerList);
                            List<ConsumerListEntity.CustomerIntentEntity> datas = consumerList.getCustomerIntent();
                            // Reads the page just requested; this cast fails if "pageNo" ever
                            // holds a non-Integer.
                            int page = (int) mParams.get("pageNo");
                            // Page 1 always replaces the rows, even when empty; a later page is only
                            // added while it is within totalPage. For example, with totalPage 3,
                            // pages 1 to 3 load and page 4 only shows the toast, leaving the counter
                            // at 4.
                            if (page == 1 || page <= consumerList.getTotalPage()) {
                                mAdapter.addData(datas, mBinding.cPullRecyclerview.basePullRecycler.isHeaderShown());
                                mParams.put("pageNo", page + 1);
                            } else {
                                ToastUtil.textToast(context, "对不起没有更多数据!");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops the refresh indicator and lets the adapter decide whether to show
                        // the empty view.
                        mBinding.cPullRecyclerview.basePullRecycler.onRefreshComplete();
                        mAdapter.showNoDataView();
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
