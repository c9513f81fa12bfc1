/*
 * Binds the consumer edit form's layout to typed fields: EditTexts, a SegmentControl, a set of
 * TableTextViews and an included toolbar. mapBindings returns 19 slots: slot 0 is the root, slot 1
 * the toolbar binding, and slots 2 to 18 the views found by id, which the constructor casts into
 * fields. No variables or observables are declared, so the dirty flag serves only to forward
 * invalidation and pending bindings to the toolbar.
 */
package com.dordenor.esf.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityEditConsumerBinding extends ViewDataBinding {

    /**
     * 19 slots; the root in slot 0 includes the toolbar layout, whose binding is placed in slot 1.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(19);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"include_widget_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_widget_toolbar});
        // Seventeen id entries fill slots 2 to 18 without gaps; each slot number must agree with
        // the cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etTel, 3);
        sViewsWithIds.put(R.id.segmentType, 4);
        sViewsWithIds.put(R.id.editGrade, 5);
        sViewsWithIds.put(R.id.editIntentDeadline, 6);
        sViewsWithIds.put(R.id.editEntrustDate, 7);
        sViewsWithIds.put(R.id.editPay, 8);
        sViewsWithIds.put(R.id.editBuildingType, 9);
        sViewsWithIds.put(R.id.editFloor, 10);
        sViewsWithIds.put(R.id.editOrientation, 11);
        sViewsWithIds.put(R.id.editDecoration, 12);
        sViewsWithIds.put(R.id.editBedroomNum, 13);
        sViewsWithIds.put(R.id.editRooms, 14);
        sViewsWithIds.put(R.id.edittoilets, 15);
        sViewsWithIds.put(R.id.editFurniture, 16);
        sViewsWithIds.put(R.id.editAppliance, 17);
        sViewsWithIds.put(R.id.et_remark, 18);
    }
    public final com.dordenor.esf.widgets.TableTextView editAppliance;
    public final com.dordenor.esf.widgets.TableTextView editBedroomNum;
    public final com.dordenor.esf.widgets.TableTextView editBuildingType;
    public final com.dordenor.esf.widgets.TableTextView editDecoration;
    public final com.dordenor.esf.widgets.TableTextView editEntrustDate;
    public final android.widget.EditText editFloor;
    public final com.dordenor.esf.widgets.TableTextView editFurniture;
    public final com.dordenor.esf.widgets.TableTextView editGrade;
    public final com.dordenor.esf.widgets.TableTextView editIntentDeadline;
    public final com.dordenor.esf.widgets.TableTextView editOrientation;
    public final com.dordenor.esf.widgets.TableTextView editPay;
    public final com.dordenor.esf.widgets.TableTextView editRooms;
    public final com.dordenor.esf.widgets.TableTextView edittoilets;
    public final android.widget.EditText etName;
    public final android.widget.EditText etRemark;
    public final android.widget.EditText etTel;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.widgets.SegmentControl segmentType;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    /**
     * Initially -1 so the binding reports pending work before any pass; invalidateAll replaces it
     * with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityEditConsumerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes zero observable slots, so no field change can ever reach onFieldChange with a
        // real slot.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills the 19 slots by the include and id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.editAppliance = (com.dordenor.esf.widgets.TableTextView) bindings[17];
        this.editBedroomNum = (com.dordenor.esf.widgets.TableTextView) bindings[13];
        this.editBuildingType = (com.dordenor.esf.widgets.TableTextView) bindings[9];
        this.editDecoration = (com.dordenor.esf.widgets.TableTextView) bindings[12];
        this.editEntrustDate = (com.dordenor.esf.widgets.TableTextView) bindings[7];
        // Cast to EditText, unlike the TableTextView slots around it; if the layout changes either
        // view's class, this cast must follow or construction fails with ClassCastException.
        this.editFloor = (android.widget.EditText) bindings[10];
        this.editFurniture = (com.dordenor.esf.widgets.TableTextView) bindings[16];
        this.editGrade = (com.dordenor.esf.widgets.TableTextView) bindings[5];
        this.editIntentDeadline = (com.dordenor.esf.widgets.TableTextView) bindings[6];
        this.editOrientation = (com.dordenor.esf.widgets.TableTextView) bindings[11];
        this.editPay = (com.dordenor.esf.widgets.TableTextView) bindings[8];
        this.editRooms = (com.dordenor.esf.widgets.TableTextView) bindings[14];
        this.edittoilets = (com.dordenor.esf.widgets.TableTextView) bindings[15];
        this.etName = (android.widget.EditText) bindings[2];
        this.etRemark = (android.widget.EditText) bindings[18];
        this.etTel = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag checked by bind before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.segmentType = (com.dordenor.esf.widgets.SegmentControl) bindings[4];
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        // Schedules the first pass right after construction, which in turn refreshes the toolbar
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, since 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // The included toolbar has its own flags and must be invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this binding pending even when its own flags are zero.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout defines no variables, so every variable id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock shared with invalidateAll and hasPendingBindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending work after this binding's flags are cleared.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityEditConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag for the
     * activity_edit_consumer layout.
     */
    public static ActivityEditConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEditConsumerBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_edit_consumer, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditConsumerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, then hands the root to bind for the tag check.
     */
    public static ActivityEditConsumerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_edit_consumer, null, false), bindingComponent);
    }

    public static ActivityEditConsumerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditConsumerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including an untagged one, throws a
        // RuntimeException showing the tag found.
        if (!"layout/activity_edit_consumer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditConsumerBinding(bindingComponent, view);
    }
}
