/*
 * Lets the user post a text comment on one house and confirms it. newInstance stores the house
 * entity in the arguments, and onClick reads it back from there on every click instead of keeping
 * it in a field. The comment is sent under the house ID on an IO thread, and the result comes back
 * on the main thread, where the input is cleared and a success message is shown. Each request is
 * added to the base fragment's composite subscription.
 */
package com.dordenor.esf.fragments.houses;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.FragmentHouseCommentBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseCommentFragment extends BaseFragment implements View.OnClickListener {
    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";

    private FragmentHouseCommentBinding mBinding;

    /**
     * Putting the entity in the arguments bundle means it is still there when the system recreates
     * the fragment, and onClick relies on that.
     */
    public static HouseCommentFragment newInstance(HouseDetailEntity houseDetailEntity) {
        HouseCommentFragment fragment = new HouseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_comment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();
    }

    private void setupViews() {
        mBinding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String comment = mBinding.editText.getText().toString();
        // Only the trimmed text is checked, so input of "   " trims to "" and shows the prompt. A
        // non-blank comment is sent untrimmed, with its spaces kept.
        if ("".equals(comment.trim())) {
            showAlertMessage("输入评价信息");
        } else {
            HashMap<String, String> params = new HashMap<>(1);
            params.put("comment", comment);

            HouseDetailEntity entity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
            assert entity != null;

            // The callbacks are observed on the main thread because they touch mBinding views.
            Subscription subscription = ResetClient.getClient().houseComment(entity.getHouseID(), params)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<Void>(this) {
                        @Override
                        public void onNext(Void aVoid) {
                            // The input is cleared only after the server responds, so the typed
                            // text stays if the request fails.
                            mBinding.editText.setText("");
                        }

                        @Override
                        public void onCompleted() {
                            // The parent is called first so that LoadingSubscriber's own
                            // completion handling still runs before the confirmation appears.
                            super.onCompleted();

                            showAlertMessage("评论信息提交成功");
                        }
                    });

            getCompositeSubscription().add(subscription);
        }
    }
}
