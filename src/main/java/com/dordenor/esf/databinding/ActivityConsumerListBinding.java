/*
 * Binds the consumer list screen's layout and shows the total count of one observable
 * ConsumerListEntity as text in totalCount. Slot 0 is the root and slot 1 is the text view bound
 * by expression. Slots 2 and 3 are the toolbar and pull-recycler includes, and slots 4 to 7 are
 * the filter views found by id. Setting the consumer, or an all-fields change notification from
 * it, sets dirty bit 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings
 * rebuilds the text and then flushes both includes.
 */
package com.dordenor.esf.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.ConsumerListEntity;

public class ActivityConsumerListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under the root: the toolbar binding goes to slot 2 and the pull
        // recycler binding to slot 3, pairing names, slots and layouts by position.
        sIncludes.setIncludes(0,
                new String[]{"include_widget_toolbar", "base_pull_recyclerview"},
                new int[]{2, 3},
                new int[]{R.layout.include_widget_toolbar, R.layout.base_pull_recyclerview});
        // totalCount has no entry here; it is located in slot 1 by its binding tag, which the
        // constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dropTime, 4);
        sViewsWithIds.put(R.id.dropType, 5);
        sViewsWithIds.put(R.id.dropHouseType, 6);
        sViewsWithIds.put(R.id.dropMore, 7);
    }
    public final BasePullRecyclerviewBinding cPullRecyclerview;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView dropHouseType;
    public final com.dordenor.esf.widgets.ConsumerFilterMoreView dropMore;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView dropTime;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView dropType;
    private final android.widget.LinearLayout mboundView0;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final android.widget.TextView totalCount;
    /**
     * Holds the last value passed to setConsumer and may be null; executeBindings traces what the
     * text becomes in that case.
     */
    private ConsumerListEntity mConsumer;
    /**
     * Bit 0x1 means the consumer changed and bit 0x2 means a full refresh; the initial -1 sets
     * both, so the 0x3 test in executeBindings passes on the first pass.
     */
    private long mDirtyFlags = -1;

    public ActivityConsumerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, local field id 0, for the consumer.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cPullRecyclerview = (com.dordenor.esf.databinding.BasePullRecyclerviewBinding) bindings[3];
        this.dropHouseType = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[6];
        this.dropMore = (com.dordenor.esf.widgets.ConsumerFilterMoreView) bindings[7];
        this.dropTime = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[4];
        this.dropType = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[2];
        this.totalCount = (android.widget.TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view.
        this.totalCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces a pending consumer bit with the full-refresh bit; both fall under the
                // 0x3 mask, so the text is still recomputed.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        // Each include tracks its own flags, so both must be invalidated here.
        cPullRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (cPullRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.consumer is accepted; for any other id the method returns false and nothing
        // changes.
        switch (variableId) {
            // Passing any other type throws ClassCastException.
            case BR.consumer :
                setConsumer((com.dordenor.esf.entities.ConsumerListEntity) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setConsumer(ConsumerListEntity Consumer) {
        // Moves observable slot 0 to the new object, so change notifications come from it rather
        // than from the previous consumer, before the field is stored and bit 0x1 set.
        updateRegistration(0, Consumer);
        this.mConsumer = Consumer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Repeated setConsumer calls before the pass OR into the same bit, and the pass reads only
        // the latest mConsumer.
        super.requestRebind();
    }
    public ConsumerListEntity getConsumer() {
        return mConsumer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConsumer((ConsumerListEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsumer(ConsumerListEntity Consumer, int fieldId) {
        switch (fieldId) {
            // Only a notification for all fields marks the text dirty; a change reported under a
            // single property id falls through, returns false and causes no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String consumerTotalCount = null;
        // Read once, so the whole pass works from one consumer even if setConsumer runs meanwhile.
        com.dordenor.esf.entities.ConsumerListEntity consumer = mConsumer;

        if ((dirtyFlags & 0x3L) != 0) {
                // Re-registers slot 0 so the listened-to object matches the consumer used in this
                // pass.
                updateRegistration(0, consumer);

                // With a null consumer or a null count, string concatenation writes the fixed
                // prefix followed by "null"; a count of "12" gives the prefix followed by "12".
                if (consumer != null) {
                    // read consumer.totalCount
                    consumerTotalCount = consumer.getTotalCount();
                }


                // read ("客户合计：") + (consumer.totalCount)
                consumerTotalCount = ("客户合计：") + (consumerTotalCount);
        }
        // Uses the same mask as above, so the view is written only when the text was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.totalCount.setText(consumerTotalCount);
        }
        // The includes are flushed after this binding's own view update.
        toolbarLayout.executePendingBindings();
        cPullRecyclerview.executePendingBindings();
    }

    public static ActivityConsumerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConsumerListBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_consumer_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityConsumerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then bind checks the root tag before constructing.
     */
    public static ActivityConsumerListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_consumer_list, null, false), bindingComponent);
    }

    public static ActivityConsumerListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view carries this layout's root tag, so a root from
        // another layout never reaches the constructor's casts.
        if (!"layout/activity_consumer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumerListBinding(bindingComponent, view);
    }
}
