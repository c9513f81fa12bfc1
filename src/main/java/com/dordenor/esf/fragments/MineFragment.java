/*
 * Shows the agent's own profile screen, with a toolbar menu that opens settings and rows that open
 * the performance, user-info, consumer-list, add-consumer and store-choice screens. onViewCreated
 * sets up the toolbar and click listeners and then loads the agent through onUserVisible. The
 * response is cached via CacheManager in doOnNext and then bound to the layout, where the gender
 * icon is chosen from it. onResume reloads only when the "CHOOSE_STORES_RESULT" preference flag is
 * set, and it clears the flag afterwards.
 */
package com.dordenor.esf.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.ChooseStoresActivity;
import com.dordenor.esf.activities.SettingActivity;
import com.dordenor.esf.databinding.FragmentMineBinding;
import com.dordenor.esf.entities.AgentEntity;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.SPfHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment
        implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    private FragmentMineBinding mBinding;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_mine, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu supplies the settings action, and setting the navigation icon to null leaves
        // the toolbar without a navigation button.
        mBinding.toolbarLayout.toolbar.inflateMenu(R.menu.fragment_mine);
        mBinding.toolbarLayout.title.setText("我的");
        mBinding.toolbarLayout.toolbar.setNavigationIcon(null);
        mBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(this);

        initListener();
        // Initial load; later loads happen only from onResume when the store-choice flag is set.
        onUserVisible();
    }

    private void initListener() {
        mBinding.rlUserinfo.setOnClickListener(this);
        mBinding.rlPerformance.setOnClickListener(this);
        mBinding.rlConsumer.setOnClickListener(this);
        mBinding.llAddConsumer.setOnClickListener(this);
        mBinding.tvRefreshStores.setOnClickListener(this);
    }

    private void onUserVisible() {
        // doOnNext comes after observeOn, so the user info is cached on the main thread just
        // before onNext binds the same AgentEntity.
        Subscription subscription = ResetClient.getEngineClient().combo()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<AgentEntity>() {
                    @Override
                    public void call(AgentEntity agentEntity) {
                        UserInfoEntity userInfo = agentEntity.getUserInfo();
                        CacheManager.Factory.
                                create().cache(CacheManager.CACHE_ID_USER_INFO, userInfo);
                    }
                }).subscribe(new LoadingSubscriber<AgentEntity>(this) {
                    @Override
                    public void onNext(AgentEntity agentEntity) {
                        UserInfoEntity userInfo = agentEntity.getUserInfo();
                        mBinding.setAgent(agentEntity);
                        // Only gender 2 selects the girl icon; every other value, such as 0 or 1,
                        // falls through to the boy icon.
                        if (userInfo.getGender() == 2) {
                            mBinding.ivGender.setImageResource(R.mipmap.girl);
                        } else {
                            mBinding.ivGender.setImageResource(R.mipmap.boy);
                        }
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    @Override
    public void onResume() {
        // A true flag means the agent data must be reloaded; clearing it right after starting the
        // reload makes one set of the flag cause exactly one reload.
        boolean isChange = SPfHelper.getBoolean(getActivity(), "CHOOSE_STORES_RESULT");
        if (isChange) {
            onUserVisible();
            SPfHelper.clearData(getActivity(), "CHOOSE_STORES_RESULT");
        }
        super.onResume();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens SettingActivity, because the item is not inspected; returning
        // false reports the click as not consumed.
        startActivity(new Intent(getActivity(), SettingActivity.class));
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only the five views registered in initListener reach this switch, so each id maps to one
        // launch and there is no default branch.
        switch (view.getId()) {
            case R.id.rl_performance:
                IntentUtil.launchTaskPerformanceActivity(getActivity());
                break;
            case R.id.rlUserinfo:
                IntentUtil.launchTaskUserInfoActivity(getActivity());
                break;
            case R.id.tv_refresh_stores:
                startActivity(new Intent(getActivity(), ChooseStoresActivity.class));
                break;
            case R.id.rl_consumer:
                IntentUtil.launchTaskConsumerListActivity(getActivity());
                break;
            case R.id.ll_add_consumer:
                IntentUtil.launchTaskAddConsumerActivity(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Hides any loading view still shown by a pending LoadingSubscriber before the base class
        // tears the fragment down.
        hideLoadingView();
        super.onDestroy();
    }
}
