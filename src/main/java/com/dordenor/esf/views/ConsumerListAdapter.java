/*
 * Extends LvBaseAdapter so rows can be swiped open, with at most one row left open. Every bind
 * installs a delegate that closes all tracked open rows when another row starts or finishes
 * opening, and then tracks the newly opened one. Subclasses supply the swipe layout for each bound
 * row.
 */
package com.dordenor.esf.views;

import android.databinding.ViewDataBinding;

import com.dordenor.esf.widgets.BGASwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持侧滑条目的通用 RecyclerViewAdapter
 */
public abstract class ConsumerListAdapter<T> extends LvBaseAdapter<T> {

    /**
     * Swipe layouts that are currently open; a layout is added when it opens and removed when it
     * closes.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public ConsumerListAdapter(int layoutId) {
        // With only a layout id, bindingId is 0, so LvBaseAdapter binds no variable and subclasses
        // fill rows in refreshItem.
        super(layoutId);
    }

    /**
     * 关闭已经打开的 SwipeItemLayout
     */
    public void closeOpenedSwipeItem() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public void onBindViewHolder(BindingHolder bindingHolder, int position) {
        super.onBindViewHolder(bindingHolder, position);
        BGASwipeItemLayout swipeItemLayout = getSwipeLayout(bindingHolder.getDataBinding(), position);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItem();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItem();
            }
        });
    }

    /**
     * 返回 SwipeItemLayout
     */
    public abstract BGASwipeItemLayout getSwipeLayout(ViewDataBinding dataBinding, int position);

}
