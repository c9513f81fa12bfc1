/*
 * Binds one HouseRecordEntity to a row of four text views: date, follow user, look info and follow
 * type name. A setter or a field notification sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the instance lock, reads the record's
 * getters and writes each string into its TextView. The static inflate and bind methods build the
 * tree from R.layout.view_holder_house_record or wrap an existing one, and all of them end in the
 * constructor, which schedules a full first pass.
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
import com.dordenor.esf.entities.HouseRecordEntity;

public class ViewHolderHouseRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView dateTime;
    public final android.widget.TextView houseName;
    public final android.widget.TextView lookInfo;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView type;
    // variables
    private HouseRecordEntity mHouseRecord;

    /**
     * Bit 0x1 means the record changed and 0x2 means a full refresh; the initial -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderHouseRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, slot 0, which setHouseRecord and executeBindings use
        // to listen to the current record.
        super(bindingComponent, root, 1);
        // Returns the layout's five views by index: 0 is the root, 1 house name, 2 type, 3 date
        // time and 4 look info.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dateTime = (android.widget.TextView) bindings[3];
        this.dateTime.setTag(null);
        this.houseName = (android.widget.TextView) bindings[1];
        this.houseName.setTag(null);
        this.lookInfo = (android.widget.TextView) bindings[4];
        this.lookInfo.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.type = (android.widget.TextView) bindings[2];
        this.type.setTag(null);
        setRootTag(root);
        // Forces a first pass even when no record is ever set; that pass writes null into all four
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, which does no harm because 0x2 alone
            // already passes the 0x3 mask in executeBindings.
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
            case BR.houseRecord:
                setHouseRecord((HouseRecordEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHouseRecord(HouseRecordEntity HouseRecord) {
        // Moves the slot 0 listener from the previous record to this one, so notifications from
        // the old record no longer mark this binding dirty.
        updateRegistration(0, HouseRecord);
        this.mHouseRecord = HouseRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HouseRecordEntity getHouseRecord() {
        return mHouseRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHouseRecord((HouseRecordEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHouseRecord(HouseRecordEntity HouseRecord, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the row dirty; any other field id returns
            // false, so a change to a single property does not by itself refresh the row.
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
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // written sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String houseRecordFollowUser = null;
        java.lang.String houseRecordLookInfo = null;
        com.dordenor.esf.entities.HouseRecordEntity houseRecord = mHouseRecord;
        java.lang.String houseRecordFollowTypeName = null;
        java.lang.String houseRecordDateString = null;

        // Either bit refreshes everything: after invalidateAll the flags are 0x2, and 0x2 & 0x3 =
        // 2, so the views are written even with no record.
        if ((dirtyFlags & 0x3L) != 0) {

                updateRegistration(0, houseRecord);

                if (houseRecord != null) {
                    // read houseRecord.followUser
                    houseRecordFollowUser = houseRecord.getFollowUser();
                    // read houseRecord.lookInfo
                    houseRecordLookInfo = houseRecord.getLookInfo();
                    // read houseRecord.followTypeName
                    houseRecordFollowTypeName = houseRecord.getFollowTypeName();
                    // read houseRecord.dateString
                    houseRecordDateString = houseRecord.getDateString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.dateTime.setText(houseRecordDateString);
            // The follow user string goes into houseName.
            this.houseName.setText(houseRecordFollowUser);
            this.lookInfo.setText(houseRecordLookInfo);
            this.type.setText(houseRecordFollowTypeName);
        }
    }

    public static ViewHolderHouseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_house_record, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderHouseRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_holder_house_record, null, false), bindingComponent);
    }

    public static ViewHolderHouseRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout carries a different root tag and is rejected before the
        // constructor casts its children.
        if (!"layout/view_holder_house_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderHouseRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): houseRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
