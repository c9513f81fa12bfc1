/*
 * Holds typed references to the six views of the fragment_house_prospect_edit layout for the code
 * that inflates it. The static inflate and bind factories create an instance, and the constructor
 * maps the views by slot index and marks the binding dirty. There are no bound variables, so the
 * dirty flag only records that a rebind was requested, and executeBindings just clears it.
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
import android.widget.EditText;
import android.widget.ScrollView;

import com.dordenor.esf.R;

import me.maxmal.widgetlibrary.widgets.NoScrollGridView;

public class FragmentHouseProspectEditBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array returned by mapBindings: slots 1 to 5 here, with
     * slot 0 left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noScrollGridView0, 1);
        sViewsWithIds.put(R.id.noScrollGridView1, 2);
        sViewsWithIds.put(R.id.noScrollGridView2, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.saveButton, 5);
    }
    // views
    public final EditText editText;
    public final NoScrollGridView noScrollGridView0;
    public final NoScrollGridView noScrollGridView1;
    public final NoScrollGridView noScrollGridView2;
    public final Button saveButton;
    public final ScrollView scrollView;
    // runtime
    private long mDirtyFlags = -1;

    public FragmentHouseProspectEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 must equal the highest slot plus one; each cast below reads the view placed
        // at that slot, and a mismatch would throw ClassCastException or leave a field null.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.editText = (EditText) bindings[4];
        this.noScrollGridView0 = (NoScrollGridView) bindings[1];
        this.noScrollGridView1 = (NoScrollGridView) bindings[2];
        this.noScrollGridView2 = (NoScrollGridView) bindings[3];
        this.saveButton = (Button) bindings[5];
        // Slot 0 is the root ScrollView; its tag is cleared once it has been found, since the tag
        // was only needed for mapping.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Bit 0x1 in mDirtyFlags means "rebind everything" and is the only bit this class uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock so a concurrent invalidateAll is not lost;
        // there are no views to update afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHouseProspectEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create this binding for it, attaching to
        // root only when attachToRoot is true.
        return DataBindingUtil.<FragmentHouseProspectEditBinding>inflate(inflater, R.layout.fragment_house_prospect_edit, root, attachToRoot, bindingComponent);
    }
    public static FragmentHouseProspectEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one, and then checks its
        // tag in bind.
        return bind(inflater.inflate(R.layout.fragment_house_prospect_edit, null, false), bindingComponent);
    }
    public static FragmentHouseProspectEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHouseProspectEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag written for this layout; binding any other view throws here
        // before any cast is attempted.
        if (!"layout/fragment_house_prospect_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHouseProspectEditBinding(bindingComponent, view);
    }
}
