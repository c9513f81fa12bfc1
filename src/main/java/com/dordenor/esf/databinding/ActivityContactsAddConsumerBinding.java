/*
 * Binds the add-consumer-from-contacts screen's layout, a toolbar include plus a RecyclerView, a
 * FancyIndexer and a TextView, into typed fields. mapBindings fills five slots that the
 * constructor casts in place: the root at 0, the toolbar binding at 1 and the id-found views at 2
 * to 4. No variables are declared, so a rebind only resets the dirty flag and passes pending work
 * on to the toolbar binding.
 */
package com.dordenor.esf.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityContactsAddConsumerBinding extends ViewDataBinding {

    /**
     * Five slots in all; the root in slot 0 includes the toolbar layout, whose binding lands in
     * slot 1.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"include_widget_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_widget_toolbar});
        // Slot numbers here must match the indices cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.fancyBar, 3);
        sViewsWithIds.put(R.id.tv_index_center, 4);
    }
    public final com.dordenor.esf.widgets.FancyIndexer fancyBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final android.widget.TextView tvIndexCenter;
    /**
     * All bits start set, so the binding reports pending work until the first executeBindings;
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityContactsAddConsumerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fancyBar = (com.dordenor.esf.widgets.FancyIndexer) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is needed only by the check in bind, and it is cleared before
        // setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        this.tvIndexCenter = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar include has separate dirty state and would not refresh without its own
        // invalidation.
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
        // A pending toolbar rebind keeps this binding pending too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Rejects every variable id, since the layout defines none.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock that invalidateAll also takes.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityContactsAddConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsAddConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityContactsAddConsumerBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_contacts_add_consumer, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactsAddConsumerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so nothing is attached, and then applies the tag check in bind.
     */
    public static ActivityContactsAddConsumerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_contacts_add_consumer, null, false), bindingComponent);
    }

    public static ActivityContactsAddConsumerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsAddConsumerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for activity_contacts_add_consumer is accepted; anything else throws
        // a RuntimeException showing the tag found.
        if (!"layout/activity_contacts_add_consumer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactsAddConsumerBinding(bindingComponent, view);
    }
}
