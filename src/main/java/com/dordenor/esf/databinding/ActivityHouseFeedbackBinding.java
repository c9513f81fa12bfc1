/*
 * Binds the house feedback screen, which has no data variables: it only maps the button, two
 * EditSingleItemView rows, the text field and an included toolbar. Its single dirty flag serves
 * only to drive the toolbar, so a rebind just forwards executePendingBindings to the toolbar
 * binding. Instances come from the static inflate or bind methods, which end in the constructor.
 */
package com.dordenor.esf.databinding;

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

public class ActivityHouseFeedbackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    public final AppCompatButton button;
    public final EditSingleItemView dateView;
    public final AppCompatEditText editText;
    private final LinearLayout rootLayout;
    public final EditSingleItemView nameView;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The toolbar include fills slot 1 of the bindings array, inside the root at slot 0.
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{1}, new int[]{R.layout.include_widget_toolbar});
        // The four content views are found by resource id, so the constructor leaves their tags
        // alone and clears only the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateView, 2);
        sViewsWithIds.put(R.id.nameView, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public ActivityHouseFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observer slots because no observable model is bound.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.button = (AppCompatButton) bindings[5];
        this.dateView = (EditSingleItemView) bindings[2];
        this.editText = (AppCompatEditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (EditSingleItemView) bindings[3];
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are ever registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applying this binding amounts to applying the toolbar's pending bindings.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityHouseFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHouseFeedbackBinding>inflate(inflater, R.layout.activity_house_feedback, root, attachToRoot, bindingComponent);
    }

    public static ActivityHouseFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseFeedbackBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_house_feedback, null, false), bindingComponent);
    }

    public static ActivityHouseFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not inflated from activity_house_feedback fails the tag check and causes a
        // RuntimeException.
        if (!"layout/activity_house_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseFeedbackBinding(bindingComponent, view);
    }
}
