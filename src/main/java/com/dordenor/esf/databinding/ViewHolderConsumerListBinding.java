/*
 * Binds the consumer-list row layout: it takes a view tagged for that layout, finds the root swipe
 * layout and seven child views, and exposes them as final fields. The layout declares no variables
 * and has no observables, so no data flows through this class. Its only state is the dirty flag
 * word, which invalidateAll sets and executeBindings clears without touching any view. Callers
 * fill the views themselves through the public fields.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ViewHolderConsumerListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slots 1 to 7 must stay
     * below the count of 8 passed in the constructor, because slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_tel, 3);
        sViewsWithIds.put(R.id.tv_letter, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_house_info, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
    }

    public final android.widget.TextView delete;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to 0x1, so
     * hasPendingBindings reports true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public final com.dordenor.esf.widgets.BGASwipeItemLayout swipeLayout;

    public final android.widget.TextView tvDate;

    public final android.widget.TextView tvHouseInfo;

    public final android.widget.ImageView tvLetter;

    public final android.widget.TextView tvName;

    public final android.widget.TextView tvTel;

    public final android.widget.TextView tvType;

    public ViewHolderConsumerListBinding(DataBindingComponent bindingComponent, View root) {
        // The zero tells the base class that this binding has no observable fields to listen to.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.delete = (android.widget.TextView) bindings[1];

        this.swipeLayout = (com.dordenor.esf.widgets.BGASwipeItemLayout) bindings[0];
        // Only the root is reached by its layout tag rather than by an ID, so only the root has
        // that tag cleared after mapping.
        this.swipeLayout.setTag(null);

        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvHouseInfo = (android.widget.TextView) bindings[6];
        this.tvLetter = (android.widget.ImageView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvTel = (android.widget.TextView) bindings[3];
        this.tvType = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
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
            // The layout declares no variables, so every variable id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock. With no variables, there is nothing
            // to write to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewHolderConsumerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderConsumerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHolderConsumerListBinding>inflate(inflater, R.layout.view_holder_consumer_list, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderConsumerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderConsumerListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.view_holder_consumer_list, null, false), bindingComponent);
    }

    public static ViewHolderConsumerListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderConsumerListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. A view from any other layout, or
        // one with no tag, is refused before any cast can fail.
        if (!"layout/view_holder_consumer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderConsumerListBinding(bindingComponent, view);
    }
}
