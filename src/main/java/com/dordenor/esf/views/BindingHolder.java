/*
 * A RecyclerView holder that keeps the ViewDataBinding whose root is its item view; the binding is
 * either passed in or inflated from a layout id.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 持有 ViewDataBinding 的 ViewHolder
 */
public class BindingHolder extends RecyclerView.ViewHolder  {

    private ViewDataBinding dataBinding;

    public BindingHolder(ViewGroup parent, int res) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is only used for layout params.
        this(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), res, parent, false));
    }

    public BindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.dataBinding = binding;
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

}
