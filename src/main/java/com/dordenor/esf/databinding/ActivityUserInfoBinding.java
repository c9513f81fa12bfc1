/*
 * Gives typed access to the views of the activity_user_info layout: an avatar and arrow image, two
 * divider views, a phone EditText, an account TableTextView, a gender SegmentControl and an
 * included toolbar. The static tables place each of these in one of nine slots, and the
 * constructor copies the slots into final fields. No variables are declared, so nothing is bound.
 * Invalidating and executing only toggle a single dirty bit and cascade to the toolbar's binding.
 * bind accepts only a root whose tag names this layout.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityUserInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 for the root LinearLayout, 1 for the included toolbar's binding,
        // and 2 to 8 for the seven ids below. The count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[] {"include_widget_toolbar"}, new int[] {1}, new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The id-to-slot pairs here and the bindings indices read in the constructor must agree.
        // For instance, segment_gender is put at 8 and read from bindings[8].
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.topLine, 4);
        sViewsWithIds.put(R.id.tableTel, 5);
        sViewsWithIds.put(R.id.bottomLine, 6);
        sViewsWithIds.put(R.id.tableAccount, 7);
        sViewsWithIds.put(R.id.segment_gender, 8);
    }
    // views
    public final android.view.View bottomLine;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivAvatar;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.widgets.SegmentControl segmentGender;
    public final com.dordenor.esf.widgets.TableTextView tableAccount;
    public final android.widget.EditText tableTel;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final android.view.View topLine;

    public ActivityUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the root, the toolbar binding and the seven id'd views into one
        // array. Each cast assumes the layout declares that exact view class.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomLine = (android.view.View) bindings[6];
        this.ivArrow = (android.widget.ImageView) bindings[3];
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has been consumed by bind's check and mapping, so it is cleared before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.segmentGender = (com.dordenor.esf.widgets.SegmentControl) bindings[8];
        this.tableAccount = (com.dordenor.esf.widgets.TableTextView) bindings[7];
        this.tableTel = (android.widget.EditText) bindings[5];
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[1];
        this.topLine = (android.view.View) bindings[4];
        setRootTag(root);
        // The constructor ends by invalidating so that the toolbar gets an initial
        // executePendingBindings on the next rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and a non-zero value is what hasPendingBindings tests.
                mDirtyFlags = 0x1L;
        }
        // The toolbar binding is invalidated too, because its dirty state is not covered by this
        // object's flag.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, even when this binding's
        // own flag is zero.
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
        // The flag is taken and zeroed under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is flushed last, so executing this binding also brings the include up to
        // date.
        toolbarLayout.executePendingBindings();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and tag handling and returns this binding type for
        // the layout.
        return DataBindingUtil.<ActivityUserInfoBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then passed through bind, which rejects it if
        // its tag does not match.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_user_info, null, false), bindingComponent);
    }
    public static ActivityUserInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check compares the exact tag string first, so a null tag fails here rather than in
        // the constructor.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
}
