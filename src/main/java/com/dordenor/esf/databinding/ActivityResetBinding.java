/*
 * Binds the activity_reset layout to public fields for its button, its password field and its
 * included toolbar; the layout has no variables of its own. A root view reaches this class through
 * bind or one of the inflate overloads. bind checks the root tag before the constructor maps the
 * view tree into a four-slot array. Dirty state lives in mDirtyFlags, guarded by synchronizing on
 * this. Each invalidate, pending-check and execute pass is forwarded to the toolbar binding so the
 * included layout stays in step.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dordenor.esf.R;
import com.dordenor.esf.widgets.customeditview.EditTextView;

public class ActivityResetBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button button;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditTextView password;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    static {
        // The four slots are the root at 0, the toolbar include at 1, and the password and button
        // at 2 and 3. The include entry is registered against the root, index 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{1}, new int[]{R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no binding expressions, so mapBindings places them by id at
        // the given slot.
        sViewsWithIds.put(R.id.password, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public ActivityResetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit dirty until invalidateAll at the end of the constructor narrows it to
        // the single bit this class uses.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout-placed tag is cleared once mapping has used it. setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.password = (EditTextView) bindings[2];
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The toolbar binding keeps its own dirty state, so it has to be invalidated separately or
        // its bindings would not rerun.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, under the lock; only if they are clean
            // does the answer depend on the toolbar.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is reported as unhandled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock before the pass, so a change that arrives
            // during the pass sets them again.
            this.mDirtyFlags = 0;
        }
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityResetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and handed straight to bind, which
        // performs the tag check.
        return bind(inflater.inflate(R.layout.activity_reset, null, false), bindingComponent);
    }

    public static ActivityResetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view fails here, and a view
        // with no tag shows "null" in the message.
        if ("layout/activity_reset_0".equals(view.getTag())) {
            return new ActivityResetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
