/*
 * Binds one row of a list of SecretaryEntity items, showing a title and a date formatted with the
 * "yyyy-MM-dd" pattern. setItemSecretay stores the entity, registers it for change notifications,
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the dirty bits
 * under the binding's lock, reads the title and date, and writes them into the two text views. The
 * static inflate and bind methods create the binding after checking the root view's layout tag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.SecretaryEntity;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;

/**
 * Bit 0x1 of mDirtyFlags marks a changed item and bit 0x2 a full invalidation; either one makes
 * executeBindings rewrite both text views.
 */
public class ItemSecretaryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view here is found by id; all three slots come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout itemLayout;
    private final AppCompatTextView titleView;
    private final AppCompatTextView dateView;
    // variables
    private SecretaryEntity mItemSecretay;

    public ItemSecretaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects 3 slots from the root: the layout at 0, the title at 1 and the date at 2,
        // matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.dateView = (AppCompatTextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass fills both text views, even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item change merges into the full refresh.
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
            case BR.itemSecretay:
                setItemSecretay((com.dordenor.esf.entities.SecretaryEntity) variable);
                variableSet = true;
                break;
            default:
                // Ids other than itemSecretay return false, signalling the variable is not part of
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemSecretay(SecretaryEntity itemSecretay) {
        // Switches change registration to the new entity under local field id 0, which
        // onFieldChange routes to onChangeItemSecretay.
        updateRegistration(0, itemSecretay);
        this.mItemSecretay = itemSecretay;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public SecretaryEntity getItemSecretay() {
        return mItemSecretay;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemSecretay((SecretaryEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSecretay(SecretaryEntity ItemSecretay, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications dirty the row; any other field id returns false and
            // causes no rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so updates arriving mid-pass set new bits and
            // are handled by a later pass.
            mDirtyFlags = 0;
        }

        java.lang.String itemSecretayDate = null;
        com.dordenor.esf.entities.SecretaryEntity itemSecretay = mItemSecretay;
        java.lang.String itemSecretayTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, itemSecretay);
            // With a null entity, both title and date stay null and are passed on as null.
            if (itemSecretay != null) {
                itemSecretayTitle = itemSecretay.getTitle();
                itemSecretayDate = itemSecretay.getDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes through EsfUtil.textReplaceNull rather than setText, so that utility
            // decides what a null title displays.
            EsfUtil.textReplaceNull(this.titleView, itemSecretayTitle);
            DateUtil.strToTime(this.dateView, itemSecretayDate, "yyyy-MM-dd");
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemSecretaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSecretaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_secretary into the given parent and returns the binding
        // for its root.
        return DataBindingUtil.<ItemSecretaryBinding>inflate(inflater, R.layout.item_secretary, root, attachToRoot, bindingComponent);
    }

    public static ItemSecretaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSecretaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_secretary, null, false), bindingComponent);
    }

    public static ItemSecretaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSecretaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_secretary layout tag; otherwise a RuntimeException reports
        // the tag it found.
        if (!"layout/item_secretary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSecretaryBinding(bindingComponent, view);
    }
}
