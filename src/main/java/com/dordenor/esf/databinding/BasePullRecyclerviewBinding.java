/*
 * Binds a root FrameLayout holding a PtrRecyclerView and a TextView named noData to public fields.
 * mapBindings places the two views matched by id in slots 1 and 2 of a three-slot array, with the
 * root at 0, and the constructor casts them. No expressions exist, so the dirty-flag methods only
 * set, test and clear one bit. The static inflate overloads create the binding either through
 * DataBindingUtil or through bind, which first checks the root's layout tag.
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

public class BasePullRecyclerviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings matches views by id only.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basePullRecycler, 1);
        sViewsWithIds.put(R.id.noData, 2);
    }
    private long mDirtyFlags = -1L;
    public final com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView basePullRecycler;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView noData;

    public BasePullRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 3: the root plus two ids. The cast to PtrRecyclerView throws
        // ClassCastException if the view with that id is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.basePullRecycler = (com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this view throws, because the tag
        // is then null.
        this.mboundView0.setTag(null);
        this.noData = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled, and that rebind only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock shared with invalidateAll, so concurrent
            // marks are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BasePullRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasePullRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BasePullRecyclerviewBinding>inflate(inflater, R.layout.base_pull_recyclerview, root, attachToRoot, bindingComponent);
    }

    public static BasePullRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BasePullRecyclerviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_pull_recyclerview, null, false), bindingComponent);
    }

    public static BasePullRecyclerviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BasePullRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, is refused here.
        if (!"layout/base_pull_recyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BasePullRecyclerviewBinding(bindingComponent, view);
    }
}
