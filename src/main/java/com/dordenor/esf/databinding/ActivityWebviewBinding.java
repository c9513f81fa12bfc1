/*
 * Gives typed access to the views of the activity_webview layout: a root LinearLayout, an included
 * toolbar exposed as webToolbar, and an STWebView. The views occupy three slots that mapBindings
 * fills and the constructor casts into fields. No variables are declared. The binding lifecycle
 * only sets and clears one dirty bit while passing invalidation, pending checks and execution on
 * to webToolbar.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityWebviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: the root at 0, the toolbar include at 1, and st_web_view at 2,
        // which gives the 3 also used by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is listed under index 0, the root, and its binding is stored at index 1.
        sIncludes.setIncludes(
            0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.st_web_view, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.widgets.STWebView stWebView;
    public final IncludeWidgetToolbarBinding webToolbar;

    public ActivityWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array is indexed as the tables above say, and the casts fail with ClassCastException
        // if the layout's views differ in type.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.stWebView = (com.dordenor.esf.widgets.STWebView) bindings[2];
        this.webToolbar = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        // Invalidating here makes the next rebind flush webToolbar as well.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar binding has separate dirty state, so it must be invalidated explicitly.
        webToolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Outstanding work in webToolbar also makes this binding report pending.
        if (webToolbar.hasPendingBindings()) {
            return true;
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
        // The read and reset happen under the same lock as invalidateAll, so no invalidation is
        // lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included toolbar's pending bindings run as part of this one.
        webToolbar.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWebviewBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated unattached, then bind verifies its tag and constructs the
        // binding.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_webview, null, false), bindingComponent);
    }
    public static ActivityWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this layout's marker, null included, causes an
        // exception instead of a binding.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
