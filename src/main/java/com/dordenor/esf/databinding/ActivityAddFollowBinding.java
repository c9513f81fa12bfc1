/*
 * Binds the activity_add_follow layout to typed view fields: mapBindings fills a 7-slot array from
 * the include and id tables, and the constructor casts each slot. With no layout variables,
 * binding work is only the dirty-flag bookkeeping plus forwarding invalidate, pending checks and
 * executes to the included toolbar binding. mDirtyFlags is read and written under a lock on this.
 * The inflate and bind overloads end in DataBindingUtil.inflate or in bind, which checks the root
 * tag before building the instance.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.R;

public class ActivityAddFollowBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 the root, 1 the toolbar include, 2 to 6 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include_widget_toolbar include sits under the root and its binding takes slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_widget_toolbar});
        // Slot numbers here must match the indexes the constructor casts, or the wrong view or a
        // ClassCastException results.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.followUpType, 2);
        sViewsWithIds.put(R.id.rlDate, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.houseSource, 5);
        sViewsWithIds.put(R.id.et_remark, 6);
    }
    /**
     * All bits set until invalidateAll in the constructor stores 1; nonzero means a rebind is due.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.EditText etRemark;
    public final com.dordenor.esf.widgets.TableTextView followUpType;
    public final com.dordenor.esf.widgets.TableTextView houseSource;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlDate;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbarLayout;
    public final TextView tvDate;

    public ActivityAddFollowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etRemark = (android.widget.EditText) bindings[6];
        this.followUpType = (com.dordenor.esf.widgets.TableTextView) bindings[2];
        this.houseSource = (com.dordenor.esf.widgets.TableTextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that bind checked means binding the same root a second time throws.
        this.mboundView0.setTag(null);
        this.rlDate = (android.widget.RelativeLayout) bindings[3];
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        this.tvDate = (TextView) bindings[4];
        // Attaches this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables are declared.
                mDirtyFlags = 0x1L;
        }
        // Passing the invalidation down keeps the toolbar include rebinding with this layout.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar include also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a concurrent invalidateAll is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityAddFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddFollowBinding>inflate(inflater, R.layout.activity_add_follow, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFollowBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then routed through bind so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_add_follow, null, false), bindingComponent);
    }

    public static ActivityAddFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFollowBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that is not the untouched root of activity_add_follow fails here with a
        // RuntimeException.
        if (!"layout/activity_add_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFollowBinding(bindingComponent, view);
    }
}
