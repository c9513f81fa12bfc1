/*
 * Lets the user pick a new status for one house from a tag list and send it with a reason. The
 * house detail arrives as a parcelable argument, survives recreation through the saved state, and
 * is read in onViewCreated before setupViews runs. setupViews loads the cached parameters, fills
 * the tag flow layout with their house statuses and preselects the house's current one. onClick
 * then reads that selection and the typed reason and posts them for the house id. Both requests
 * are added to the fragment's composite subscription.
 */
package com.dordenor.esf.fragments.houses;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentHouseStatusBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.ParamsEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.CacheManager;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 更改房源状态
 */
public class HouseStatusFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Bundle key used both for the construction argument and for the saved instance state, so both
     * paths restore the same entity.
     */
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";
    private FragmentHouseStatusBinding mBinding;
    private HouseDetailEntity mHouseDetailEntity;
    private StatusTagAdapter mStatusTagAdapter;

    /**
     * Packs the house detail into the arguments so the system can rebuild the fragment with the
     * same input.
     */
    public static HouseStatusFragment newInstance(HouseDetailEntity houseDetailEntity)
    {
        HouseStatusFragment fragment = new HouseStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_status, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A fresh fragment reads the argument and a recreated one reads the copy stored by
        // onSaveInstanceState. This has to happen before setupViews, because the adapter matches
        // statuses against this entity.
        if (savedInstanceState == null) {
            mHouseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        } else {
            mHouseDetailEntity = savedInstanceState.getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        }
        setupViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY,mHouseDetailEntity);
    }

    private void setupViews()
    {
        CacheManager cacheManager = CacheManager.Factory.create();
        // The database read runs on the io scheduler, and the
        // result arrives on the main thread, where the views are touched.
        Observable<ParamsEntity> observable = cacheManager.loadData(CacheManager.CACHE_ID_PARAMS, ParamsEntity.class)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Subscription subscription = observable.subscribe(new Action1<ParamsEntity>()
        {
            @Override
            public void call(ParamsEntity entity)
            {
                // Falls back to the first status when none matches. For example, a status id of 3
                // against items with ids 1, 3 and 5 selects index 1.
                int selectedIndex = 0;
                List<ExtendSpinnerItem> spinnerItemList = entity.getHouseStatus();
                for (int i = 0, N = spinnerItemList.size(); i < N; i++) {
                    if (mHouseDetailEntity.getStatusID() == spinnerItemList.get(i).getId()) {
                        selectedIndex = i;
                        break;
                    }
                }
                // The adapter must be set on the layout before setSelectedList, which marks the
                // preselected tag.
                mStatusTagAdapter = new StatusTagAdapter(entity.getHouseStatus());
                mBinding.tagFlowLayout.setAdapter(mStatusTagAdapter);
                mStatusTagAdapter.setSelectedList(selectedIndex);
            }
        }, new Action1<Throwable>()
        {
            @Override
            public void call(Throwable throwable)
            {
                // A missing or unreadable cache leaves the list empty and says so.
                showAlertMessage("房源状态加载失败");
            }
        });
        getCompositeSubscription().add(subscription);
        // The button works before the statuses arrive; with nothing loaded the selection is empty
        // and onClick stops at the first check.
        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        Set<Integer> selectedList = mBinding.tagFlowLayout.getSelectedList();

        // Both a status and a non-blank reason are required; each missing one shows an alert and
        // sends nothing.
        if (selectedList.size() == 0) {
            showAlertMessage("未选择状态");
            return;
        }

        String statusReason = mBinding.editText.getText().toString();
        if ("".equals(statusReason.trim())) {
            showAlertMessage("未输入原因");
            return;
        }
        HashMap<String, String> params = new HashMap<>(2);
        // Selected positions map back to status items through the adapter. Every pass writes the
        // same key, so only one statusID is sent even if several tags are selected.
        for (Integer selectIndex : selectedList) {
            params.put("statusID", String.valueOf(mStatusTagAdapter.getItem(selectIndex).getId()));
        }
        params.put("statusReason", statusReason);
        HouseDetailEntity entity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
        assert entity != null;
        // LoadingSubscriber, given this fragment, shows the loading view while the request runs
        // and reports failures through its own alert.
        Subscription subscription = ResetClient.getClient().houseStatue(entity.getHouseID(), params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<Void>(HouseStatusFragment.this)
                {
                    @Override
                    public void onNext(Void aVoid)
                    {
                    }

                    @Override
                    public void onCompleted()
                    {
                        // Calling super first hides the loading view before the success alert
                        // appears.
                        super.onCompleted();
                        showAlertMessage("房源状态更新成功");
                    }
                });

        getCompositeSubscription().add(subscription);
    }

    /**
     * Renders each status as a tag whose text is the item's value; the tag's position is what the
     * layout reports as selected.
     */
    private class StatusTagAdapter extends TagAdapter<ExtendSpinnerItem>
    {
        private LayoutInflater mInflater;

        public StatusTagAdapter(List<ExtendSpinnerItem> datas)
        {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ExtendSpinnerItem item)
        {
            // The inflater is created once from the first parent's context and reused for later
            // tags.
            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            TextView textView = (TextView) mInflater.inflate(R.layout.view_holder_flow_item, parent, false);
            textView.setText(item.getValue());
            return textView;
        }
    }
}
