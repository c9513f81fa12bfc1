package com.dordenor.esf.widgets;

import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;
import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerMoreAdapter;

import java.util.List;

/**
 * Tags of the customer filter popup, drawn like the house filter's.
 */
public class ConsumerSpinnerMoreAdapter extends ExtendSpinnerMoreAdapter {

    public ConsumerSpinnerMoreAdapter(List<ExtendSpinnerItem> datas) {
        super(datas);
    }
}
