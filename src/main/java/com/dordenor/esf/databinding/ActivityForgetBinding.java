/*
 * Wraps the forget screen's root view alone: there are no includes, no id'd views and no
 * variables. The dirty bit is set on creation and cleared by each pass, and the pass changes no
 * view. Instances come from inflate or bind, and bind checks the root's layout tag.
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

public class ActivityForgetBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables tell mapBindings there are no includes and no id'd views, so only the root
        // is collected.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public ActivityForgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag value, standing for a requested pass.
                mDirtyFlags = 0x1L;
        }
        // There is no child binding to invalidate, so only this binding is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending only while this binding's own flag is set, since nothing else can hold work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            dirtyFlags = mDirtyFlags;
            // The pass only clears the flags; nothing is bound, so no view changes.
            mDirtyFlags = 0;
        }
    }

    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityForgetBinding>inflate(inflater, R.layout.activity_forget, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the same tag check as a direct bind call.
        return bind(inflater.inflate(R.layout.activity_forget, null, false), bindingComponent);
    }

    public static ActivityForgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is missing or belongs to another layout.
        if (!"layout/activity_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetBinding(bindingComponent, view);
    }
}
