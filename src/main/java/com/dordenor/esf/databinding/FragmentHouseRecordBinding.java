/*
 * Gives typed access to the views of the fragment_house_record layout: a PtrRecyclerView and a
 * Button found by id under a LinearLayout root. The constructor walks the view tree once, stores
 * the binding on the root and marks it dirty. requestRebind then leads to executeBindings, which
 * only clears the dirty flag because this binding holds no variables. Instances come from the
 * inflate overloads or from bind, and bind rejects any view whose tag does not name this layout.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class FragmentHouseRecordBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the
        // recycler view lands in slot 1 and the button in slot 2.
        sViewsWithIds.put(R.id.pullToRefreshRecyclerView, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
    // views
    public final android.widget.Button button;
    /**
     * Kept only so the constructor can clear its tag; it is not exposed to callers.
     */
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView pullToRefreshRecyclerView;

    public FragmentHouseRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two id-mapped views, and the casts below use these
        // same slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.button = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root. After this, calling bind again on the same
        // view throws, because the tag no longer matches.
        this.mboundView0.setTag(null);
        this.pullToRefreshRecyclerView = (com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView) bindings[1];
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single flag 1.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // This binding accepts no variable id, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flag under the same lock that invalidateAll uses. A flag set
            // concurrently is either taken here or left for the next pass. No view is updated
            // afterwards, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentHouseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil uses root for layout params and attaches the view only when attachToRoot
        // is true.
        return DataBindingUtil.<FragmentHouseRecordBinding>inflate(inflater, R.layout.fragment_house_record, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseRecordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied. The view then
        // goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_house_record, null, false), bindingComponent);
    }
    public static FragmentHouseRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseRecordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails this test too. The message shows whatever tag was found.
        if (!"layout/fragment_house_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseRecordBinding(bindingComponent, view);
    }
}
