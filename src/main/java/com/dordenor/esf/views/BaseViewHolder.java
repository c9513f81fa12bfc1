/*
 * Base for holders built from a data binding: the binding's root becomes the item view, and each
 * subclass casts mBinding to its own generated binding type when updateViewsByData fills it.
 */
package com.dordenor.esf.views;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.dordenor.esf.entities.BaseEntity;

/**
 * 自定义 ViewHolder
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected ViewDataBinding mBinding;

    protected BaseViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        mBinding = viewDataBinding;
    }

    /**
     * 根据数据 刷新视图
     * @param data 数据实体类
     */
    public abstract void updateViewsByData(BaseEntity data);
}
