/*
 * Binds the empty-state row layout, whose root LinearLayout is the only view it maps. No
 * variables, IDs or observables are involved. Binding therefore means mapping the root, storing
 * this binding on it and setting one dirty bit, which executeBindings later clears. Every static
 * inflate and bind method ends in the constructor, either through DataBindingUtil or through the
 * tag check in bind.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ViewHolderEmptyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no child view is looked up by ID, so mapBindings fills only slot 0 of its
     * one-entry array with the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ViewHolderEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root during mapping. setRootTag then records this
        // binding on the root instead.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings has run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Every variable id is rejected, since the layout declares none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    public static ViewHolderEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind in one step, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ViewHolderEmptyBinding>inflate(inflater, R.layout.view_holder_empty, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderEmptyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_holder_empty, null, false), bindingComponent);
    }

    public static ViewHolderEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderEmptyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag proves that the view was inflated from the empty-state layout. Any other view
        // fails here instead of at the cast in the constructor.
        if (!"layout/view_holder_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderEmptyBinding(bindingComponent, view);
    }
}
