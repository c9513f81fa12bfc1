/*
 * Binds the share dialog layout to typed fields. A static table gives each of six text-view IDs a
 * slot, mapBindings fills a seven-slot array with the root at slot 0, and the constructor casts
 * each slot into a public field. Instances come from the inflate overloads, or from bind, which
 * first checks the root's layout tag. invalidateAll, hasPendingBindings and executeBindings share
 * the dirty flags under the instance lock. Because setVariable and onFieldChange accept nothing, a
 * rebind only clears those flags.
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

public class DialogUmengShareBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. These numbers must
     * match the indexes the constructor reads: R.id.qzone goes to 4, and bindings[4] becomes
     * qzone.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wxFriend, 1);
        sViewsWithIds.put(R.id.wxTimeline, 2);
        sViewsWithIds.put(R.id.qqFriend, 3);
        sViewsWithIds.put(R.id.qzone, 4);
        sViewsWithIds.put(R.id.qsms, 5);
        sViewsWithIds.put(R.id.qsina, 6);
    }
    // views
    public final android.widget.LinearLayout parent;
    public final android.support.v7.widget.AppCompatTextView qqFriend;
    public final android.support.v7.widget.AppCompatTextView qsina;
    public final android.support.v7.widget.AppCompatTextView qsms;
    public final android.support.v7.widget.AppCompatTextView qzone;
    public final android.support.v7.widget.AppCompatTextView wxFriend;
    public final android.support.v7.widget.AppCompatTextView wxTimeline;

    public DialogUmengShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are needed: slot 0 for the root plus one for each of the six IDs. If a
        // view's class differs from the cast below, the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.parent = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root's tag is free again once binding is
        // done.
        this.parent.setTag(null);
        this.qqFriend = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.qsina = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.qsms = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.qzone = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.wxFriend = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.wxTimeline = (android.support.v7.widget.AppCompatTextView) bindings[2];
        // Stores this binding on the root view, so the library can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit replaces the initial all-ones value. Any nonzero value counts
                // as pending until executeBindings resets it.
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
        boolean variableSet = false;
            // Returns false for every variable ID, because this binding declares no variables to
            // accept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static DialogUmengShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUmengShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogUmengShareBinding>inflate(inflater, R.layout.dialog_umeng_share, root, attachToRoot, bindingComponent);
    }
    public static DialogUmengShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUmengShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attach set to false, the tree is inflated detached, and the XML
        // layout parameters of its root are not applied.
        return bind(inflater.inflate(R.layout.dialog_umeng_share, null, false), bindingComponent);
    }
    public static DialogUmengShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogUmengShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that carries this layout's tag is accepted. Any other view throws here,
        // before any cast is tried.
        if (!"layout/dialog_umeng_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUmengShareBinding(bindingComponent, view);
    }
    /* flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
