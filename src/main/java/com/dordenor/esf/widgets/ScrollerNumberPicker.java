/*
 * Wraps NumberPicker so its value is an index into mData and its displayed labels are that list.
 * Two framework listeners feed one OnSelectListener, with mScrollState letting the value listener
 * tell a step taken mid-scroll from a change made at rest. setData must come before any selection
 * call, since getSelectedText() reads mData at the picker's current value.
 */
package com.dordenor.esf.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker over a list of strings. The listener gets selecting() while the wheel moves and
 * endSelect() once it rests; id is the index of the item.
 */
public class ScrollerNumberPicker extends NumberPicker {

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private List<String> mData = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.selecting(newVal, mData.get(newVal));
                    // While the wheel scrolls, only selecting() fires for each step; endSelect()
                    // then comes once from the scroll listener when it settles, while a change
                    // made at rest reports both at once.
                    if (mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                        mOnSelectListener.endSelect(newVal, mData.get(newVal));
                    }
                }
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState == SCROLL_STATE_IDLE && mOnSelectListener != null) {
                    mOnSelectListener.endSelect(getValue(), getSelectedText());
                }
            }
        });
    }

    /**
     * Keeps the selected index, clamped to the new list.
     */
    public void setData(List<String> data) {
        mData = new ArrayList<>(data);
        // The old labels are cleared first so the picker never pairs a larger range with the
        // previous, shorter label array while min and max change.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(mData.size() - 1);
        setDisplayedValues(mData.toArray(new String[mData.size()]));
        setWrapSelectorWheel(false);
    }

    public void setDefault(int index) {
        setValue(index);
    }

    public String getSelectedText() {
        return mData.get(getValue());
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }
}
