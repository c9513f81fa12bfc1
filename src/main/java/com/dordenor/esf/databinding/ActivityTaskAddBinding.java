/*
 * Wraps the activity_task_add layout: two table rows, a segment control, a note text view and the
 * included toolbar, all exposed as public fields. There are no bound variables, so the only work
 * in a binding pass is clearing the local dirty bit and delegating to the toolbar binding.
 * Instances come from the static inflate/bind entry points. Those validate the root tag, and then
 * the constructor pulls each view out of a six-slot array filled by mapBindings.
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

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.SegmentControl;
import com.dordenor.esf.widgets.TableTextView;

public class ActivityTaskAddBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TableTextView addTaskCust;
    public final TableTextView addTaskHouse;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final SegmentControl segmentGender;
    public final AppCompatTextView taskNoteHit;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    static {
        // There are six slots: the root at 0, the toolbar include at 1, and the four id-only views
        // at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{1}, new int[]{R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its array slot. The constructor casts slots 2 to 5 back to
        // these view types, so the ids and indices must stay aligned with the casts below.
        sViewsWithIds.put(R.id.add_task_cust, 2);
        sViewsWithIds.put(R.id.add_task_house, 3);
        sViewsWithIds.put(R.id.segment_gender, 4);
        sViewsWithIds.put(R.id.task_note_hit, 5);
    }

    public ActivityTaskAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Everything starts dirty. invalidateAll then resets the flags to bit 1, the only bit this
        // class ever sets.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addTaskCust = (TableTextView) bindings[2];
        this.addTaskHouse = (TableTextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is cleared; the id-only views keep their tags because mapBindings located
        // them by id.
        this.mboundView0.setTag(null);
        this.segmentGender = (SegmentControl) bindings[4];
        this.taskNoteHit = (AppCompatTextView) bindings[5];
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidation also cascades into the toolbar before the rebind is requested, so one
        // rebind pass refreshes both layouts.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, pending work can still exist in the included toolbar, which
        // is reported here.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that this layout accepts no variables.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the super call passes 0), so no field change can require
        // a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The nested toolbar pass runs even when this binding's own flags were already clear.
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityTaskAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into the given parent and builds the binding
        // for it. The no-parent overloads below go through bind instead.
        return DataBindingUtil.inflate(inflater, R.layout.activity_task_add, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means no layout params from a container are applied, and the view is not
        // attached.
        return bind(inflater.inflate(R.layout.activity_task_add, null, false), bindingComponent);
    }

    public static ActivityTaskAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag suffix _0 identifies the layout's root. A mismatch raises a RuntimeException
        // rather than returning null.
        if ("layout/activity_task_add_0".equals(view.getTag())) {
            return new ActivityTaskAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
