/*
 * Holds typed references to the views of the house record add layout: a button, an
 * EditSingleItemView, an edit text, and an included toolbar whose own binding is nested here. The
 * static inflate and bind methods all end in the constructor, which maps the inflated tree into a
 * five-slot array and then marks everything dirty. The layout binds no variables, so a rebind only
 * clears the flags and forwards the pass to the toolbar binding.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.customeditview.EditSingleItemView;

public class ActivityHouseRecordAddBinding extends ViewDataBinding {
    /**
     * Slot 0, the root, holds one included toolbar layout whose binding lands in slot 1; the size
     * 5 must equal the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton button;
    public final EditSingleItemView editSingleItemView;
    public final AppCompatEditText editText;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        sIncludes.setIncludes(0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        // Views found by resource id rather than by layout tag, filling slots 2 to 4 after the
        // root and the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editSingleItemView, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    public ActivityHouseRecordAddBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so nothing is registered for change callbacks and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;


        // Walks the tree once and fills every slot; the casts below must match the view types the
        // layout declares at each slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.button = ((AppCompatButton)bindings[4]);
        this.editSingleItemView = ((EditSingleItemView)bindings[2]);
        this.editText = ((AppCompatEditText)bindings[3]);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        // Clears the marker tag that was used to find the root, leaving its plain tag free;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbarLayout = ((IncludeWidgetToolbarBinding)bindings[1]);

        setRootTag(root);

        // Starts with pending work, so the first frame runs executeBindings and the toolbar binds
        // as well.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 1L;
        }
        // The nested toolbar binding keeps its own dirty flags, so invalidating this binding alone
        // would not refresh it.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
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
        // The flags are read and zeroed under the lock first, so an invalidateAll arriving during
        // the pass sets fresh bits for the next one; the toolbar is then flushed straight away.
        this.toolbarLayout.executePendingBindings();
    }
    public static ActivityHouseRecordAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseRecordAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHouseRecordAddBinding>inflate(inflater, R.layout.activity_house_record_add, root, attachToRoot, bindingComponent);
    }
    public static ActivityHouseRecordAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseRecordAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_house_record_add, null, false), bindingComponent);
    }
    public static ActivityHouseRecordAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHouseRecordAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's marker tag is accepted; any other view, including one
        // whose tag is null, throws with the tag in the message.
        if (!"layout/activity_house_record_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseRecordAddBinding(bindingComponent, view);
    }
}
