/*
 * Holds typed references to the views of the fragment_task layout and passes rebinding on to the
 * included pull-to-refresh list binding. The static block tells mapBindings which slot each view
 * lands in: slot 0 is the root, slot 1 the included layout, and slots 2 to 5 the toolbar,
 * segmented group and two radio buttons. The constructor ends with invalidateAll, so a first
 * rebind is always scheduled. executeBindings clears this object's flag and then runs the included
 * binding's pending work. The layout declares no variables, so the single dirty bit only records a
 * full invalidation.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dordenor.esf.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class FragmentTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RadioButton radioButton0;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final SegmentedGroup segmentedGroup;

    @NonNull
    public final BasePullRecyclerviewBinding tPullRecyclerview;

    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then reduces it to bit 1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree into 6 slots using the include and id tables from the static block;
        // each cast below depends on those slot numbers.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton0 = (RadioButton) bindings[4];
        this.radioButton1 = (RadioButton) bindings[5];
        this.segmentedGroup = (SegmentedGroup) bindings[3];
        this.tPullRecyclerview = (BasePullRecyclerviewBinding) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(root);

        // Marks everything dirty so the first pass binds both this layout and the included one.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would not refresh.
        this.tPullRecyclerview.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts, so a caller waiting on this binding
        // also waits for the list.
        return this.tPullRecyclerview.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a flag set by another thread after this
            // point schedules a new pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.tPullRecyclerview.executePendingBindings();
    }


    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTaskBinding>inflate(inflater, R.layout.fragment_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_task, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. A view from any other layout, or one
        // with a null tag, fails here with that tag in the message.
        if (!"layout/fragment_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentTaskBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Layout index 0 includes base_pull_recyclerview into slot 1, so mapBindings creates its
        // binding there.
        sIncludes.setIncludes(0, new String[]{"base_pull_recyclerview"}, new int[]{1}, new int[]{R.layout.base_pull_recyclerview});
        sViewsWithIds = new SparseIntArray();
        // Ids without binding expressions are mapped to slots 2 to 5 so mapBindings still collects
        // those views.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.segmentedGroup, 3);
        sViewsWithIds.put(R.id.radioButton0, 4);
        sViewsWithIds.put(R.id.radioButton1, 5);
    }
}
