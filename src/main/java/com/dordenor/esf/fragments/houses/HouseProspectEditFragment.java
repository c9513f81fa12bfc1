/*
 * Lets the user build three picture grids for a house (community, indoor and house-type pictures)
 * and submit them as a new or repeated survey. A tap on the last cell of a grid opens a bottom
 * popup for taking or picking a photo, and the grid tapped is remembered in
 * mCurrentSelectPosition. The host BasePickActivity later calls onImageSelected, which adds the
 * path to that grid. On save, the paths are read from the three adapters, loaded as images and
 * Base64-encoded on an IO thread, then sent to the server. The entity, the re-survey flag, the
 * selected grid and every grid's paths are kept across recreation through the saved-state bundle.
 */
package com.dordenor.esf.fragments.houses;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordenor.esf.R;
import com.dordenor.esf.activities.BasePickActivity;
import com.dordenor.esf.databinding.FragmentHouseProspectEditBinding;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.fragments.BaseFragment;
import com.dordenor.esf.helpers.ImageProcessor;
import com.dordenor.esf.helpers.LoadingSubscriber;
import com.dordenor.esf.network.ResetClient;
import com.dordenor.esf.views.GridImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HouseProspectEditFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, BasePickActivity.OnImageSelectListener {

    /**
     * Bundle key for the grid index (0, 1 or 2) that the next picked image goes into.
     */
    private static final String EXTRA_CURRENT_SELECT_POSITION = "Extra_Current_Select_Position";
    /**
     * Prefix for per-grid path lists; the grid index is appended, giving keys ending in 0, 1 and
     * 2.
     */
    private static final String EXTRA_IMAGES = "Extra_Images_";

    public static final String EXTRA_HOUSE_DETAIL_ENTITY = "Extra_House_Detail_Entity";
    public static final String EXTRA_IS_REPROSPECT = "Extra_Is_ReProspect";

    private FragmentHouseProspectEditBinding mBinding;

    private GridImageAdapter mCommunityImageAdapter;
    private GridImageAdapter mInDoorImageAdapter;
    private GridImageAdapter mHouseTypeImageAdapter;

    private HouseDetailEntity mHouseDetailEntity;
    /**
     * When true, the reason text field is shown.
     */
    private boolean mIsReProspect;

    private PopupWindow mPopupWindow;

    private OnProspectEditClickListener mOnProspectEditClickListener;
    private BasePickActivity mBasePickActivity;

    /**
     * 0 means community, 1 indoor, 2 house type; onImageSelected ignores any other value.
     */
    private int mCurrentSelectPosition;

    public static HouseProspectEditFragment newInstance(HouseDetailEntity houseDetailEntity, boolean isReProspect, OnProspectEditClickListener onProspectEditClickListener) {
        HouseProspectEditFragment fragment = new HouseProspectEditFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, houseDetailEntity);
        bundle.putBoolean(EXTRA_IS_REPROSPECT, isReProspect);
        fragment.setArguments(bundle);

        // The listener lives in a field, not in the arguments, so a fragment recreated by the
        // system has none until onAttach takes the parent fragment that made it.
        fragment.mOnProspectEditClickListener = onProspectEditClickListener;

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BasePickActivity, so
        // this fragment can only live in one.
        mBasePickActivity = (BasePickActivity) context;
        // Registers this fragment as the receiver of picked images; onDetach clears it so the
        // activity does not keep a detached fragment.
        mBasePickActivity.setOnImageSelectListener(this);
        // Keeps a listener passed to newInstance and falls back to the parent fragment only when
        // none was given.
        if (mOnProspectEditClickListener == null && getParentFragment() instanceof OnProspectEditClickListener) {
            mOnProspectEditClickListener = (OnProspectEditClickListener) getParentFragment();
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_house_prospect_edit, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh fragment reads from its arguments and leaves the selected grid at 0 (community).
        // A recreated one restores all three values, and the grids' pictures, from saved state.
        if (savedInstanceState == null) {
            mHouseDetailEntity = getArguments().getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
            mIsReProspect = getArguments().getBoolean(EXTRA_IS_REPROSPECT);
        } else {
            mHouseDetailEntity = savedInstanceState.getParcelable(EXTRA_HOUSE_DETAIL_ENTITY);
            mIsReProspect = savedInstanceState.getBoolean(EXTRA_IS_REPROSPECT);
            mCurrentSelectPosition = savedInstanceState.getInt(EXTRA_CURRENT_SELECT_POSITION);
        }

        // setupViews must run before the restore loop, because it creates the adapters the saved
        // paths are added to.
        setupViews();
        if (savedInstanceState != null) {
            // The adapter order here must match the order in onSaveInstanceState, or pictures come
            // back in the wrong grid.
            GridImageAdapter[] adapters = {mCommunityImageAdapter, mInDoorImageAdapter, mHouseTypeImageAdapter};
            for (int i = 0; i < adapters.length; i++) {
                for (String imgPath : savedInstanceState.getStringArrayList(EXTRA_IMAGES + i)) {
                    adapters[i].addData(imgPath);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(EXTRA_HOUSE_DETAIL_ENTITY, mHouseDetailEntity);
        outState.putBoolean(EXTRA_IS_REPROSPECT, mIsReProspect);
        outState.putInt(EXTRA_CURRENT_SELECT_POSITION, mCurrentSelectPosition);
        GridImageAdapter[] adapters = {mCommunityImageAdapter, mInDoorImageAdapter, mHouseTypeImageAdapter};
        for (int i = 0; i < adapters.length; i++) {
            // Copies each grid's paths into a new ArrayList, because putStringArrayList only
            // accepts an ArrayList.
            outState.putStringArrayList(EXTRA_IMAGES + i, new ArrayList<>(adapters[i].getDatas()));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity must not be used after this, so any callback arriving later would find a
        // null mBasePickActivity.
        mBasePickActivity.setOnImageSelectListener(null);
        mBasePickActivity = null;
    }

    /**
     * Creates three empty edit-mode adapters, so each fresh view starts with no pictures, and
     * routes grid taps and the save button to this fragment.
     */
    private void setupViews() {
        mCommunityImageAdapter = new GridImageAdapter(GridImageAdapter.MODE_EDIT, null);
        mBinding.noScrollGridView0.setAdapter(mCommunityImageAdapter);
        mBinding.noScrollGridView0.setOnItemClickListener(this);

        mInDoorImageAdapter = new GridImageAdapter(GridImageAdapter.MODE_EDIT, null);
        mBinding.noScrollGridView1.setAdapter(mInDoorImageAdapter);
        mBinding.noScrollGridView1.setOnItemClickListener(this);

        mHouseTypeImageAdapter = new GridImageAdapter(GridImageAdapter.MODE_EDIT, null);
        mBinding.noScrollGridView2.setAdapter(mHouseTypeImageAdapter);
        mBinding.noScrollGridView2.setOnItemClickListener(this);

        mBinding.editText.setVisibility(mIsReProspect ? View.VISIBLE : View.GONE);

        mBinding.saveButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // Only the last cell, or a position past it, opens the picker; taps on the other cells do
        // nothing here.
        if (position >= adapter.getCount() - 1) {

            // The popup is built once and reused, so its three buttons keep pointing at this
            // fragment's onClick.
            if (mPopupWindow == null) {
                mPopupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                // An empty BitmapDrawable gives the popup a background, which PopupWindow relies
                // on to dismiss on outside touches on older platform versions.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            }
            mPopupWindow.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);

            // Adapters are compared by identity, so the tapped grid is found from the adapter and
            // not from the view.
            if (adapter == mCommunityImageAdapter) {
                mCurrentSelectPosition = 0;
            } else if (adapter == mInDoorImageAdapter) {
                mCurrentSelectPosition = 1;
            } else if (adapter == mHouseTypeImageAdapter) {
                mCurrentSelectPosition = 2;
            }
        }
    }

    private View createContentView() {
        // The anonymous subclass inflates the popup layout into itself from its initializer, so
        // the buttons can be looked up right away.
        LinearLayout linearLayout = new LinearLayout(getContext()) {
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                inflater.inflate(R.layout.view_popupwindow_image_selector, this, true);
            }
        };

        linearLayout.findViewById(R.id.takePhotoButton).setOnClickListener(this);
        linearLayout.findViewById(R.id.pickPhotoButton).setOnClickListener(this);
        linearLayout.findViewById(R.id.cancelButton).setOnClickListener(this);
        return linearLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                newOrResetProspect();
                break;

            case R.id.takePhotoButton:
                mBasePickActivity.takePhoto();
                break;

            case R.id.pickPhotoButton:
                mBasePickActivity.pickPhoto();
                break;
        }

        // Runs after every click, including the cancel button that has no case above, so any popup
        // button closes the popup; the save button also reaches this check.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onImageSelected(String imgPath) {
        switch (mCurrentSelectPosition) {
            case 0:
                mCommunityImageAdapter.addData(imgPath);
                break;
            case 1:
                mInDoorImageAdapter.addData(imgPath);
                break;
            case 2:
                mHouseTypeImageAdapter.addData(imgPath);
                break;
        }
    }

    /**
     * Validation comes first: at least one community picture and at least three indoor pictures
     * are required, while house-type pictures may be empty. Nothing is sent when a check fails,
     * only an alert is shown. The reason is read from the text field even when it is hidden.
     */
    public void newOrResetProspect() {
        final List<String> communityImgs = mCommunityImageAdapter.getDatas();
        final List<String> inDoorImgs = mInDoorImageAdapter.getDatas();
        final List<String> houseTypeImgs = mHouseTypeImageAdapter.getDatas();
        final String reason = mBinding.editText.getText().toString();

        if (communityImgs.size() < 1)
            showAlertMessage("小区图不能少于1张");
        else if (inDoorImgs.size() < 3)
            showAlertMessage("室内图不能少于3张");
        else {
            // Because Observable.create runs its body on the subscribing thread,
            // subscribeOn(Schedulers.io()) keeps the image loading and encoding off the main
            // thread. flatMap then chains the network call after the params are built.
            Subscription subscription = createParams(communityImgs, inDoorImgs, houseTypeImgs, reason)
                    .flatMap(new Func1<HashMap<String, Object>, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(HashMap<String, Object> params) {
                            return ResetClient.getClient().newOrResetProspect(mHouseDetailEntity.getHouseID(), params);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoadingSubscriber<Void>(HouseProspectEditFragment.this) {
                        @Override
                        public void onNext(Void aVoid) {
                            // The listener may be null if neither newInstance nor the parent
                            // fragment supplied one, and then success is not reported.
                            if (mOnProspectEditClickListener != null)
                                mOnProspectEditClickListener.onProspectEditedSuccess();
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Calls super first so LoadingSubscriber's own completion handling
                            // runs before the success alert.
                            showAlertMessage("房源实勘提交成功");
                        }
                    });
            // Hands the subscription to the base fragment's composite subscription.
            getCompositeSubscription().add(subscription);
        }
    }

    /**
     * Builds a cold Observable that emits exactly one params map and then completes. Each image
     * path is loaded through ImageProcessor with the same Point(512, 512), and the bytes are
     * Base64-encoded with the DEFAULT flag. The results go into three lists under their own keys,
     * beside a fixed realProspectID of 0 and the reason text.
     */
    private Observable<HashMap<String, Object>> createParams(final List<String> communityImgs, final List<String> inDoorImgs, final List<String> houseTypeImgs, final String reason) {
        return Observable.create(new Observable.OnSubscribe<HashMap<String, Object>>() {
            @Override
            public void call(Subscriber<? super HashMap<String, Object>> subscriber) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("realProspectID", 0);
                params.put("reason", reason);

                ImageProcessor imageProcessor = new ImageProcessor();

                ArrayList<String> communityBase64s = new ArrayList<String>();
                for (String path : communityImgs) {
                    byte[] bytes = imageProcessor.loadNaviteImageToByteArray(path, new Point(512, 512));
                    communityBase64s.add(Base64.encodeToString(bytes, Base64.DEFAULT));
                }
                params.put("communityImgs", communityBase64s);

                ArrayList<String> inDoorBase64s = new ArrayList<String>();
                for (String path : inDoorImgs) {
                    byte[] bytes = imageProcessor.loadNaviteImageToByteArray(path, new Point(512, 512));
                    inDoorBase64s.add(Base64.encodeToString(bytes, Base64.DEFAULT));
                }
                params.put("inDoorImgs", inDoorBase64s);

                ArrayList<String> houseTypeBase64s = new ArrayList<String>();
                for (String path : houseTypeImgs) {
                    byte[] bytes = imageProcessor.loadNaviteImageToByteArray(path, new Point(512, 512));
                    houseTypeBase64s.add(Base64.encodeToString(bytes, Base64.DEFAULT));
                }
                params.put("houseTypeImgs", houseTypeBase64s);

                subscriber.onNext(params);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Implemented by the parent fragment or passed to newInstance; called on the main thread after
     * the server accepts the survey.
     */
    public interface OnProspectEditClickListener {
        void onProspectEditedSuccess();
    }
}
