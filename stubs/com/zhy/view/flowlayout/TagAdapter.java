// Stand-in for TagAdapter of com.zhy:flowlayout-lib (not served by any registry): supplies tag views and a preselection to TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Positions to select; TagFlowLayout takes (and clears) them on its next rebuild.
     */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
