/*
 * Renders a HouseRecordEntity row for BaseMultiAdapter. It inflates the house record layout and
 * hands the entity to the generated binding on each bind.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ViewHolderHouseRecordBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseRecordEntity;

public class HouseRecordViewHolder extends BaseViewHolder {

    public HouseRecordViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_holder_house_record, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {
        // Both casts assume this holder is registered only for house record entities; any other
        // entity throws ClassCastException.
        ViewHolderHouseRecordBinding binding = (ViewHolderHouseRecordBinding) mBinding;
        binding.setHouseRecord((HouseRecordEntity) data);
    }
}
