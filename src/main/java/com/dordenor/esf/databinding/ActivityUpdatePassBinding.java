/*
 * Gives typed access to the views of the activity_update_pass layout. The static tables assign
 * each view id, and the included toolbar, a slot in a six-element array. The constructor fills the
 * final fields from that array. The dirty-flag methods record pending rebinds and then flush them.
 * No variables are declared, so setVariable and onFieldChange always return false, and
 * executeBindings only forwards to the toolbar's own binding. Instances come from the inflate
 * overloads or from bind, and bind first checks the root view's tag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityUpdatePassBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 6 must equal the count passed to mapBindings in the constructor. Slot 0
        // is the root LinearLayout, which is the parent the toolbar include is declared under.
        // Slot 1 receives the toolbar's binding, and slots 2 to 5 the four views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each value is the index in the bindings array where mapBindings stores the view with
        // that id, and the constructor reads the same indices back. For example, btn_affirm lands
        // at 5 and becomes btnAffirm.
        sViewsWithIds.put(R.id.et_old_pass, 2);
        sViewsWithIds.put(R.id.et_new_pass, 3);
        sViewsWithIds.put(R.id.et_affirm_new_pass, 4);
        sViewsWithIds.put(R.id.btn_affirm, 5);
    }
    // views
    public final android.widget.Button btnAffirm;
    public final android.widget.EditText etAffirmNewPass;
    public final android.widget.EditText etNewPass;
    public final android.widget.EditText etOldPass;
    private final android.widget.LinearLayout mboundView0;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    public ActivityUpdatePassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and returns six entries indexed as the static
        // tables say. The casts below throw ClassCastException if the layout's views have other
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAffirm = (android.widget.Button) bindings[5];
        this.etAffirmNewPass = (android.widget.EditText) bindings[4];
        this.etNewPass = (android.widget.EditText) bindings[3];
        this.etOldPass = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        // Everything is marked dirty so that the first rebind runs executeBindings, which also
        // flushes the toolbar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any non-zero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately before the
        // rebind is scheduled.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside this object's lock because the toolbar guards its own state.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Flags are read and cleared under the same lock invalidateAll sets them under. An
        // invalidation that races with this either is seen now or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run after this binding's own flags are cleared.
        toolbarLayout.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUpdatePassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is true,
     * and builds this binding for it.
     */
    public static ActivityUpdatePassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUpdatePassBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_update_pass, root, attachToRoot, bindingComponent);
    }
    public static ActivityUpdatePassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdatePassBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // container, then validates the result through bind.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_update_pass, null, false), bindingComponent);
    }
    public static ActivityUpdatePassBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUpdatePassBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other tag, including null,
        // throws before construction.
        if (!"layout/activity_update_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePassBinding(bindingComponent, view);
    }
}
