/*
 * Binds the main screen's root LinearLayout, a FrameLayout container, a RadioGroup and four
 * RadioButtons to public fields. mapBindings walks the inflated tree and puts each view whose id
 * appears in sViewsWithIds into that slot of a seven-slot array, and the constructor casts each
 * slot. Nothing is bound by expression, so invalidateAll, hasPendingBindings and executeBindings
 * only manage one dirty bit. The inflate overloads create the binding either through
 * DataBindingUtil or through bind, which checks the root tag first.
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

public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow the ids below; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.tabHome, 3);
        sViewsWithIds.put(R.id.tabMessage, 4);
        sViewsWithIds.put(R.id.tabTask, 5);
        sViewsWithIds.put(R.id.tabMine, 6);
    }
    private long mDirtyFlags = -1L;
    public final android.widget.FrameLayout container;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton tabHome;
    public final android.widget.RadioButton tabMessage;
    public final android.widget.RadioButton tabMine;
    public final android.widget.RadioButton tabTask;
    public final android.widget.RadioGroup tabs;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count is 7: the root plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag means that calling bind again on this root throws, since its tag
        // is now null.
        this.mboundView0.setTag(null);
        // tabMine takes slot 6 and tabTask slot 5, so the slot mapping, not the field order,
        // decides which view each field holds.
        this.tabHome = (android.widget.RadioButton) bindings[3];
        this.tabMessage = (android.widget.RadioButton) bindings[4];
        this.tabMine = (android.widget.RadioButton) bindings[6];
        this.tabTask = (android.widget.RadioButton) bindings[5];
        this.tabs = (android.widget.RadioGroup) bindings[2];
        // Stores this binding on the root so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit this binding uses.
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
        // No layout variables exist here, so any id is refused.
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
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the root is added to the given parent; in either case the
        // binding for the root is returned.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant returns false for a null tag, so untagged views also
        // throw.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
