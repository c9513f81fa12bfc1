package com.dordenor.esf.entities;

import android.databinding.BaseObservable;

/**
 * Base of every entity; viewType picks the row layout in BaseMultiAdapter.
 */
public class BaseEntity extends BaseObservable {

    public int viewType() {
        return 0;
    }
}
