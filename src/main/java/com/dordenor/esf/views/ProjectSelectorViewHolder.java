/*
 * Shows one ExtendSpinnerItem per row of a project selector list for BaseMultiAdapter. On each
 * bind it writes the item's value into the layout's text view.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ViewHolderProjectSelectorBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

public class ProjectSelectorViewHolder extends BaseViewHolder {

    public ProjectSelectorViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_project_selector, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {
        ViewHolderProjectSelectorBinding binding = (ViewHolderProjectSelectorBinding) mBinding;
        // The entity must be an ExtendSpinnerItem, because the cast throws ClassCastException for
        // anything else.
        ExtendSpinnerItem item = (ExtendSpinnerItem) data;
        binding.textView.setText(item.getValue());
    }
}
