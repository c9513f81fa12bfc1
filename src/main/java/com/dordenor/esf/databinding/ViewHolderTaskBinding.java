/*
 * Binds one TaskEntity to a task row: project name and type on the title, house model, user
 * message, a time view and a button whose background depends on isRob. Setting the task or a
 * whole-object notification marks bit 0x1 and requests a rebind. executeBindings copies and clears
 * the bits under the instance lock, reads the task, picks the drawable and then writes every view
 * in one block. The type and the time are handed to TaskEntity.taskType and DateUtil.compareTime
 * rather than set as text. Static inflate and bind overloads create or wrap the view tree and end
 * in the constructor.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.TaskEntity;

public class ViewHolderTaskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView itemTaskBtn;
    public final android.widget.TextView itemTaskDesired;
    public final android.support.v7.widget.AppCompatTextView itemTaskTitle;
    public final android.widget.TextView itemTaskUser;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView timeView;
    // variables
    private TaskEntity mItemTask;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 and setItemTask
     * adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six views by index: 0 root, 1 title, 2 desired, 3 user, 4 button, 5 time; the title is
        // cast as an AppCompatTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemTaskBtn = (android.widget.TextView) bindings[4];
        this.itemTaskBtn.setTag(null);
        this.itemTaskDesired = (android.widget.TextView) bindings[2];
        this.itemTaskDesired.setTag(null);
        this.itemTaskTitle = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.itemTaskTitle.setTag(null);
        this.itemTaskUser = (android.widget.TextView) bindings[3];
        this.itemTaskUser.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (android.widget.TextView) bindings[5];
        this.timeView.setTag(null);
        setRootTag(root);
        // The first pass runs with no task and so binds the null defaults described in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.itemTask is accepted; a value that is not a TaskEntity fails the cast with
            // ClassCastException.
            case BR.itemTask:
                setItemTask((TaskEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemTask(TaskEntity ItemTask) {
        // Switches observer slot 0 to the new task, so notifications from a previously bound task
        // stop marking this row dirty.
        updateRegistration(0, ItemTask);
        this.mItemTask = ItemTask;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public TaskEntity getItemTask() {
        return mItemTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemTask((TaskEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTask(TaskEntity ItemTask, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications count; any other field id returns false, so one
            // property changing does not refresh the row.
            case BR._all:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a concurrent setItemTask from
            // being lost: its 0x1 lands in the fresh field and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTaskHouseModel = null;
        java.lang.String itemTaskProjectName = null;
        boolean itemTaskIsRob = false;
        android.graphics.drawable.Drawable itemTaskBtnAndroidDrawableRobCustBtnBgItemTaskBtnAndroidDrawableCustBtnBg = null;
        com.dordenor.esf.entities.TaskEntity itemTask = mItemTask;
        int itemTaskType = 0;
        java.lang.String itemTaskTime = null;
        java.lang.String itemTaskUserMessage = null;

        // Both a new task (0x1) and a full refresh (0x2) pass this mask, so every view is
        // rewritten in either case.
        if ((dirtyFlags & 0x3L) != 0) {

                updateRegistration(0, itemTask);

                // With a null task the strings stay null, isRob stays false and type stays 0.
                // taskType then receives 0, compareTime receives null, and the button gets the
                // plain cust_btn_bg background.
                if (itemTask != null) {
                    // read itemTask.houseModel()
                    itemTaskHouseModel = itemTask.houseModel();
                    // read itemTask.projectName
                    itemTaskProjectName = itemTask.getProjectName();
                    // read itemTask.isRob
                    itemTaskIsRob = itemTask.isRob();
                    // read itemTask.type
                    itemTaskType = itemTask.getType();
                    // read itemTask.time
                    itemTaskTime = itemTask.getTime();
                    // read itemTask.userMessage()
                    itemTaskUserMessage = itemTask.userMessage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemTaskIsRob) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemTask.isRob ? @drawable/rob_cust_btn_bg : @drawable/cust_btn_bg
                itemTaskBtnAndroidDrawableRobCustBtnBgItemTaskBtnAndroidDrawableCustBtnBg = itemTaskIsRob ? android.databinding.DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.rob_cust_btn_bg) : android.databinding.DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.cust_btn_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-rob task gets cust_btn_bg, which replaces any background left on the button
            // from a previously bound rob task.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.itemTaskBtn, itemTaskBtnAndroidDrawableRobCustBtnBgItemTaskBtnAndroidDrawableCustBtnBg);
            this.itemTaskDesired.setText(itemTaskHouseModel);
            // The title view gets both the type, through the static TaskEntity.taskType, and the
            // project name as its text, in that order.
            com.dordenor.esf.entities.TaskEntity.taskType(this.itemTaskTitle, itemTaskType);
            this.itemTaskTitle.setText(itemTaskProjectName);
            this.itemTaskUser.setText(itemTaskUserMessage);
            // The time view is filled by DateUtil.compareTime from the task's time string rather
            // than by setText.
            com.dordenor.esf.utils.DateUtil.compareTime(this.timeView, itemTaskTime);
        }
    }

    public static ViewHolderTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_task, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderTaskBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderTaskBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the root to a parent
        // itself.
        return bind(inflater.inflate(R.layout.view_holder_task, null, false), bindingComponent);
    }

    public static ViewHolderTaskBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag from any other layout raises RuntimeException before the constructor casts
        // the six children.
        if (!"layout/view_holder_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderTaskBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemTask
        flag 1 (0x2L): null
        flag 2 (0x4L): itemTask.isRob ? @drawable/rob_cust_btn_bg : @drawable/cust_btn_bg
        flag 3 (0x8L): itemTask.isRob ? @drawable/rob_cust_btn_bg : @drawable/cust_btn_bg
    flag mapping end*/
}
