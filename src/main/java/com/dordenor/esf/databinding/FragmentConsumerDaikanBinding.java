/*
 * Binds a layout whose only mapped view is its RecyclerView root. With no ID table, mapBindings
 * returns a one-slot array, and the constructor stores slot 0 in recyclerView. Callers get an
 * instance through the inflate overloads or through bind, which rejects a root that lacks this
 * layout's tag. invalidateAll, hasPendingBindings and executeBindings share the dirty flags under
 * the instance lock, and a rebind clears them without touching the view.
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

public class FragmentConsumerDaikanBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no views are looked up by ID and only the root is collected.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;

    public FragmentConsumerDaikanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 leaves room for just the root, which is read back as bindings[0].
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writes in invalidateAll and executeBindings, so
            // it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so every field change returns false and triggers no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentConsumerDaikanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerDaikanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // builds this binding through the tag check.
        return DataBindingUtil.<FragmentConsumerDaikanBinding>inflate(inflater, R.layout.fragment_consumer_daikan, root, attachToRoot, bindingComponent);
    }
    public static FragmentConsumerDaikanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerDaikanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_consumer_daikan, null, false), bindingComponent);
    }
    public static FragmentConsumerDaikanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerDaikanBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is checked before the constructor runs. A wrong view therefore fails with its
        // tag in the message instead of a cast error.
        if (!"layout/fragment_consumer_daikan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConsumerDaikanBinding(bindingComponent, view);
    }
    /* flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
