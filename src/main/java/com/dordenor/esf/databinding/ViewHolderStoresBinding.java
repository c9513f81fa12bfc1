/*
 * Binds one StoresEntity to a row of two text views, store name and company name. setStores or a
 * whole-object notification from the stored entity sets bit 0x1 and requests a rebind.
 * executeBindings then copies and clears the bits under the instance lock and writes both strings.
 * The static inflate and bind overloads build the view from R.layout.view_holder_stores or wrap an
 * existing tree, each ending in the constructor, which schedules a full first pass.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.StoresEntity;

public class ViewHolderStoresBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvStoresCompany;
    public final android.widget.TextView tvStoresName;
    // variables
    private StoresEntity mStores;

    /**
     * 0x1 means the stores entity changed and 0x2 means a full refresh; -1 keeps every bit set
     * until invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderStoresBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three views by index: 0 is the root LinearLayout, 1 the store name and 2 the company
        // name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStoresCompany = (android.widget.TextView) bindings[2];
        this.tvStoresCompany.setTag(null);
        this.tvStoresName = (android.widget.TextView) bindings[1];
        this.tvStoresName.setTag(null);
        // Attaches this binding to the root view so it can be fetched again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Accepts only BR.stores; any other id returns false and leaves the binding unchanged.
            case BR.stores:
                setStores((StoresEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setStores(StoresEntity Stores) {
        // Registers the new entity in observer slot 0 before storing it; with a null entity the
        // next pass writes null into both views.
        updateRegistration(0, Stores);
        this.mStores = Stores;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public StoresEntity getStores() {
        return mStores;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStores((StoresEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStores(StoresEntity Stores, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts; a single-field id returns false and does not mark the row
            // dirty.
            case BR._all:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setStores call made during the pass set 0x1 again and get
        // its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storesStoreName = null;
        java.lang.String storesCompanyName = null;
        com.dordenor.esf.entities.StoresEntity stores = mStores;

        // For example, a setStores call leaves 0x1 and a fresh binding leaves 0x2; either ANDed
        // with 0x3 is nonzero, so both text views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // Keeps the current entity registered in slot 0 on each pass.
                updateRegistration(0, stores);

                if (stores != null) {
                    // read stores.storeName
                    storesStoreName = stores.getStoreName();
                    // read stores.companyName
                    storesCompanyName = stores.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Company name goes to tvStoresCompany and store name to tvStoresName; the getters are
            // read only when the entity is non-null.
            this.tvStoresCompany.setText(storesCompanyName);
            this.tvStoresName.setText(storesStoreName);
        }
    }

    public static ViewHolderStoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderStoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_stores, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderStoresBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderStoresBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_holder_stores, null, false), bindingComponent);
    }

    public static ViewHolderStoresBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderStoresBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: a view inflated from another layout has a different
        // root tag and raises RuntimeException.
        if (!"layout/view_holder_stores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderStoresBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): stores
        flag 1 (0x2L): null
    flag mapping end*/
}
