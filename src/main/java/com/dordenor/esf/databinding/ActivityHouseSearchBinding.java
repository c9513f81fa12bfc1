/*
 * Holds typed references to the house search layout: an edit text, an image button, a
 * PtrRecyclerView, and an included toolbar with its own nested binding. Every static inflate and
 * bind path ends in the constructor, which maps the tree into five slots and marks the binding
 * dirty. With no variables to bind, each pass only resets the flags and flushes the toolbar
 * binding, so callers wire behaviour to the exposed views themselves.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.pullrecyclerview.PtrRecyclerView;

public class ActivityHouseSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatEditText editText;
    public final AppCompatImageButton imageButton;
    public final PtrRecyclerView pullToRefreshRecyclerView;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Five slots: 0 is the root, which includes the toolbar layout whose binding goes to slot
        // 1, and 2 to 4 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        sIncludes.setIncludes(0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 2);
        sViewsWithIds.put(R.id.imageButton, 3);
        sViewsWithIds.put(R.id.pullToRefreshRecyclerView, 4);
    }
    public ActivityHouseSearchBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are declared, which is why onFieldChange always reports no change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;


        // One pass over the tree fills the array; slot indexes here must agree with the includes
        // and id map, or the casts below fail.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.editText = ((AppCompatEditText)bindings[2]);
        this.imageButton = ((AppCompatImageButton)bindings[3]);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        // The root's finder tag is cleared after mapping, so the plain tag is free; the binding
        // itself is attached by setRootTag.
        this.mboundView0.setTag(null);
        this.pullToRefreshRecyclerView = ((PtrRecyclerView)bindings[4]);
        this.toolbarLayout = ((IncludeWidgetToolbarBinding)bindings[1]);

        setRootTag(root);

        // Ensures a first executeBindings pass, which also flushes the toolbar binding.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 1L;
        }
        // The toolbar binding is invalidated too, because its flags are separate from this
        // binding's.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar pass keeps this binding reporting pending work.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushing the nested binding here keeps the toolbar in step with each pass of this one.
        this.toolbarLayout.executePendingBindings();
    }
    public static ActivityHouseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHouseSearchBinding>inflate(inflater, R.layout.activity_house_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityHouseSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached with a null parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_house_search, null, false), bindingComponent);
    }
    public static ActivityHouseSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, a null tag included, by
        // throwing a RuntimeException.
        if (!"layout/activity_house_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseSearchBinding(bindingComponent, view);
    }
}
