/*
 * Inflates the task row layout for BaseMultiAdapter. On each bind it attaches a fresh click
 * listener to the row's task button and does not read the bound entity.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ViewHolderTaskBinding;
import com.dordenor.esf.entities.BaseEntity;

/**
 * 任务条目 ViewHolder
 */
public class TaskViewHolder extends BaseViewHolder {
    public TaskViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_task, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {
        ViewHolderTaskBinding binding = (ViewHolderTaskBinding) mBinding;
        // Setting a listener also makes the button clickable, so the button consumes taps on it
        // instead of passing them to the row's click handler.
        binding.itemTaskBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
