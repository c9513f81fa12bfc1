/*
 * Gives typed access to the views of the select_pop layout: two LinearLayouts and two Buttons
 * under a RelativeLayout root. The constructor maps all five views in one mapBindings pass, clears
 * the root's layout tag, registers the binding on the root and schedules a first rebind. A single
 * dirty flag links invalidateAll, hasPendingBindings and executeBindings. Because the binding
 * takes no variables, a rebind does nothing beyond clearing that flag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class SelectPopBinding extends ViewDataBinding {
    /**
     * Null: no binding layout is included here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the put order: pop_layout is 1, btn_take_title is 2, select_pop_panent is 3
        // and btn_cancel is 4.
        sViewsWithIds.put(R.id.pop_layout, 1);
        sViewsWithIds.put(R.id.btn_take_title, 2);
        sViewsWithIds.put(R.id.select_pop_panent, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnTakeTitle;
    /**
     * The RelativeLayout root. It is private because it is used only to clear its tag.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout popLayout;
    public final android.widget.LinearLayout selectPopPanent;

    public SelectPopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 5 is the root plus four id-mapped views. The casts below rely on each slot
        // holding the expected widget class.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[4];
        this.btnTakeTitle = (android.widget.Button) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // After this the root carries no layout tag, so bind on this view would now throw.
        this.mboundView0.setTag(null);
        this.popLayout = (android.widget.LinearLayout) bindings[1];
        this.selectPopPanent = (android.widget.LinearLayout) bindings[3];
        // Links this binding to the root view, so DataBindingUtil can retrieve it later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only one used. It marks the whole layout for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so the value passed in is always ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock shared with invalidateAll, so a concurrent invalidation is
            // either consumed here or kept for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static SelectPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SelectPopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the select_pop resource, attaching the view only when
        // attachToRoot is true.
        return DataBindingUtil.<SelectPopBinding>inflate(inflater, R.layout.select_pop, root, attachToRoot, bindingComponent);
    }
    public static SelectPopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SelectPopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are not applied. The view is then checked
        // by bind.
        return bind(inflater.inflate(R.layout.select_pop, null, false), bindingComponent);
    }
    public static SelectPopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SelectPopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws. The message carries the tag that was found.
        if (!"layout/select_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectPopBinding(bindingComponent, view);
    }
}
