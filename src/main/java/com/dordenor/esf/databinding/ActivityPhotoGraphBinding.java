/*
 * Gives typed access to the views of a photo picker panel: four buttons, an inner LinearLayout,
 * the root RelativeLayout and a tagged LinearLayout below it. Nothing is bound to data and no
 * layout is included, so invalidating only schedules a pass whose executeBindings clears the flags
 * and changes no view. Every static inflate and bind method ends in the constructor by way of the
 * tag-checked bind.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordenor.esf.R;

public class ActivityPhotoGraphBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btnCamera;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnPhoto;
    public final AppCompatButton btnTitle;
    public final LinearLayout popLayout;
    public final RelativeLayout popTop;
    public final LinearLayout selectPopPanent;
    private long mDirtyFlags;

    static {
        // No included layouts: slots 0 and 1 are found by their layout tags and slots 2 to 6 by
        // the id map below, seven in all.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pop_layout, 2);
        sViewsWithIds.put(R.id.btn_title, 3);
        sViewsWithIds.put(R.id.btn_camera, 4);
        sViewsWithIds.put(R.id.btn_photo, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    public ActivityPhotoGraphBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields, so this binding never registers change listeners.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;


        // The count 7 must cover the highest id-map slot, which is 6.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCamera = ((AppCompatButton)bindings[4]);
        this.btnCancel = ((AppCompatButton)bindings[6]);
        this.btnPhoto = ((AppCompatButton)bindings[5]);
        this.btnTitle = ((AppCompatButton)bindings[3]);
        this.popLayout = ((LinearLayout)bindings[2]);
        // Slot 0 is the root; both tagged views have their finder tag cleared after mapping so
        // their plain tags stay free.
        this.popTop = ((RelativeLayout)bindings[0]);
        this.popTop.setTag(null);
        this.selectPopPanent = ((LinearLayout)bindings[1]);
        this.selectPopPanent.setTag(null);

        setRootTag(root);

        // Leaves the binding marked pending until the first scheduled pass runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                    this.mDirtyFlags = 1L;
        }
        // With no nested binding, the pending state is just these flags.
        this.requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole pass; it is what makes hasPendingBindings turn
            // false.
            this.mDirtyFlags = 0;
        }
    }
    public static ActivityPhotoGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoGraphBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPhotoGraphBinding>inflate(inflater, R.layout.activity_photo_graph, root, attachToRoot, bindingComponent);
    }
    public static ActivityPhotoGraphBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoGraphBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_photo_graph, null, false), bindingComponent);
    }
    public static ActivityPhotoGraphBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPhotoGraphBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, a null tag included, throws a
        // RuntimeException naming the tag.
        if (!"layout/activity_photo_graph_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhotoGraphBinding(bindingComponent, view);
    }
}
