/*
 * Binds the settings screen: an included toolbar with its own binding, four TextViews and a Button
 * under a root LinearLayout. sIncludes and sViewsWithIds tell mapBindings which slot of a
 * seven-slot array receives the include's binding and which receives each id's view, and the
 * constructor casts them into fields. No variables are bound, so the dirty-flag methods manage one
 * bit here and pass invalidation, pending checks and execution on to the toolbar binding, which
 * keeps its own state. The static inflate and bind overloads create the binding after the root's
 * layout tag is checked.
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

public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the toolbar include, and 2 to 6 the ids below. The include
        // hangs off the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updatePass, 2);
        sViewsWithIds.put(R.id.feedback, 3);
        sViewsWithIds.put(R.id.introduction, 4);
        sViewsWithIds.put(R.id.checkUpdate, 5);
        sViewsWithIds.put(R.id.logout, 6);
    }
    private long mDirtyFlags = -1L;
    public final android.widget.TextView checkUpdate;
    public final android.widget.TextView feedback;
    public final android.widget.TextView introduction;
    public final android.widget.Button logout;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbarLayout;
    public final android.widget.TextView updatePass;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count passed here must equal the size given to IncludedLayouts and cover every slot
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkUpdate = (android.widget.TextView) bindings[5];
        this.feedback = (android.widget.TextView) bindings[3];
        this.introduction = (android.widget.TextView) bindings[4];
        this.logout = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 holds the include's binding object rather than a view, because setIncludes put it
        // there.
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        this.updatePass = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The toolbar is invalidated after this bit is set, and requestRebind then
                // schedules one pass that covers both.
                mDirtyFlags = 0x1L;
        }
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
        // For example, right after executeBindings this bit is 0, but if the toolbar has been
        // invalidated on its own since then, this still returns true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass so that both are current together.
        toolbarLayout.executePendingBindings();
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and bound through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_setting passes; any other view throws, with its tag
        // shown in the message.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
