/*
 * A checkable text header that, when tapped, opens a drop-down popup with three tag groups (sort,
 * feature and finish), each fed from a list filled by setDatas. The header is checked while the
 * popup is open and unchecked by onDismiss. The reset button clears all three selections. The OK
 * button maps the selected positions back to items, hands the listener one sort item, a list of
 * feature items and one finish item, then closes the popup. The popup and its adapters are built
 * on the first tap and reused afterwards.
 */
package com.dordenor.esf.widgets.extendspinner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordenor.esf.R;
import com.dordenor.esf.utils.DLog;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExtendSpinnerMoreView extends CheckedTextView implements View.OnClickListener, PopupWindow.OnDismissListener {

    private PopupWindow mPopupWindow;

    private final ArrayList<ExtendSpinnerItem> mSortDatas = new ArrayList<>();

    private final ArrayList<ExtendSpinnerItem> mFeatureDatas = new ArrayList<>();

    private final ArrayList<ExtendSpinnerItem> mFinishDatas = new ArrayList<>();

    private TagAdapter<ExtendSpinnerItem> mSortAdapter;

    private TagAdapter<ExtendSpinnerItem> mFeatureAdapter;

    private TagAdapter<ExtendSpinnerItem> mFinishAdapter;

    private TagFlowLayout mSortTagFlowLayout;

    private TagFlowLayout mFeatureTagFlowLayout;

    private TagFlowLayout mFinishTagFlowLayout;

    private OnExtendSpinnerMoreSelectListener mOnExtendSpinnerMoreSelectListener;


    public ExtendSpinnerMoreView(Context context) {
        this(context, null);
    }

    public ExtendSpinnerMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendSpinnerMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setCheckMarkDrawable(R.drawable.ic_mark_checkedtextview_selector);
        setSingleLine();

        setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resetButton:
                resetAllSelectDatas();
                break;
            case R.id.okButton:
                dismissPopupWindowAndCheckSelectItems();
                break;
            default:
                setChecked(true);
                showPopupWindow();
                break;
        }
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    /**
     * Appends to the existing lists without clearing them, so a second call adds the new items
     * after the old ones.
     */
    public void setDatas(@NonNull List<ExtendSpinnerItem> sortItems, @NonNull List<ExtendSpinnerItem> multiItems1, @NonNull List<ExtendSpinnerItem> multiItems2) {
        mSortDatas.addAll(sortItems);
        mFeatureDatas.addAll(multiItems1);
        mFinishDatas.addAll(multiItems2);
    }

    private void showPopupWindow() {
        if (mPopupWindow == null) {

            int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

            // The popup spans the full width and half the screen height, e.g. 960px on a
            // 1920px-tall screen; passing true makes it focusable.
            mPopupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2, true);

            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            // A background drawable is set, even one without a bitmap, so that with outside
            // touches enabled a tap outside the popup dismisses it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mPopupWindow.setOnDismissListener(this);
        }

        mPopupWindow.showAsDropDown(this, 0, 1);
    }

    private View createContentView() {

        // An anonymous LinearLayout inflates the popup layout into itself in its instance
        // initializer, so the tag groups can be looked up from it right away.
        LinearLayout linearLayout = new LinearLayout(getContext()) {
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                inflater.inflate(R.layout.view_popupwindow_spinner_more, this, true);
            }
        };

        mSortTagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.tagFlowLayout0);
        mSortAdapter = new ExtendSpinnerMoreAdapter(mSortDatas);
        mSortTagFlowLayout.setAdapter(mSortAdapter);

        mFeatureTagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.tagFlowLayout1);
        mFeatureAdapter = new ExtendSpinnerMoreAdapter(mFeatureDatas);
        mFeatureTagFlowLayout.setAdapter(mFeatureAdapter);

        mFinishTagFlowLayout = (TagFlowLayout) linearLayout.findViewById(R.id.tagFlowLayout2);
        mFinishAdapter = new ExtendSpinnerMoreAdapter(mFinishDatas);
        mFinishTagFlowLayout.setAdapter(mFinishAdapter);


        // The buttons reuse this view's onClick, which tells them apart from header taps by id.
        linearLayout.findViewById(R.id.resetButton).setOnClickListener(this);
        linearLayout.findViewById(R.id.okButton).setOnClickListener(this);

        return linearLayout;
    }

    private void resetAllSelectDatas() {
        // Each group's selection is cleared first and its adapter notified afterwards, so the tags
        // are redrawn against the emptied selection.
        resetSelectedViewField(mSortTagFlowLayout);
        mSortAdapter.notifyDataChanged();
        resetSelectedViewField(mFeatureTagFlowLayout);
        mFeatureAdapter.notifyDataChanged();
        resetSelectedViewField(mFinishTagFlowLayout);
        mFinishAdapter.notifyDataChanged();
    }

    // Clears the selection by replacing TagFlowLayout's private set of selected positions
    private void resetSelectedViewField(TagFlowLayout tagFlowLayout) {
        try {

            Field mSelectedViewField = TagFlowLayout.class.getDeclaredField("mSelectedView");
            mSelectedViewField.setAccessible(true);
            mSelectedViewField.set(tagFlowLayout, new HashSet<>());
        } catch (Exception e) {
            // If the field cannot be found or set, the error is only printed and that group keeps
            // its selection.
            e.printStackTrace();
        }
    }


    private void dismissPopupWindowAndCheckSelectItems() {
        // Without a listener the selections are not read at all, and the popup is simply closed.
        if (mOnExtendSpinnerMoreSelectListener != null) {
            ExtendSpinnerItem sortItem = null;
            Set<Integer> sortSet = mSortTagFlowLayout.getSelectedList();
            if (!sortSet.isEmpty()) {
                // The sort group yields one item; if the set holds several positions, the last one
                // iterated is kept.
                for (Integer index : sortSet) {
                    sortItem = mSortDatas.get(index);
                }
            }
            ArrayList<ExtendSpinnerItem> featureItems = null;
            Set<Integer> featureSet = mFeatureTagFlowLayout.getSelectedList();
            if (!featureSet.isEmpty()) {
                // The feature list stays null rather than empty when nothing is selected, matching
                // the listener's Nullable parameter.
                featureItems = new ArrayList<>();
                for (Integer index : featureSet) {
                    featureItems.add(mFeatureDatas.get(index));
                }
            }
            ExtendSpinnerItem finishItem = null;
            Set<Integer> finishSet = mFinishTagFlowLayout.getSelectedList();
            // As with the sort group, only the last selected position of the finish group is
            // reported.
            if (!finishSet.isEmpty()) {
                for (Integer index : finishSet) {
                    finishItem = mFinishDatas.get(index);
                }
            }
            DLog.d("sortItem = " + sortItem + "\nfeatureItems = " + featureItems + "\nfinishItem = " + finishItem);
            mOnExtendSpinnerMoreSelectListener.onExtendSpinnerMoreSelected(this, sortItem, featureItems, finishItem);
        }

        // Dismissing triggers onDismiss, which unchecks the header.
        mPopupWindow.dismiss();
    }


    public void setOnExtendSpinnerMoreSelectListener(OnExtendSpinnerMoreSelectListener listener) {
        mOnExtendSpinnerMoreSelectListener = listener;
    }

    public interface OnExtendSpinnerMoreSelectListener {
        void onExtendSpinnerMoreSelected(ExtendSpinnerMoreView extendSpinnerMoreView, @Nullable ExtendSpinnerItem sortItem, @Nullable List<ExtendSpinnerItem> featureItems, @Nullable ExtendSpinnerItem finishItem);
    }


}
