/*
 * Shows the agent's tasks in a paged pull-to-refresh list, with a two-button segmented group
 * choosing which status is queried. The fields pageNo and status are shared by the refresh
 * listener, the tab listener, the adapter and the loader. A pull-down or tab switch resets pageNo
 * to 1, a pull-up keeps it, and each non-empty page advances it. A task that can still be claimed
 * ("rob") gets an enabled row button that calls httpPutRobCust, which updates the entity in place
 * and redraws its row. The toolbar menu opens the add-task screen.
 */
package com.dordenor.esf.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.activities.BaseActivity;
import com.dordenor.esf.databinding.FragmentTaskBinding;
import com.dordenor.esf.databinding.ViewHolderTaskBinding;
import com.dordenor.esf.entities.TaskEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.EsfUtil;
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
 * Task list with two tabs. The first tab sends status STATUS_VALID and the second sends
 * STATUS_FEEDBACK to taskList.
 */
public class TaskFragment extends BaseFragment
        implements RadioGroup.OnCheckedChangeListener, Toolbar.OnMenuItemClickListener {

    /**
     * Public key strings for passing task data between screens; none of them is read in this
     * class.
     */
    public final static String TASK_IS_FINSH = "TASK_IS_FINSH";
    public final static String TASK_ENTITY_ID = "TASK_ENTITY_ID";
    public final static String TASK_ENTITY_TYPE = "TASK_ENTITY_TYPE";

    private LvBaseAdapter adapter;
    private PtrRecyclerView basePullRecycler;
    private FragmentTaskBinding mBinding;
    private static final int STATUS_VALID = 1;
    private static final int STATUS_FEEDBACK = 3;
    /**
     * Next page to request; it starts at 1 and is only advanced after a non-empty page arrives.
     */
    private int pageNo = 1;
    private int status = STATUS_VALID;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_task, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order below matters: initAdapter must run before setupRecyclerView, because that
        // method passes the adapter to the list and calls showNoDataView on it.
        basePullRecycler = mBinding.tPullRecyclerview.basePullRecycler;
        mBinding.segmentedGroup.setOnCheckedChangeListener(this);
        mBinding.toolbar.inflateMenu(R.menu.fragment_task);
        mBinding.toolbar.setOnMenuItemClickListener(this);
        initAdapter();
        setupRecyclerView();
        basePullRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull from the top always restarts at page 1 for the current status.
                pageNo = 1;
                loadTaskList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull from the bottom reuses pageNo, which onNext has already advanced past the
                // last non-empty page.
                loadTaskList();
            }
        });
        // Starts a refresh as soon as the view is ready, with pageNo at 1 and status STATUS_VALID.
        basePullRecycler.beginRefresh();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab switch updates status, mode and page, then reloads the list. The first tab allows
        // pull from the top only, and the second tab allows both directions.
        status = R.id.radioButton0 == checkedId ? STATUS_VALID : STATUS_FEEDBACK;
        basePullRecycler.setMode(R.id.radioButton0 == checkedId ?
                PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        // The page count from the old tab does not apply to the new status, so paging restarts.
        pageNo = 1;
        basePullRecycler.beginRefresh();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens the add-task screen; the cast requires the host activity to be a
        // BaseActivity, or it throws ClassCastException.
        IntentUtil.launchTaskAddActivity(((BaseActivity) getActivity()));
        return false;
    }

    private void setupRecyclerView() {
        basePullRecycler.setLinearLayoutManager();
        basePullRecycler.setAdapter(adapter);
        // Shows the empty view up front; initAdapter has already registered it through
        // setEmptyView.
        adapter.showNoDataView();
    }

    private void initAdapter() {
        adapter = new LvBaseAdapter<TaskEntity>(R.layout.view_holder_task, BR.itemTask) {
            @Override
            protected void recyclerItemClick(TaskEntity taskEntity) {
                // On the feedback tab any row opens its detail, while on the first tab only tasks
                // with entrust status 2 do; the last argument tells the detail screen which tab
                // the row came from.
                if (status == STATUS_FEEDBACK || taskEntity.getEntrustStatus() == 2) {
                    IntentUtil.launchTaskDetailActivity(((BaseActivity) getActivity()),
                            taskEntity.getTaskId(), taskEntity.getType(), status == STATUS_FEEDBACK);

                }
            }

            @Override
            protected void refreshItem(ViewDataBinding dataBinding,
                                       TaskEntity taskEntity, int position) {
                ViewHolderTaskBinding taskBinding = (ViewHolderTaskBinding) dataBinding;
                // The tag carries the entity for this row, so the click listener reads the current
                // task even after the view has been recycled for another row.
                taskBinding.itemTaskBtn.setTag(taskEntity);
                EsfUtil.showView(taskBinding.itemTaskBtn, status == STATUS_VALID);
                if (status == STATUS_VALID) {
                    taskBinding.itemTaskBtn.setText(
                            getEntrustStatus(taskEntity.getEntrustStatus(), taskEntity.isRob()));
                    taskBinding.itemTaskBtn.setVisibility(View.VISIBLE);
                    // The listener is attached only for robbable tasks; a recycled row may keep an
                    // older listener, but setEnabled(false) stops it from firing for tasks that
                    // cannot be robbed.
                    taskBinding.itemTaskBtn.setEnabled(taskEntity.isRob());
                    if (taskEntity.isRob()) {
                        taskBinding.itemTaskBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Object tag = v.getTag();
                                if (tag != null) {
                                    httpPutRobCust((TaskEntity) tag);
                                }
                            }
                        });
                    }
                }
            }
        };
        adapter.setEmptyView(mBinding.tPullRecyclerview.noData);
    }

    /**
     * isRob takes precedence over the status code: isRob true with status 1 gives the rob label,
     * while isRob false maps codes 0, 1, 2, 3, 10 and 11 to fixed labels and any other code to the
     * default label.
     */
    private String getEntrustStatus(int entrustStatus, boolean isRob) {
        String status;
        if (isRob) {
            status = "抢";
        } else {
            switch (entrustStatus) {
                case 0:
                    status = "待审核";
                    break;
                case 1:
                    status = "有效";
                    break;
                case 2:
                    status = "已抢";
                    break;
                case 3:
                    status = "已反馈";
                    break;
                case 10:
                    status = "无效";
                    break;
                case 11:
                    status = "反馈超时";
                    break;
                default:
                    status = "未知";
                    break;
            }
        }
        return status;
    }

    private void loadTaskList() {
        // Requests the current pageNo and status; the values are read when loadTaskList runs, so a
        // tab switch just before it changes what is fetched.
        Subscription subscription = ResetClient.getConnector()
                .taskList(pageNo, status).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<TaskEntity>>(this, false) {
                    @Override
                    public void onFinish() {
                        basePullRecycler.onRefreshComplete();
                        // Re-evaluates the empty view after every load, once the adapter holds the
                        // new rows.
                        adapter.showNoDataView();
                    }

                    @Override
                    public void onNext(List<TaskEntity> taskEntities) {
                        // The second argument is whether the top header is showing, which tells a
                        // pull-down load apart from a pull-up load.
                        adapter.addData(taskEntities, basePullRecycler.isHeaderShown());
                        if (ArrayUtil.isNotEmpty(taskEntities)) {
                            // For example, if page 1 returns rows, pageNo becomes 2 and the next
                            // pull-up asks for page 2; an empty page leaves pageNo unchanged and
                            // shows a toast instead.
                            pageNo++;
                        } else {
                            ToastUtil.textToast(getActivity(), "对不起没有更多数据!");
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void httpPutRobCust(final TaskEntity taskEntity) {
        Subscription subscription = ResetClient.getConnector()
                .taskRob(taskEntity.getTaskId()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(this) {
                    @Override
                    public void onNext(Void aVoid) {
                        // After a successful claim, the entity is marked as not robbable with
                        // status 2, so its row shows the status-2 label on a disabled button and a
                        // tap now opens the detail.
                        taskEntity.setRob(false);
                        taskEntity.setEntrustStatus(2);
                        // Redraws only this entity's row, which runs refreshItem again with the
                        // updated fields.
                        adapter.notifyItemChanged(taskEntity);
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
