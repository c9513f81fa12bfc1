/*
 * Gives typed access to the views of the view_holder_contacts layout: four TextViews under a
 * LinearLayout root, one of them held in btnAdd. The constructor maps all views in one pass,
 * removes the root's layout tag, stores the binding on the root and schedules a first rebind.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the object's
 * lock. Since there are no variables, executing the bindings only clears it.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ViewHolderContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because nothing is included from another binding layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_index takes slot 1, tv_name slot 2, tv_tel slot 3 and btn_add slot 4. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.tv_index, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_tel, 3);
        sViewsWithIds.put(R.id.btn_add, 4);
    }
    // views
    public final android.widget.TextView btnAdd;
    /**
     * The root layout, kept private because only its tag is touched.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvIndex;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTel;

    public ViewHolderContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 5 is the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The cast to TextView requires the btn_add view to be a TextView or one of its
        // subclasses. Otherwise construction fails with ClassCastException.
        this.btnAdd = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, so this view cannot be passed to bind again.
        this.mboundView0.setTag(null);
        this.tvIndex = (android.widget.TextView) bindings[1];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvTel = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Leaves flag 1 set, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set. It stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Leaves the decision on when to run executeBindings to the base class, and calls it after
        // the lock is released.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flag under the lock shared with invalidateAll. No view is
            // changed afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewHolderContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the contacts layout and returns this binding, attaching the
        // view only when asked to.
        return DataBindingUtil.<ViewHolderContactsBinding>inflate(inflater, R.layout.view_holder_contacts, root, attachToRoot, bindingComponent);
    }
    public static ViewHolderContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderContactsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are not applied. The view is then
        // validated by bind.
        return bind(inflater.inflate(R.layout.view_holder_contacts, null, false), bindingComponent);
    }
    public static ViewHolderContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderContactsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with the tag shown in the message.
        if (!"layout/view_holder_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderContactsBinding(bindingComponent, view);
    }
}
