/*
 * Placeholder holder for BaseMultiAdapter rows. It inflates the empty layout and ignores the
 * entity on bind, and its single ViewGroup constructor matches what the adapter's reflection
 * expects.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.entities.BaseEntity;

/**
 * 自定义 ViewHolder ，用于占位，不会显示任何内容
 */
public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_empty, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {

    }
}
