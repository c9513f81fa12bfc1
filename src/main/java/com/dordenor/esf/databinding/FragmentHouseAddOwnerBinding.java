/*
 * Exposes the views of the fragment_house_add_owner layout (owner fields, a cellphone button,
 * selector items, a remark field and a button) as public fields, with no bound data. The static
 * factories inflate or take a view, and bind rejects any view without this layout's root tag. The
 * constructor then fills the fields from one mapped array. Dirty tracking uses a single bit that
 * is set at construction and cleared on the first executeBindings, and no view content is ever
 * written.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.customeditview.EditSingleItemView;

public class FragmentHouseAddOwnerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are array slots 1 to 9. The casts in the constructor depend on
     * these numbers staying in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditSingleItemView applianceView;
    public final Button button;
    public final EditSingleItemView decorationView;
    public final EditSingleItemView furnitureView;
    private final NestedScrollView mboundView0;
    public final AppCompatImageButton ownerCellphoneButton;
    public final AppCompatEditText ownerCellphoneView;
    public final AppCompatEditText ownerView;
    public final AppCompatEditText remarkView;
    public final EditSingleItemView sourceView;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ownerView, 1);
        sViewsWithIds.put(R.id.ownerCellphoneView, 2);
        sViewsWithIds.put(R.id.ownerCellphoneButton, 3);
        sViewsWithIds.put(R.id.sourceView, 4);
        sViewsWithIds.put(R.id.furnitureView, 5);
        sViewsWithIds.put(R.id.applianceView, 6);
        sViewsWithIds.put(R.id.decorationView, 7);
        sViewsWithIds.put(R.id.remarkView, 8);
        sViewsWithIds.put(R.id.button, 9);
    }

    public FragmentHouseAddOwnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots hold the NestedScrollView root at 0 and the nine id-bearing views at 1 to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.applianceView = (EditSingleItemView) bindings[6];
        this.button = (Button) bindings[9];
        this.decorationView = (EditSingleItemView) bindings[7];
        this.furnitureView = (EditSingleItemView) bindings[5];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root's layout tag was only needed to locate it during mapping, so it is cleared
        // here.
        this.mboundView0.setTag(null);
        this.ownerCellphoneButton = (AppCompatImageButton) bindings[3];
        this.ownerCellphoneView = (AppCompatEditText) bindings[2];
        this.ownerView = (AppCompatEditText) bindings[1];
        this.remarkView = (AppCompatEditText) bindings[8];
        this.sourceView = (EditSingleItemView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass follows
        // construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial 1 set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are accepted, because this layout has nothing to bind.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the super call passes 0 local fields), so there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied flags are not used for any view. Clearing them is the whole effect of this
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHouseAddOwnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseAddOwnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHouseAddOwnerBinding>inflate(inflater, com.dordenor.esf.R.layout.fragment_house_add_owner, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseAddOwnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false means the view is returned unattached, and bind still
     * validates its tag.
     */
    public static FragmentHouseAddOwnerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.fragment_house_add_owner, null, false), bindingComponent);
    }
    public static FragmentHouseAddOwnerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseAddOwnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, passing the root of a different layout throws, with that layout's tag in
        // the message.
        if (!"layout/fragment_house_add_owner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseAddOwnerBinding(bindingComponent, view);
    }
}
