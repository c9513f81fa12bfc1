/*
 * Gives typed access to the views of the fragment_house_prospect layout: an EmptyStatusView, a
 * ScrollView, three NoScrollGridViews and a reset button under a FrameLayout root. Callers obtain
 * it through inflate or bind. bind accepts only a view tagged as this layout's root, and the
 * constructor then fills the fields from the mapped array. There are no variables or expressions,
 * so executeBindings only clears mDirtyFlags.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.EmptyStatusView;

import me.maxmal.widgetlibrary.widgets.NoScrollGridView;

public class FragmentHouseProspectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 6 to the six id-bearing views. The constructor's casts read the same slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EmptyStatusView emptyStatusView;
    private final FrameLayout mboundView0;
    public final NoScrollGridView noScrollGridView0;
    public final NoScrollGridView noScrollGridView1;
    public final NoScrollGridView noScrollGridView2;
    public final Button resetButton;
    public final ScrollView scrollView;
    /**
     * Every bit is set until construction, when invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.emptyStatusView, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.noScrollGridView0, 3);
        sViewsWithIds.put(R.id.noScrollGridView1, 4);
        sViewsWithIds.put(R.id.noScrollGridView2, 5);
        sViewsWithIds.put(R.id.resetButton, 6);
    }

    public FragmentHouseProspectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the FrameLayout root at 0 plus the six mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.emptyStatusView = (EmptyStatusView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag has served its purpose once mapping is done, so it is removed.
        this.mboundView0.setTag(null);
        this.noScrollGridView0 = (NoScrollGridView) bindings[3];
        this.noScrollGridView1 = (NoScrollGridView) bindings[4];
        this.noScrollGridView2 = (NoScrollGridView) bindings[5];
        this.resetButton = (Button) bindings[6];
        this.scrollView = (ScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag and requesting a rebind makes hasPendingBindings report
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No bindable variables exist for this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, since the constructor registers zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // This pass writes to no view; it only resets the pending flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHouseProspectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated with the given parent, and DataBindingUtil creates the binding
        // for it.
        return DataBindingUtil.<FragmentHouseProspectBinding>inflate(inflater, com.dordenor.esf.R.layout.fragment_house_prospect, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseProspectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, and bind checks its root tag before
        // building the binding.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.fragment_house_prospect, null, false), bindingComponent);
    }
    public static FragmentHouseProspectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's tagged root, including one with a null tag,
        // by throwing a RuntimeException.
        if (!"layout/fragment_house_prospect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseProspectBinding(bindingComponent, view);
    }
}
