/*
 * Gives typed access to the views of the include_widget_toolbar layout, whose root is a Toolbar
 * holding a title TextView found by id. Unlike the fragment bindings, the root itself is exposed
 * as a public field. The constructor maps both views in one pass, stores the binding on the root
 * and marks it dirty. executeBindings only resets that flag, since there are no variables.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class IncludeWidgetToolbarBinding extends ViewDataBinding {
    /**
     * Null: nothing is included inside this toolbar layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is looked up by id. The Toolbar is reached as the root in slot 0.
        sViewsWithIds.put(R.id.title, 1);
    }
    // views
    public final android.widget.TextView title;
    /**
     * The root view, filled from slot 0 rather than by an id lookup.
     */
    public final android.support.v7.widget.Toolbar toolbar;

    public IncludeWidgetToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2 covers slot 0 for the Toolbar and slot 1 for the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.title = (android.widget.TextView) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        // Clears the layout tag on the Toolbar, so bind rejects it on a second call.
        this.toolbar.setTag(null);
        // Puts the binding object on the root, so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 1, replacing the all-ones value the field initializer gave.
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the base class outside the lock.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable exists on this binding, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Change notifications are ignored, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps this consistent with invalidateAll. Nothing
            // else is done after that.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static IncludeWidgetToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWidgetToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and attach choice straight to DataBindingUtil for this layout
        // resource.
        return DataBindingUtil.<IncludeWidgetToolbarBinding>inflate(inflater, R.layout.include_widget_toolbar, root, attachToRoot, bindingComponent);
    }
    public static IncludeWidgetToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWidgetToolbarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root's XML layout params unapplied before bind
        // runs.
        return bind(inflater.inflate(R.layout.include_widget_toolbar, null, false), bindingComponent);
    }
    public static IncludeWidgetToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static IncludeWidgetToolbarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout passes. A null tag, or a Toolbar that has already
        // been bound, throws.
        if (!"layout/include_widget_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeWidgetToolbarBinding(bindingComponent, view);
    }
}
