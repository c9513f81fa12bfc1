/*
 * Binds the consumer detail screen's layout to typed view fields and passes binding work on to the
 * included toolbar layout. Static tables tell mapBindings where each view goes in a 15-entry
 * array: slot 0 is the root, slot 1 is the toolbar include, and slots 2 to 14 are the views found
 * by id. The constructor casts those slots into fields and then calls invalidateAll, so a first
 * rebind is scheduled as soon as the binding exists. The layout declares no variables, so
 * executeBindings only clears the dirty flags and flushes the toolbar's own pending bindings.
 */
package com.dordenor.esf.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityConsumerDetailBinding extends ViewDataBinding {

    /**
     * Sized to the 15 binding slots; only slot 0 (the root) carries an include, and that include's
     * binding object is placed in slot 1.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0,
                new String[]{"include_widget_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_widget_toolbar});
        // Maps each view id to its slot index in the array from mapBindings; these indices must
        // agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_gender, 4);
        sViewsWithIds.put(R.id.tv_tel, 5);
        sViewsWithIds.put(R.id.tv_in_time, 6);
        sViewsWithIds.put(R.id.rl_Right, 7);
        sViewsWithIds.put(R.id.iv_send_msg, 8);
        sViewsWithIds.put(R.id.iv_call_phone, 9);
        sViewsWithIds.put(R.id.btn_add_task, 10);
        sViewsWithIds.put(R.id.btn_change_status, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
        sViewsWithIds.put(R.id.add_follow_log, 14);
    }
    public final android.support.v7.widget.AppCompatButton addFollowLog;
    public final android.widget.TextView btnAddTask;
    public final android.widget.TextView btnChangeStatus;
    public final android.widget.ImageView ivAvatar;
    public final android.widget.ImageView ivCallPhone;
    public final android.widget.ImageView ivSendMsg;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rlRight;
    public final android.support.design.widget.TabLayout tabLayout;
    public final IncludeWidgetToolbarBinding toolbarLayout;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvInTime;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTel;
    public final android.support.v4.view.ViewPager viewpager;
    /**
     * Starts with every bit set, so the binding counts as pending until a pass clears it;
     * invalidateAll narrows it to 0x1, the only bit this layout uses.
     */
    private long mDirtyFlags = -1;

    public ActivityConsumerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is zero because no observable objects are tracked, which is why
        // onFieldChange can return false unconditionally.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills the 15 slots by the tables above; a layout view
        // of a different class than its field fails the cast below with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.addFollowLog = (android.support.v7.widget.AppCompatButton) bindings[14];
        this.btnAddTask = (android.widget.TextView) bindings[10];
        this.btnChangeStatus = (android.widget.TextView) bindings[11];
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.ivCallPhone = (android.widget.ImageView) bindings[9];
        this.ivSendMsg = (android.widget.ImageView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, before setRootTag ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        this.rlRight = (android.widget.LinearLayout) bindings[7];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[12];
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        this.tvGender = (android.widget.TextView) bindings[4];
        this.tvInTime = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvTel = (android.widget.TextView) bindings[5];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[13];
        setRootTag(root);
        // Schedules the first pass, which also refreshes the toolbar include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment, not an OR: any earlier bits are replaced by the single
                // full-refresh bit.
                mDirtyFlags = 0x1L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately or it would
        // not refresh.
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
        // Pending work in the included toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout defines no variables, so every variable id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is either taken now or left set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child binding runs after this binding's flags are already cleared.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityConsumerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil with the given parent and attach flag, which builds this
     * binding for the activity_consumer_detail layout.
     */
    public static ActivityConsumerDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityConsumerDetailBinding>inflate(inflater, com.dordenor.esf.R.layout.activity_consumer_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityConsumerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the new root through the tag
     * check in bind.
     */
    public static ActivityConsumerDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordenor.esf.R.layout.activity_consumer_detail, null, false), bindingComponent);
    }

    public static ActivityConsumerDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumerDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, throws a RuntimeException naming the tag it found.
        if (!"layout/activity_consumer_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumerDetailBinding(bindingComponent, view);
    }
}
