/*
 * Runs a keyword search for houses by community and shows the results in a pull-to-refresh list. A
 * tap on the image button calls searchHouse, which stores the keyword, resets pageNo to 1 and
 * replaces the list with the first page. A pull increments pageNo and adds the next page through
 * updateDatas. Both requests read and write the shared mParams, so a pull before any search sends
 * only pageNo, with no community key. Returning from the detail screen with RESULT_OK runs the
 * search again from page 1, and each request's subscription goes into the composite subscription
 * from BaseActivity.
 */
package com.dordenor.esf.activities.houses;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.databinding.ActivityHouseSearchBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.BaseMultiAdapter;
import com.dordenor.esf.views.EmptyViewHolder;
import com.dordenor.esf.views.HouseViewHolder;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseSearchActivity extends BaseActivity implements View.OnClickListener, BaseMultiAdapter.OnItemClickListener {

    /**
     * Request code passed to HouseDetailActivity.launch; onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    private static final int REQUEST_HOUSE_DETAIL = 1;
    private ActivityHouseSearchBinding mBinding;
    /**
     * Query parameters shared by the first-page search and the pull load; holds "pageNo" from
     * creation and "community" after the first non-blank search, so pageNo always reflects the
     * last page asked for.
     */
    private HashMap<String, Object> mParams;
    private BaseMultiAdapter mBaseMultiAdapter;

    public HouseSearchActivity() {
    }

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, HouseSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_house_search);
        setupToolbar();
        // Initial capacity 2 fits the two keys the screen uses; pageNo starts at 1, so a pull
        // before any search asks for page 2.
        mParams = new HashMap<String, Object>(2) {
            {
                put("pageNo", 1);
            }
        };
        setupViews();
        setupLoadMoreViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reruns the search with whatever the text field holds now; if it is blank at that point,
        // the alert is shown instead of a reload.
        if (requestCode == REQUEST_HOUSE_DETAIL && resultCode == Activity.RESULT_OK) {
            searchHouse();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("搜索房源");
    }

    private void setupViews() {
        mBinding.imageButton.setOnClickListener(this);
        RecyclerView recyclerView = mBinding.pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Converts 16dp to pixels for the current screen, e.g. 32px at density 2.0, and uses it as
        // the left and right margin of each divider.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).margin(padding, padding).build());
        // View type 1 draws the placeholder that searchHouse builds for an empty result; view type
        // 0 uses HouseViewHolder.
        mBaseMultiAdapter = new BaseMultiAdapter() {
            {
                registerViewHolder(1, EmptyViewHolder.class);
                registerViewHolder(0, HouseViewHolder.class);
            }
        };
        mBaseMultiAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mBaseMultiAdapter);
    }

    private void setupLoadMoreViews() {
        mBinding.pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The map holds Object, so the page is read back through toString and parsed; e.g.
                // 1 becomes 2 before the request, so the request asks for the next page.
                mParams.put("pageNo", Integer.valueOf(mParams.get("pageNo").toString()) + 1);
                // Network work runs on the io scheduler and the callbacks run on the main thread,
                // where touching the adapter and the pull view is allowed.
                Subscription subscription = ResetClient.getClient().houseList(mParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber<List<HouseEntity>>(HouseSearchActivity.this, false) {
                    @Override
                    public void onNext(List<HouseEntity> houseEntities) {
                        // Later pages pass false to updateDatas, where the first page passes true;
                        // an empty later page adds no placeholder item.
                        mBaseMultiAdapter.updateDatas(false, new ArrayList<BaseEntity>(houseEntities));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Steps back, so the next pull asks for the failed page again.
                        mParams.put("pageNo", Integer.valueOf(mParams.get("pageNo").toString()) - 1);
                        super.onError(e);
                    }

                    @Override
                    public void onFinish() {
                        // Stops the pull indicator once the request ends, whether or not it failed.
                        mBinding.pullToRefreshRecyclerView.onRefreshComplete();
                    }
                });
                // Kept in the activity's composite subscription, the same place the search request
                // goes.
                getCompositeSubscription().add(subscription);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the image button registers this listener, so every click starts a search.
        searchHouse();
    }

    private void searchHouse() {
        String community = mBinding.editText.getText().toString();
        // Only the blank check trims; the keyword is sent as typed, so "  " triggers the alert
        // while " abc" is sent with its leading space.
        if ("".equals(community.trim())) {
            showAlertMessage("未输入搜索关键字");
        } else {
            mParams.put("community", community);
            // Resetting to page 1 makes the next pull ask for page 2 of the new keyword.
            mParams.put("pageNo", 1);
            Subscription subscription = ResetClient.getClient().houseList(mParams).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingSubscriber<List<HouseEntity>>(this) {

                @Override
                public void onNext(List<HouseEntity> houseEntities) {
                    // An empty result replaces the list with one item whose viewType is 1, so
                    // EmptyViewHolder draws it instead of leaving the list blank.
                    if (houseEntities.isEmpty()) {
                        mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(1) {
                            {
                                // placeholder item shown by EmptyViewHolder
                                add(new BaseEntity() {
                                    @Override
                                    public int viewType() {
                                        return 1;
                                    }
                                });
                            }
                        });
                    } else {
                        mBaseMultiAdapter.updateDatas(true, new ArrayList<BaseEntity>(houseEntities));
                    }
                }
            });
            getCompositeSubscription().add(subscription);
        }
    }

    @Override
    public void onItemClicked(int position, BaseEntity entity) {
        // The empty-result placeholder is not a HouseEntity, so taps on it do nothing.
        if (entity instanceof HouseEntity) {
            HouseDetailActivity.launch(this, REQUEST_HOUSE_DETAIL, (HouseEntity) entity);
        }
    }
}
