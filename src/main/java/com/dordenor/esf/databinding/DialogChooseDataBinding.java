/*
 * Gives typed access to the views of the dialog_choose_data layout: five ScrollerNumberPicker
 * wheels for year, month, day, hour and minute, plus cancel and confirm AppCompatButtons. The
 * static id table assigns each view a slot, mapBindings gathers them with the root into an
 * eight-element array, and the constructor casts each slot to its field. There are no includes or
 * variables, so the dirty-flag methods only record and clear a single pending rebind. bind accepts
 * only a root carrying this layout's tag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class DialogChooseDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so only the id table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id, and the constructor reads the same
        // slot. For example, choose_year maps to 3 and becomes chooseYear from bindings[3].
        sViewsWithIds.put(R.id.choose_time_cancel, 1);
        sViewsWithIds.put(R.id.choose_time_confirm, 2);
        sViewsWithIds.put(R.id.choose_year, 3);
        sViewsWithIds.put(R.id.choose_month, 4);
        sViewsWithIds.put(R.id.choose_day, 5);
        sViewsWithIds.put(R.id.choose_hour, 6);
        sViewsWithIds.put(R.id.choose_min, 7);
    }
    // views
    public final com.dordenor.esf.widgets.ScrollerNumberPicker chooseDay;
    public final com.dordenor.esf.widgets.ScrollerNumberPicker chooseHour;
    public final com.dordenor.esf.widgets.ScrollerNumberPicker chooseMin;
    public final com.dordenor.esf.widgets.ScrollerNumberPicker chooseMonth;
    public final android.support.v7.widget.AppCompatButton chooseTimeCancel;
    public final android.support.v7.widget.AppCompatButton chooseTimeConfirm;
    public final com.dordenor.esf.widgets.ScrollerNumberPicker chooseYear;
    private final android.widget.LinearLayout mboundView0;

    public DialogChooseDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: the root at 0 and the seven id'd views at 1 to 7. A cast throws
        // if the layout declares a different class for any of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chooseDay = (com.dordenor.esf.widgets.ScrollerNumberPicker) bindings[5];
        this.chooseHour = (com.dordenor.esf.widgets.ScrollerNumberPicker) bindings[6];
        this.chooseMin = (com.dordenor.esf.widgets.ScrollerNumberPicker) bindings[7];
        this.chooseMonth = (com.dordenor.esf.widgets.ScrollerNumberPicker) bindings[4];
        this.chooseTimeCancel = (android.support.v7.widget.AppCompatButton) bindings[1];
        this.chooseTimeConfirm = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.chooseYear = (com.dordenor.esf.widgets.ScrollerNumberPicker) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, then setRootTag associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a rebind is scheduled once after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included bindings, a non-zero flag is the sole reason to report pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        // The flag is read and reset under the same lock as invalidateAll, so a concurrent
        // invalidation is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static DialogChooseDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChooseDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dialog_choose_data, attaching it to root only if attachToRoot
        // is true.
        return DataBindingUtil.<DialogChooseDataBinding>inflate(inflater, com.dordenor.esf.R.layout.dialog_choose_data, root, attachToRoot, bindingComponent);
    }
    public static DialogChooseDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChooseDataBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The dialog layout is inflated with no parent and validated through bind.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.dialog_choose_data, null, false), bindingComponent);
    }
    public static DialogChooseDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogChooseDataBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker, or is null, throws before any binding is
        // built.
        if (!"layout/dialog_choose_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseDataBinding(bindingComponent, view);
    }
}
