/*
 * Parcelable spinner entry exposing an id, display text and nested sub-entries.
 */
package com.dordenor.esf.widgets.extendspinner;

import android.os.Parcelable;

import java.util.List;

public interface ExtendSpinnerItem extends Parcelable {

    int getId();

    String getValue();

    List<ExtendSpinnerItem> getSubItems();


}
