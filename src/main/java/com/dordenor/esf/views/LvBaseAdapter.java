/*
 * RecyclerView adapter for lists where every row uses one data-bound layout. Each bind may set the
 * row's item as a binding variable and then calls the refreshItem hook. Each click finds the
 * holder's current position and calls the recyclerItemClick hook, and subclasses override these
 * hooks. The add and remove methods change the list and send the matching change notification. An
 * optional empty view is toggled after removals.
 */
package com.dordenor.esf.views;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.utils.ArrayUtil;
import com.dordenor.esf.utils.EsfUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 适用单布局的通用的RecyclerViewAdapter
 */
public class LvBaseAdapter<T> extends RecyclerView.Adapter<BindingHolder> {

    protected View emptyView;
    protected List<T> datas = new ArrayList<>();
    protected int layoutId;//布局id
    /**
     * A value of 0 means no variable is set, which leaves all binding to refreshItem.
     */
    protected int bindingId;//变量id

    public LvBaseAdapter(int layoutId, int bindingId) {
        this.layoutId = layoutId;
        this.bindingId = bindingId;
    }

    public LvBaseAdapter(int layoutId) {
        this(layoutId, 0);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onBindViewHolder(final BindingHolder bindingHolder, final int position) {
        if (bindingId != 0)
            bindingHolder.getDataBinding().setVariable(bindingId, datas.get(position));
        refreshItem(bindingHolder.getDataBinding(), datas.get(position), position);
    }

    /**
     * 刷新item数据
     */
    protected void refreshItem(ViewDataBinding dataBinding, T t, int position) {
    }

    /**
     * item点击事件
     */
    protected void recyclerItemClick(T t) {
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingHolder bindingHolder = new BindingHolder(parent, layoutId);
        bindingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position, so a row shifted by an insert or a removal
                // without a rebind still reports its own item.
                int position = bindingHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    recyclerItemClick(datas.get(position));
                }
            }
        });
        return bindingHolder;
    }

    /**
     * 删除数据
     */
    public void remove(int position) {
        // The position must be in range, or datas.remove throws.
        datas.remove(position);
        notifyItemRemoved(position);
        showNoDataView();
    }

    /**
     * 删除数据
     */
    public void remove(T item) {
        // If the item is not in the list, indexOf gives -1 and remove(-1) throws
        // IndexOutOfBoundsException.
        int index = datas.indexOf(item);
        remove(index);
    }

    /**
     * 添加数据
     */
    public void addData(List<T> items) {
        if (ArrayUtil.isNotEmpty(items)) {
            int oldCont = datas.size();
            datas.addAll(items);
            // The first batch into an empty list refreshes everything, and later batches announce
            // only the new range; for example, 10 existing items plus 5 new ones give
            // notifyItemRangeInserted(10, 5).
            if (oldCont == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(oldCont, items.size());
            }
        }
    }

    public void notifyItemChanged(T t) {
        int indexOf = datas.indexOf(t);
        notifyItemChanged(indexOf);
    }

    /**
     * 无数据
     */
    public void showNoDataView() {
        if (emptyView != null) {
            // Passes whether the list is empty; within this class only the remove path calls this,
            // and the add methods do not.
            EsfUtil.showView(emptyView, isEmpty());
        }
    }

    public void addData(T t) {
        // Single items go to the head, which shifts every existing row down by one.
        datas.add(0, t);
        notifyItemInserted(0);
    }

    /**
     * 添加、替换数据
     *
     * @param items     数据
     * @param isRefresh true表示替换数据，false表示追加
     */
    public void addData(List<T> items, boolean isRefresh) {
        // The full refresh runs even when items is empty, so refreshing with nothing leaves an
        // empty list on screen.
        if (isRefresh) {
            datas.clear();
            notifyDataSetChanged();
        }
        addData(items);
    }

    /**
     * 是否是最后一条数据
     */
    public boolean isLast(int position) {
        // Example: with 3 items, position 2 is last; an empty list reports every position as last.
        return datas.size() == 0 || datas.size() - 1 == position;
    }

    /**
     * 是否空数据
     */
    public boolean isEmpty() {
        return ArrayUtil.isEmpty(datas);
    }


    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
