/*
 * Binds the fragment_message layout, whose LinearLayout root contains the base_pull_recyclerview
 * layout as a nested binding. mapBindings builds that child binding in slot 1 and exposes it as
 * mPullRecyclerview. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * child. Rebinding this layout therefore also flushes the included one, while this binding itself
 * holds no variables.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class FragmentMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the binding array: the root plus one included layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Declares that the view in slot 0 (the root) includes base_pull_recyclerview. Its binding
        // goes into slot 1 and is built from that layout resource.
        sIncludes.setIncludes(0, new String[] {"base_pull_recyclerview"}, new int[] {1}, new int[] {R.layout.base_pull_recyclerview});
        // Null because no plain view here is looked up by id.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The included layout's binding, created by mapBindings rather than by this class.
     */
    public final BasePullRecyclerviewBinding mPullRecyclerview;

    public FragmentMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2: slot 0 is the root LinearLayout and slot 1 is the child binding object, not a
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind refuses this view from now on.
        this.mboundView0.setTag(null);
        // The cast works because mapBindings stores a binding object in an include slot, not a
        // View.
        this.mPullRecyclerview = (BasePullRecyclerviewBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so both bindings rebind on the next pass.
        mPullRecyclerview.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flag is clear.
        if (mPullRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared at this level, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field of this binding is watched, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and resets the local flag first. The child's own flags are then handled by its
            // executePendingBindings.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the included layout is never left
        // behind this one.
        mPullRecyclerview.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The root and attachToRoot arguments are passed through to DataBindingUtil unchanged.
        return DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so XML layout params on the root are not applied. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_message, null, false), bindingComponent);
    }
    public static FragmentMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a mismatched or null tag, which includes a root that has already been bound.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }
}
