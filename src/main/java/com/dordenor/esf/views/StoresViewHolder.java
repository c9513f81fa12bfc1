/*
 * Renders a StoresEntity row for BaseMultiAdapter. It inflates the stores layout and passes the
 * entity to the generated binding, and its casts require this holder to be registered only for
 * stores entities.
 */
package com.dordenor.esf.views;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dordenor.esf.R;
import com.dordenor.esf.databinding.ViewHolderStoresBinding;
import com.dordenor.esf.entities.BaseEntity;
import com.dordenor.esf.entities.StoresEntity;

public class StoresViewHolder extends BaseViewHolder {

    public StoresViewHolder(ViewGroup parent) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_stores, parent, false));
    }

    @Override
    public void updateViewsByData(BaseEntity data) {
        ViewHolderStoresBinding binding = (ViewHolderStoresBinding) mBinding;
        binding.setStores((StoresEntity) data);
    }
}
