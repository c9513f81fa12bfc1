/*
 * Data-binding class for the view_layout_tab_top_item layout, which has one TextView and no
 * variables or expressions. Instances come from the inflate overloads or from bind, which checks
 * the root's layout tag before the constructor maps the views. After that, the dirty-flag methods
 * only set, test and clear a pending-rebind bit.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ViewLayoutTabTopItemBinding extends ViewDataBinding {
    /**
     * Both stay null because the layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView textView;

    public ViewLayoutTabTopItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and fills an array of size 1 by binding tag; slot 0
        // is the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        // The tag served only to find the view during mapping, so it is reset to null.
        this.textView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only reads and clears the flags under the lock; with no expressions there is nothing to
        // apply to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewLayoutTabTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewLayoutTabTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewLayoutTabTopItemBinding>inflate(inflater, R.layout.view_layout_tab_top_item, root, attachToRoot, bindingComponent);
    }
    public static ViewLayoutTabTopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewLayoutTabTopItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked.
        return bind(inflater.inflate(R.layout.view_layout_tab_top_item, null, false), bindingComponent);
    }
    public static ViewLayoutTabTopItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewLayoutTabTopItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this string fails with a RuntimeException that names
        // the tag it found.
        if (!"layout/view_layout_tab_top_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLayoutTabTopItemBinding(bindingComponent, view);
    }
}
