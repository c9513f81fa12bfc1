// Stand-in for TagFlowLayout of com.zhy:flowlayout-lib (not served by any registry): a FlowLayout of an adapter's tags
// that toggle selection on tap, up to app:max_select (1 = single choice replaces; -1 = no limit).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dordenor.esf.R;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    /**
     * Selected positions; callers reset it by reflection (by this name) before notifyDataChanged().
     */
    private Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        mSelectedMax = array.getInt(R.styleable.TagFlowLayout_max_select, -1);
        array.recycle();
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mSelectedView = new HashSet<>();
        adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                changeAdapter();
            }
        });
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        if (!preChecked.isEmpty()) {
            mSelectedView = new HashSet<>(preChecked);
            preChecked.clear();
        }
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View view = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // Each adapter view is added directly and takes the click and the selected state
            // itself; the library instead wraps each one in a TagView container, which holds the
            // checked state.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(view);
        }
        refreshChecked();
    }

    private void toggle(int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        }
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            boolean checked = mSelectedView.contains(i);
            view.setSelected(checked);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(checked);
            }
        }
    }
}
