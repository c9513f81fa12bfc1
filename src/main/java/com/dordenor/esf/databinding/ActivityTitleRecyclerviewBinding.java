/*
 * Binds the activity_title_recyclerview layout, a root LinearLayout that holds two included
 * layouts: a toolbar and a pull-to-refresh recycler view. The class exposes each include as its
 * own binding object and declares no variables. Its job is to keep the two child bindings in step
 * with its own lifecycle. invalidateAll, hasPendingBindings and executeBindings each visit the
 * toolbar first and then the recycler binding. The static inflate and bind methods create
 * instances after checking the root tag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.R;

public class ActivityTitleRecyclerviewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final BasePullRecyclerviewBinding bPullRecyclerview;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final IncludeWidgetToolbarBinding toolbarLay;

    static {
        // Three slots: the root at 0, the toolbar at 1 and the recycler layout at 2. The parallel
        // arrays pair each include name with its slot and layout resource.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar", "base_pull_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.include_widget_toolbar, R.layout.base_pull_recyclerview});
        // No view is located by id alone, so the id table is null.
        sViewsWithIds = null;
    }

    public ActivityTitleRecyclerviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // mapBindings fills slots 1 and 2 with the child binding objects for the two includes
        // rather than with plain views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.bPullRecyclerview = (BasePullRecyclerviewBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed once mapping is done. Clearing it precedes
        // setRootTag, which attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbarLay = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Both children must be invalidated here; skipping either would leave its bindings stale
        // after this binding's own rebind.
        this.toolbarLay.invalidateAll();
        this.bPullRecyclerview.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check short-circuits: if this binding is dirty, the children are not queried.
            // Otherwise, if either child is dirty, the result is true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLay.hasPendingBindings()) {
            return true;
        }
        if (this.bPullRecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (the super call passes 0), so every change notification is
        // declined.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The children are executed in the same order they are invalidated: toolbar, then
        // recycler.
        this.toolbarLay.executePendingBindings();
        this.bPullRecyclerview.executePendingBindings();
    }

    public static ActivityTitleRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleRecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate handles the parent and attach flag and returns the typed binding
        // for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_title_recyclerview, root, attachToRoot, bindingComponent);
    }

    public static ActivityTitleRecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleRecyclerviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then validated and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.activity_title_recyclerview, null, false), bindingComponent);
    }

    public static ActivityTitleRecyclerviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTitleRecyclerviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The _0 tag marks this layout's root view. Passing any inner view or a view from another
        // layout throws a RuntimeException that names the tag found.
        if ("layout/activity_title_recyclerview_0".equals(view.getTag())) {
            return new ActivityTitleRecyclerviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
