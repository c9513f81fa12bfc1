/*
 * A checkable text header that opens a two-level drop-down list in a popup. The first list shows
 * the items from setDatas, and tapping one that has sub-items reveals a second list filled with
 * them. Tapping an item without sub-items, or any sub-item, closes the popup, shows the chosen
 * value as the header text and reports the item and sub-item to the listener. Both list adapters
 * report clicks back to this view, which tells them apart by identity.
 */
package com.dordenor.esf.widgets.extendspinner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordenor.esf.R;
import com.dordenor.esf.utils.DLog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExtendSpinnerView extends CheckedTextView implements View.OnClickListener, ExtendSpinnerAdapter.OnItemClickListener, PopupWindow.OnDismissListener {

    private PopupWindow mPopupWindow;

    private final ArrayList<ExtendSpinnerItem> mDatas = new ArrayList<>();

    private ExtendSpinnerAdapter mSpinnerAdapter;

    private ExtendSpinnerAdapter mSubSpinnerAdapter;

    private RecyclerView mSubRecyclerView;

    private OnExtendSpinnerSelectListener mOnExtendSpinnerSelectListener;


    public ExtendSpinnerView(Context context) {
        this(context, null);
    }

    public ExtendSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setCheckMarkDrawable(R.drawable.ic_mark_checkedtextview_selector);
        setSingleLine();

        setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        setChecked(true);
        showPopupWindow();
    }

    @Override
    public void onDismiss() {
        setChecked(false);
    }

    /**
     * Appends without clearing; the popup's first-level adapter is filled from this list when the
     * popup is first built on a tap.
     */
    public void setDatas(List<ExtendSpinnerItem> items) {
        mDatas.addAll(items);
    }

    private void showPopupWindow() {
        if (mPopupWindow == null) {

            int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

            // Full width and a third of the screen height, e.g. 640px on a 1920px-tall screen; the
            // true flag makes the popup focusable.
            mPopupWindow = new PopupWindow(createContentView(), ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 3, true);

            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            mPopupWindow.setOnDismissListener(this);
        }

        mPopupWindow.showAsDropDown(this, 0, 1);
    }

    private View createContentView() {

        LinearLayout linearLayout = new LinearLayout(getContext()) {
            {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                inflater.inflate(R.layout.view_popupwindow_spinner, this, true);
            }
        };

        // Both lists indent their dividers 16dp on each side, converted to pixels once here.
        int dividerMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        RecyclerView recyclerView = (RecyclerView) linearLayout.findViewById(R.id.recyclerView0);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).margin(dividerMargin, dividerMargin).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSpinnerAdapter = new ExtendSpinnerAdapter(this);
        mSpinnerAdapter.updateDatas(mDatas);
        recyclerView.setAdapter(mSpinnerAdapter);


        mSubRecyclerView = (RecyclerView) linearLayout.findViewById(R.id.recyclerView1);
        mSubRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).margin(dividerMargin, dividerMargin).build());
        // The sub-list starts hidden and is shown only once a first-level item with sub-items is
        // tapped.
        mSubRecyclerView.setVisibility(GONE);
        mSubRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing this as the listener routes clicks from both adapters to onItemClicked.
        mSubSpinnerAdapter = new ExtendSpinnerAdapter(this);
        mSubRecyclerView.setAdapter(mSubSpinnerAdapter);

        return linearLayout;
    }


    @Override
    public void onItemClicked(ExtendSpinnerAdapter adapter, ExtendSpinnerItem item) {
        // Identity comparison separates first-level clicks from sub-list clicks, since both
        // adapters share one listener.
        if (adapter == mSpinnerAdapter) {
            List<ExtendSpinnerItem> subItems = item.getSubItems();
            // A null sub-item list marks a leaf, which is reported at once with no sub-item; a
            // non-null list, even an empty one, opens the second list instead.
            if (subItems != null) {
                mSubRecyclerView.setVisibility(VISIBLE);
                mSubSpinnerAdapter.updateDatas(subItems);
            } else {
                onCallbackAndDismissPopupWindow(item, null);
            }
        } else {
            // A sub-item is paired with whatever item mSpinnerAdapter reports as selected, which
            // serves as its parent in the callback.
            onCallbackAndDismissPopupWindow(mSpinnerAdapter.getSelectedItem(), item);
        }
    }

    private void onCallbackAndDismissPopupWindow(ExtendSpinnerItem item, ExtendSpinnerItem subItem) {
        // The popup is dismissed first, which unchecks the header through onDismiss, before the
        // header text is replaced.
        mPopupWindow.dismiss();
        // The header shows the most specific choice: the sub-item's value when there is one,
        // otherwise the item's.
        setText(subItem == null ? item.getValue() : subItem.getValue());
        if (mOnExtendSpinnerSelectListener != null) {
            DLog.d("item = " + item + "\nsubItem = " + subItem);
            mOnExtendSpinnerSelectListener.onExtendSpinnerSelected(this, item, subItem);
        }
    }

    public void setOnExtendSpinnerSelectListener(OnExtendSpinnerSelectListener listener) {
        mOnExtendSpinnerSelectListener = listener;
    }

    public interface OnExtendSpinnerSelectListener {
        void onExtendSpinnerSelected(ExtendSpinnerView extendSpinnerView, ExtendSpinnerItem item, @Nullable ExtendSpinnerItem subItem);
    }


}
