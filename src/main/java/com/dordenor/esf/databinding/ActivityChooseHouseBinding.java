/*
 * Links the house-picker screen to its search field and to two included layouts, a toolbar and a
 * pull-to-refresh list, each with its own binding object. It binds no data itself, and its dirty
 * bit only marks a due pass. Invalidation, pending checks and each pass fan out to both child
 * bindings in the same order: toolbar, then list. Instances come from the static inflate and bind
 * methods, which check the root's layout tag.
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

public class ActivityChooseHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, toolbar 1, list 2, search field 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The name, slot and layout arrays match by position, so reordering one requires
        // reordering all three.
        sIncludes.setIncludes(0,
            new String[] {"include_widget_toolbar", "base_pull_recyclerview"},
            new int[] {1, 2},
            new int[] {R.layout.include_widget_toolbar, R.layout.base_pull_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_search, 3);
    }
    /**
     * All bits set at start, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final com.dordenor.esf.databinding.BasePullRecyclerviewBinding cPullRecyclerview;
    public final android.widget.EditText houseSearch;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbarLayout;

    public ActivityChooseHouseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cPullRecyclerview = (com.dordenor.esf.databinding.BasePullRecyclerviewBinding) bindings[2];
        this.houseSearch = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both children are invalidated, since one left out would keep its views unbound after a
        // full refresh.
        toolbarLayout.invalidateAll();
        cPullRecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true as soon as any of the three has work, checking this binding's flags before
        // the children.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (cPullRecyclerview.hasPendingBindings()) {
            return true;
        }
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
            mDirtyFlags = 0;
        }
        // Only the children have bindings to run, so the pass flushes them and changes no view of
        // its own.
        toolbarLayout.executePendingBindings();
        cPullRecyclerview.executePendingBindings();
    }

    public static ActivityChooseHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChooseHouseBinding>inflate(inflater, R.layout.activity_choose_house, root, attachToRoot, bindingComponent);
    }

    public static ActivityChooseHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and relies on bind to confirm that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.activity_choose_house, null, false), bindingComponent);
    }

    public static ActivityChooseHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChooseHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on any view whose tag is missing or belongs to another layout.
        if (!"layout/activity_choose_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseHouseBinding(bindingComponent, view);
    }
}
