/*
 * Shows one customer's follow-up records as a paged pull-to-refresh list. The customer id from the
 * arguments and the current page number live in mParams, which every request sends. A pull-down
 * resets the page to 1 and sets isClear so the adapter replaces its rows; a pull-up leaves isClear
 * false so rows are appended. getFollowup fetches on the io scheduler, handles the result on the
 * main thread and advances pageNo after a page is accepted, while onFinish stops the refresh
 * indicator and updates the empty view. A "refreshFollow" String event posted on EventBus restarts
 * the list from page 1.
 */
package com.dordenor.esf.fragments.consumer;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.BasePullRecyclerviewBinding;
import com.dordenor.esf.databinding.ViewHolderConsumerFollowBinding;
import com.dordenor.esf.entities.FollowEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ConsumerFollowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConsumerFollowFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the customer id that onViewCreated copies into
     * mParams.
     */
    private static final String CUSTOMER_ID = "customerId";
    private BasePullRecyclerviewBinding mBinding;
    private LvBaseAdapter baseAdapter;
    private Map<String, Object> mParams;
    /**
     * Chosen by the refresh listener before each request and read in onNext: true replaces the
     * adapter contents, false appends to them.
     */
    private boolean isClear = true;

    /**
     * The id goes into the arguments Bundle, which Android keeps when it recreates the fragment,
     * so onViewCreated can always read it back.
     */
    public static ConsumerFollowFragment newInstance(String customerId) {
        ConsumerFollowFragment fragment = new ConsumerFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_ID, customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.base_pull_recyclerview, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle bundle = getArguments();
        // mParams must exist before setRecyclerView runs, because its refresh listener and
        // getFollowup read and update it; it starts at page 1 for this customer.
        mParams = new HashMap<String, Object>() {{
            put("customerId", bundle.getString(CUSTOMER_ID));
            put("pageNo", 1);
        }};
        setRecyclerView();

        // The check avoids a second registration when the view is rebuilt on the same instance;
        // onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setRecyclerView() {
        // Binds one follow-up record per row from the view_holder_consumer_follow layout:
        // description, follow-up type and intent level as given, and the date reformatted.
        baseAdapter = new LvBaseAdapter<FollowEntity.Maintains>(R.layout.view_holder_consumer_follow) {
            @Override
            protected void refreshItem(ViewDataBinding dataBinding, FollowEntity.Maintains maintains, int position) {
                ViewHolderConsumerFollowBinding binding = (ViewHolderConsumerFollowBinding) dataBinding;

                binding.tvContent.setText(maintains.getDescription());
                binding.tvType.setText(maintains.getFollowUpType());
                binding.tvGrade.setText(maintains.getIntentLevel());
                // An empty date is skipped rather than passed to DateUtil.strToTime.
                if (!StringUtil.isEmpty(maintains.getDate()))
                    binding.tvDate.setText(DateUtil.strToTime(maintains.getDate(), "yyyy-MM-dd HH:mm EEEE"));
            }
        };
        // noData is the view the adapter toggles through showNoDataView in onFinish.
        baseAdapter.setEmptyView(mBinding.noData);
        mBinding.basePullRecycler.setLinearLayoutManager();

        mBinding.basePullRecycler.setAdapter(baseAdapter);
        mBinding.basePullRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down starts over: rows will be replaced, and page 1 is requested.
                isClear = true;
                mParams.put("pageNo", 1);
                getFollowup();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up requests whatever pageNo the last accepted page left behind.
                isClear = false;
                getFollowup();
            }
        });
        // BOTH enables pull-down and pull-up on the same list.
        mBinding.basePullRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        mBinding.basePullRecycler.beginRefresh();
    }

    /**
     * Sends mParams as they stand; pageNo changes only in onNext, so a failed request leaves the
     * page to retry unchanged.
     */
    private void getFollowup() {
        Subscription subscription = ResetClient.getEngineClient().getfollowup(mParams)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<FollowEntity>(this, false) {
                    @Override
                    public void onNext(FollowEntity followEntity) {
                        List<FollowEntity.Maintains> maintains = followEntity.getMaintains();
                        // Page 1 is always kept; a later page, and the pageNo advance, only while
                        // page <= totalPage. With totalPage 3, loading page 3 leaves pageNo at 4,
                        // and the next pull-up only shows the toast. With totalPage 0, page 1
                        // clears the list.
                        int page = (int) mParams.get("pageNo");
                        if (page == 1 || page <= followEntity.getTotalPage()) {
                            baseAdapter.addData(maintains, isClear);
                            mParams.put("pageNo", page + 1);
                        } else
                            ToastUtil.textToast(getActivity(), "对不起没有更多数据!");
                    }

                    @Override
                    public void onFinish() {
                        // Ends the pull indicator and lets the adapter show or hide noData for the
                        // current row count.
                        mBinding.basePullRecycler.onRefreshComplete();
                        baseAdapter.showNoDataView();
                    }
                });
        // The subscription joins the fragment's composite subscription alongside the other
        // requests made here.
        getCompositeSubscription().add(subscription);
    }

    /**
     * EventBus delivers every posted String here; only "refreshFollow" acts, resetting pageNo to 1
     * before starting a refresh.
     */
    public void onEvent(String tag) {
        if ("refreshFollow".equals(tag)) {
            mParams.put("pageNo", 1);
            mBinding.basePullRecycler.beginRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
