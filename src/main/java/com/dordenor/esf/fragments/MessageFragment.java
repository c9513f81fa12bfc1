/*
 * Shows a pull-to-refresh list of message entries and opens a different screen depending on which
 * entry is tapped. onViewCreated wires the adapter and refresh listener, and onResume starts a
 * refresh, which calls loadMessageList. That method fetches the list, marks the first three
 * entries and hands the list to the adapter on the main thread. Tapping an ordinary entry first
 * fetches the user profile, stores its photo in shared preferences and then opens the chat screen.
 * Row titles come from a locally stored name keyed by user or device id, and each request's
 * subscription is added to the base class's composite subscription.
 */
package com.dordenor.esf.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentMessageBinding;
import com.dordenor.esf.databinding.ItemMessageBinding;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.entities.UserInfoEntity;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.IntentUtil;
import com.dordenor.esf.utils.SPfHelper;
import com.dordenor.esf.utils.StringUtil;
import com.dordenor.esf.views.LvBaseAdapter;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;
import com.dordenor.esf.widgets.pullrecyclerview.PullToRefreshBase;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MessageFragment extends BaseFragment {

    /**
     * Public key strings; MESSAGE_USER_IMAGE is the shared-preferences key that httpGetUserInfo
     * writes the profile photo under.
     */
    public final static String MESSAGE_ENTITY = "MessageEntity";
    public final static String MESSAGE_USER_IMAGE = "MESSAGE_USER_IMAGE";

    private FragmentMessageBinding mBinding;
    private LvBaseAdapter baseAdapter;
    private PtrRecyclerView basePullRecycler;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_message, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The field must be set before initAdapter, because initAdapter calls
        // setLinearLayoutManager and setAdapter on it.
        basePullRecycler = mBinding.mPullRecyclerview.basePullRecycler;
        initAdapter();

        basePullRecycler.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        loadMessageList();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field is only assigned in onViewCreated, so the check skips the refresh if that has
        // not run; otherwise the list reloads on every resume, including a return from a screen
        // opened by a tap.
        if (basePullRecycler != null) {
            basePullRecycler.beginRefresh();
        }
    }

    private void loadMessageList() {
        // Runs from the refresh listener, so each pull or beginRefresh issues one messageList
        // request whose result goes to the adapter with true as the second addData argument.
        Subscription subscription = ResetClient.getConnector()
                .messageList().doOnNext(new Action1<List<MessageEntity>>() {
                    @Override
                    public void call(List<MessageEntity> messageEntities) {
                        // This runs in doOnNext before observeOn, so on the io thread and before
                        // onNext sees the list. The first two entries, where present, get fixed
                        // icons, and the third is flagged as the first of the remaining entries.
                        if (ArrayUtil.isNotEmpty(messageEntities)) {
                            messageEntities.get(0).setResId(R.mipmap.message_rob_cust);
                            if (messageEntities.size() > 1) {
                                messageEntities.get(1).setResId(R.mipmap.message_secretary);
                            }
                            if (messageEntities.size() > 2) {
                                messageEntities.get(2).setIsOtherFirst(true);
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<List<MessageEntity>>(this, false) {
                    @Override
                    public void onFinish() {
                        // Ends the refresh indicator that was started by the pull or by
                        // beginRefresh in onResume.
                        basePullRecycler.onRefreshComplete();
                    }

                    @Override
                    public void onNext(List<MessageEntity> messageEntities) {
                        baseAdapter.addData(messageEntities, true);
                    }
                });
        // Added to the base class's composite subscription so the request is held together with
        // the fragment's other requests.
        getCompositeSubscription().add(subscription);
    }

    private void initAdapter() {
        // Rows use the item_message layout with the entity bound to the BR.itemMes variable; a tap
        // is routed by the entity's own flags, checked in the order showTitle, then shoBottom,
        // then everything else.
        baseAdapter = new LvBaseAdapter<MessageEntity>(R.layout.item_message, BR.itemMes) {
            @Override
            protected void recyclerItemClick(MessageEntity model) {
                if (model.showTitle()) {
                    IntentUtil.launchRobCustActivity(getActivity());
                } else if (model.shoBottom()) {
                    IntentUtil.launchSecretaryActivity(getActivity());
                } else {
                    // Ordinary entries go through a profile request first, so the chat screen is
                    // only launched after the photo has been stored.
                    httpGetUserInfo(model);
                }
            }

            @Override
            protected void refreshItem(ViewDataBinding dataBinding,
                                       MessageEntity entity, int position) {
                ItemMessageBinding binding = (ItemMessageBinding) dataBinding;
                // The bound layout is followed by setCustName, so the title view shows the locally
                // stored name or the nickname instead of whatever the binding put there.
                MessageFragment.this.setCustName(binding.itemTitle, entity);
            }
        };
        basePullRecycler.setLinearLayoutManager();
        basePullRecycler.setAdapter(baseAdapter);
    }

    private void httpGetUserInfo(final MessageEntity model) {
        Subscription subscription = ResetClient.getEngineClient().profile()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber<UserInfoEntity>(this) {
                    @Override
                    public void onNext(UserInfoEntity userInfo) {
                        // The photo is written before launchChatActivity is called, so it is
                        // already stored when the chat screen starts.
                        SPfHelper.putString(getActivity(), MESSAGE_USER_IMAGE, userInfo.getPhoto());
                        IntentUtil.launchChatActivity(getActivity(), model);
                    }
                });
        getCompositeSubscription().add(subscription);
    }

    private void setCustName(TextView textView, MessageEntity entity) {
        // A user id of 0 means the device id is used as the lookup key; for example, user id 42
        // gives the key "42", while user id 0 with device id "abc" gives "abc".
        String otherId = entity.getUserID() == 0 ? entity.getDeviceID() : entity.getUserID() + "";
        String title = SPfHelper.getString(getContext(), otherId);
        // When nothing usable is stored under that key, the entity's nickname is shown instead.
        if (StringUtil.isEmpty(title)) {
            title = entity.getNickName();
        }
        textView.setText(title);
    }
}
