/*
 * Binds the home layout. Its LinearLayout root sits at slot 0, and twelve mapped views take slots
 * 1 to 12 from a static table: a toolbar, a segmented group, three radio buttons, a linear layout,
 * five spinner views and a pull-to-refresh recycler view. The constructor has mapBindings fill a
 * thirteen-slot array and casts each slot to its field's type. Callers get an instance through the
 * inflate overloads, or through bind, which checks the root tag first. The dirty flags shared by
 * invalidateAll, hasPendingBindings and executeBindings only mark and clear the pending state.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class FragmentHomeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of this table, not the order of the field names. For example,
     * extendSpinnerView10 reads slot 8 and extendSpinnerView2 reads slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.segmentedGroup, 2);
        sViewsWithIds.put(R.id.radioButton0, 3);
        sViewsWithIds.put(R.id.radioButton1, 4);
        sViewsWithIds.put(R.id.radioButton2, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.extendSpinnerView0, 7);
        sViewsWithIds.put(R.id.extendSpinnerView10, 8);
        sViewsWithIds.put(R.id.extendSpinnerView11, 9);
        sViewsWithIds.put(R.id.extendSpinnerView2, 10);
        sViewsWithIds.put(R.id.extendSpinnerView3, 11);
        sViewsWithIds.put(R.id.pullToRefreshRecyclerView, 12);
    }
    // views
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView extendSpinnerView0;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView extendSpinnerView10;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView extendSpinnerView11;
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView extendSpinnerView2;
    /**
     * This one field has type ExtendSpinnerMoreView, unlike the four ExtendSpinnerView fields
     * around it.
     */
    public final com.dordenor.esf.widgets.extendspinner.ExtendSpinnerMoreView extendSpinnerView3;
    public final android.widget.LinearLayout linearLayout;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView pullToRefreshRecyclerView;
    public final android.widget.RadioButton radioButton0;
    public final android.widget.RadioButton radioButton1;
    public final android.widget.RadioButton radioButton2;
    public final info.hoang8f.android.segmented.SegmentedGroup segmentedGroup;
    public final android.support.v7.widget.Toolbar toolbar;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus twelve mapped IDs. A view missing from the tree leaves its
        // field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.extendSpinnerView0 = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[7];
        this.extendSpinnerView10 = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[8];
        this.extendSpinnerView11 = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[9];
        this.extendSpinnerView2 = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerView) bindings[10];
        // The view with this ID must be an ExtendSpinnerMoreView, or the cast throws
        // ClassCastException.
        this.extendSpinnerView3 = (com.dordenor.esf.widgets.extendspinner.ExtendSpinnerMoreView) bindings[11];
        this.linearLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind has verified it.
        this.mboundView0.setTag(null);
        this.pullToRefreshRecyclerView = (com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView) bindings[12];
        this.radioButton0 = (android.widget.RadioButton) bindings[3];
        this.radioButton1 = (android.widget.RadioButton) bindings[4];
        this.radioButton2 = (android.widget.RadioButton) bindings[5];
        // The segmented group's type comes from an external library, so the layout must use that
        // same class for this cast to succeed.
        this.segmentedGroup = (info.hoang8f.android.segmented.SegmentedGroup) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Stores this binding on the root so the library can find it from the view, then marks the
        // binding dirty.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit, which requestRebind relies on to schedule
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only after executeBindings has cleared the flags and no invalidateAll has run
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Always false, because no variable IDs are recognized.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No field is observed, so no change ever requests a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock ends the pending state. No view is updated in this
            // pass.
            mDirtyFlags = 0;
        }
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the layout ID to DataBindingUtil, which handles attaching to root and creating
        // this binding.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach set to false, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag; the message includes the
        // tag that was found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
