/*
 * Binds the consumer info layout: a ScrollView root at slot 0, fourteen ConsumerItemView rows and
 * a remark TextView. A static table gives the fifteen IDs slots 1 to 15. The constructor has
 * mapBindings fill a sixteen-slot array and casts each slot into a field, so the slot numbers in
 * the table and in the constructor must agree. The inflate overloads produce an instance, and bind
 * checks the root's tag before constructing one. The dirty flags are shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock.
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

public class FragmentConsumerInfoBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each ID to a slot. For example, R.id.tv_remark maps to 15 and is read back as
     * bindings[15] into tvRemark. Adding a view means giving it a free slot here, raising the
     * count passed to mapBindings, and adding a cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.eivName, 1);
        sViewsWithIds.put(R.id.eivTel, 2);
        sViewsWithIds.put(R.id.eivType, 3);
        sViewsWithIds.put(R.id.eivGrade, 4);
        sViewsWithIds.put(R.id.eivExpires, 5);
        sViewsWithIds.put(R.id.eivDate, 6);
        sViewsWithIds.put(R.id.eivPayment, 7);
        sViewsWithIds.put(R.id.eivCategory, 8);
        sViewsWithIds.put(R.id.eivFloor, 9);
        sViewsWithIds.put(R.id.eivAspect, 10);
        sViewsWithIds.put(R.id.eivDecorate, 11);
        sViewsWithIds.put(R.id.eivHouseType, 12);
        sViewsWithIds.put(R.id.eivFitment, 13);
        sViewsWithIds.put(R.id.eivAppliance, 14);
        sViewsWithIds.put(R.id.tv_remark, 15);
    }
    // views
    public final com.dordenor.esf.widgets.ConsumerItemView eivAppliance;
    public final com.dordenor.esf.widgets.ConsumerItemView eivAspect;
    public final com.dordenor.esf.widgets.ConsumerItemView eivCategory;
    public final com.dordenor.esf.widgets.ConsumerItemView eivDate;
    public final com.dordenor.esf.widgets.ConsumerItemView eivDecorate;
    public final com.dordenor.esf.widgets.ConsumerItemView eivExpires;
    public final com.dordenor.esf.widgets.ConsumerItemView eivFitment;
    public final com.dordenor.esf.widgets.ConsumerItemView eivFloor;
    public final com.dordenor.esf.widgets.ConsumerItemView eivGrade;
    public final com.dordenor.esf.widgets.ConsumerItemView eivHouseType;
    public final com.dordenor.esf.widgets.ConsumerItemView eivName;
    public final com.dordenor.esf.widgets.ConsumerItemView eivPayment;
    public final com.dordenor.esf.widgets.ConsumerItemView eivTel;
    public final com.dordenor.esf.widgets.ConsumerItemView eivType;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView tvRemark;

    public FragmentConsumerInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at 0 plus the fifteen mapped IDs. An ID that is missing from the
        // inflated tree leaves its slot null, so the matching field is null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.eivAppliance = (com.dordenor.esf.widgets.ConsumerItemView) bindings[14];
        this.eivAspect = (com.dordenor.esf.widgets.ConsumerItemView) bindings[10];
        this.eivCategory = (com.dordenor.esf.widgets.ConsumerItemView) bindings[8];
        this.eivDate = (com.dordenor.esf.widgets.ConsumerItemView) bindings[6];
        this.eivDecorate = (com.dordenor.esf.widgets.ConsumerItemView) bindings[11];
        this.eivExpires = (com.dordenor.esf.widgets.ConsumerItemView) bindings[5];
        this.eivFitment = (com.dordenor.esf.widgets.ConsumerItemView) bindings[13];
        this.eivFloor = (com.dordenor.esf.widgets.ConsumerItemView) bindings[9];
        this.eivGrade = (com.dordenor.esf.widgets.ConsumerItemView) bindings[4];
        this.eivHouseType = (com.dordenor.esf.widgets.ConsumerItemView) bindings[12];
        this.eivName = (com.dordenor.esf.widgets.ConsumerItemView) bindings[1];
        this.eivPayment = (com.dordenor.esf.widgets.ConsumerItemView) bindings[7];
        this.eivTel = (com.dordenor.esf.widgets.ConsumerItemView) bindings[2];
        this.eivType = (com.dordenor.esf.widgets.ConsumerItemView) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag after bind has checked it, so the view's tag is free for
        // other use.
        this.mboundView0.setTag(null);
        // Slot 15 is cast to a plain TextView, unlike the ConsumerItemView rows in slots 1 to 14.
        this.tvRemark = (android.widget.TextView) bindings[15];
        setRootTag(root);
        // Runs after every field is assigned, so a rebind can never see an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means pending. After invalidateAll the value is 1, and it
            // stays so until executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable ID is refused, so callers cannot push data into this binding.
        boolean variableSet = false;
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
        // Reads and clears the flags in one locked step, so an invalidateAll that races with this
        // pass is not lost. No view is written afterward, so a pass only ends the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentConsumerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentConsumerInfoBinding>inflate(inflater, R.layout.fragment_consumer_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentConsumerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and builds the binding through bind, so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_consumer_info, null, false), bindingComponent);
    }
    public static FragmentConsumerInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentConsumerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root without this layout's tag, before any slot is cast.
        if (!"layout/fragment_consumer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConsumerInfoBinding(bindingComponent, view);
    }
    /* flag bitset */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
