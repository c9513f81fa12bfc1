package com.dordenor.esf.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ActivityTaskDetailBinding;
import com.dordenor.esf.entities.CurrentUserEntity;
import com.dordenor.esf.entities.TaskEntity;
import com.dordenor.esf.fragments.TaskFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ToastUtil;
import com.dordenor.esf.widgets.SegmentControl;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 任务详情; an unfinished task can be given feedback: looked or not, the look time and a remark.
 */
public class TaskDetailActivity extends BaseActivity {

    private ActivityTaskDetailBinding mBinding;
    private int taskId;
    private int type;
    private boolean isFinish;
    private boolean isLook = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_task_detail);
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        mBinding.toolbarLayout.title.setText("任务详情");
        taskId = getIntent().getIntExtra(TaskFragment.TASK_ENTITY_ID, 0);
        type = getIntent().getIntExtra(TaskFragment.TASK_ENTITY_TYPE, 0);
        isFinish = getIntent().getBooleanExtra(TaskFragment.TASK_IS_FINSH, false);
        // Segment index 0 is "looked", 1 "not looked".
        mBinding.taskDetIslook.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                isLook = index == 0;
            }
        });
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        Subscription subscription = ResetClient.getConnector().taskDetail(taskId, type)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<TaskEntity>(this) {
                    @Override
                    public void onNext(TaskEntity taskEntity) {
                        mBinding.setTaskDetail(taskEntity);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A finished task offers no feedback.
        if (!isFinish)
            getMenuInflater().inflate(R.menu.activity_task_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_task) {
            feedBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void feedBack() {
        final Map<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        params.put("type", type);
        params.put("isLook", isLook);
        params.put("lookTime", mBinding.taskDetLooktime.getTvValue().getText().toString());
        params.put("remark", mBinding.taskDetRemark.getText().toString());
        Subscription subscription = ResetClient.getConnector().currentUser()
                .flatMap(new Func1<CurrentUserEntity, Observable<String>>() {
                    @Override
                    public Observable<String> call(CurrentUserEntity userEntity) {
                        return ResetClient.getConnector().taskFeedBack(userEntity.getErpUserId(), params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<String>(this) {
                    @Override
                    public void onNext(String s) {
                        ToastUtil.textToast(context, "反馈成功");
                        finish();
                    }
                });
        getCompositeSubscription().add(subscription);
    }
}
