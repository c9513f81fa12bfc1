/*
 * Renders a HouseEntity row for BaseMultiAdapter. It inflates the house layout and passes the
 * entity to the generated binding on each bind.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ViewHolderHouseBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.HouseEntity;

public class HouseViewHolder extends BaseViewHolder {

    public HouseViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_holder_house, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {
        // Both casts assume this holder is registered only for house entities; any other entity
        // throws ClassCastException.
        ViewHolderHouseBinding binding = (ViewHolderHouseBinding) mBinding;
        HouseEntity houseEntity = (HouseEntity) data;
        binding.setHouse(houseEntity);
    }
}
