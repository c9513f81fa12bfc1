/*
 * Gives access to the introduction layout, whose only referenced content is an included toolbar
 * with its own nested binding. Construction maps the root and the toolbar into two slots and
 * schedules a first pass. Each pass clears this binding's flags and flushes the toolbar;
 * invalidation and the pending check both reach into the toolbar binding as well.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordenor.esf.R;

public class ActivityIntroductionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Two slots: the root at 0, whose included toolbar layout binds into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);

        sIncludes.setIncludes(0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        // No view here is looked up by id, so only tagged views and the include are mapped.
        sViewsWithIds = null;
    }
    public ActivityIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Zero observable fields are passed to the base class, so no change listener is ever
        // registered by this binding.
        this.mDirtyFlags = -1L;


        // The count 2 must match the IncludedLayouts size above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout)bindings[0]);
        // Clears the finder tag on the root once it has been mapped; setRootTag below then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbarLayout = ((IncludeWidgetToolbarBinding)bindings[1]);

        setRootTag(root);

        // The constructor ends by scheduling a pass so the toolbar is bound on the first frame.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 1L;
        }
        // Without this the toolbar binding, which tracks its own dirty flags, would not be
        // refreshed by this call.
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending state is folded in, so this returns true while either binding
        // still has work.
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
            // Zeroed under the lock so bits set concurrently are kept for the next pass.
            this.mDirtyFlags = 0;
        }
        this.toolbarLayout.executePendingBindings();
    }
    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityIntroductionBinding>inflate(inflater, R.layout.activity_introduction, root, attachToRoot, bindingComponent);
    }
    public static ActivityIntroductionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_introduction, null, false), bindingComponent);
    }
    public static ActivityIntroductionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityIntroductionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; anything else, a null tag included, throws.
        if (!"layout/activity_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntroductionBinding(bindingComponent, view);
    }
}
