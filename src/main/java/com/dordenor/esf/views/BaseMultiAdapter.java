/*
 * Drives a RecyclerView over a mixed list of BaseEntity items, where each entity's viewType()
 * picks the registered BaseViewHolder class that displays it. Holder classes must be registered
 * for every view type before data arrives. onCreateViewHolder builds holders by reflection, and
 * onBindViewHolder stamps the row position onto the item view as its tag. The adapter is every
 * row's click listener and reads that tag back to report the clicked entity.
 */
package com.dordenor.esf.views;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.entities.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用RV实现多 view_holder 的基类
 */
public abstract class BaseMultiAdapter extends
        RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {

    /**
     * Maps a view type number to the BaseViewHolder subclass that renders it; registering the same
     * type again replaces the earlier class.
     */
    private final SparseArray<Class> mViewHolders;
    private final ArrayList<BaseEntity> mDatas;

    private OnItemClickListener mOnItemClickListener;

    public BaseMultiAdapter() {
        mViewHolders = new SparseArray<>(1);
        mDatas = new ArrayList<>(12);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).viewType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Class clazz = mViewHolders.get(viewType);
        BaseViewHolder viewHolder;
        try {
            // Calls the first public constructor with the parent, so each registered class needs
            // one public constructor taking a single ViewGroup; an unregistered type gives a null
            // class, and that or any reflection failure is rethrown as a RuntimeException carrying
            // the stack trace.
            viewHolder = (BaseViewHolder) clazz.getConstructors()[0].newInstance(parent);
        } catch (Exception e) {
            throw new RuntimeException("创建 ViewHolder 实例 异常! \n" + Log.getStackTraceString(e));
        }
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // onClick reads this position tag; it is refreshed on every bind, and updateDatas rebinds
        // all rows through notifyDataSetChanged.
        holder.itemView.setTag(position);
        holder.updateViewsByData(mDatas.get(position));
    }

    @Override
    public void onClick(View v) {
        Object vTag = v.getTag();
        // Clicks are ignored when no listener is set or the view has no Integer tag.
        if (mOnItemClickListener != null && vTag != null && vTag instanceof Integer) {
            int position = (int) vTag;
            mOnItemClickListener.onItemClicked(position, mDatas.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, BaseEntity data);
    }

    /**
     * 注册自定义 ViewHolder
     */
    public void registerViewHolder(int viewType, Class<? extends BaseViewHolder> clazz) {
        mViewHolders.put(viewType, clazz);
    }

    /**
     * 更新 数据List
     *
     * @param clear 是否清空数据集合
     * @param datas 待显示的数据List
     */
    public void updateDatas(boolean clear, @NonNull List<BaseEntity> datas) {
        // With clear true the new list replaces the old one; with false it is appended after the
        // existing items.
        if (clear) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 设置 配置项 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
