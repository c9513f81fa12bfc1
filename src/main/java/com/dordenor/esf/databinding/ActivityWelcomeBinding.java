/*
 * Gives typed access to the activity_welcome layout, whose only bound view is its root
 * LinearLayout. No ids or includes are registered, so mapBindings fills a single slot. The
 * dirty-flag methods only set and clear one bit, because there are no variables or child bindings.
 * As in its siblings, instances come from inflate or from bind, and bind requires the layout's tag
 * on the root.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityWelcomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because nothing besides the root is mapped, and mapBindings accepts
        // nulls for layouts without includes or id'd views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWelcomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With one slot, the array holds only the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag prevents it from being read again as a layout marker, and
        // setRootTag then records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial invalidation schedules one rebind. executeBindings then only clears the
        // flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks the single pending rebind, which hasPendingBindings reads as
                // non-zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's flag matters here, because there is no included binding to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // The flag is read and zeroed under the lock shared with invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_welcome, optionally attaches it to root, and returns
        // this binding.
        return DataBindingUtil.<ActivityWelcomeBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_welcome, null, false), bindingComponent);
    }
    public static ActivityWelcomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a null tag.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
