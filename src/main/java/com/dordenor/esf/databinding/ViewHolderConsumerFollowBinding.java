/*
 * Gives typed access to the views of the view_holder_consumer_follow layout: four TextViews under
 * a LinearLayout root. One mapBindings pass in the constructor fills every field, then the binding
 * marks itself dirty. executeBindings later clears that flag without touching any view, because
 * the binding holds no variables. The inflate overloads and bind are the entry points, and bind
 * checks the root's layout tag first.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ViewHolderConsumerFollowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null: this layout includes no other binding layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in put order: tv_content 1, tv_type 2, tv_grade 3 and tv_date 4. Slot
        // 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_grade, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvGrade;
    public final android.widget.TextView tvType;

    public ViewHolderConsumerFollowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 5 is one root slot plus four id slots. The field assignments below read the slots
        // by these numbers rather than in declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once cleared, the root no longer carries the layout tag, so bind on it again throws.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvDate = (android.widget.TextView) bindings[4];
        this.tvGrade = (android.widget.TextView) bindings[3];
        this.tvType = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Overrides the all-ones field value with flag 1 and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The base class decides when executeBindings actually runs.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flag together under the lock. No views are set after that.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ViewHolderConsumerFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderConsumerFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Calling this with a parent and attachToRoot false uses the parent for layout params
        // without adding the view to it.
        return DataBindingUtil.<ViewHolderConsumerFollowBinding>inflate(inflater, R.layout.view_holder_consumer_follow, root, attachToRoot, bindingComponent);
    }
    public static ViewHolderConsumerFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderConsumerFollowBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the root's XML layout params are not applied. bind then validates the
        // tag.
        return bind(inflater.inflate(R.layout.view_holder_consumer_follow, null, false), bindingComponent);
    }
    public static ViewHolderConsumerFollowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewHolderConsumerFollowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the tag is null or names another layout, including a root whose tag the
        // constructor has already cleared.
        if (!"layout/view_holder_consumer_follow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderConsumerFollowBinding(bindingComponent, view);
    }
}
