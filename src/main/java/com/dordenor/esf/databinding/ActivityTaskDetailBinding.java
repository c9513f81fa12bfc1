/*
 * Shows one TaskEntity on the activity_task_detail screen. setTaskDetail (or setVariable with
 * BR.taskDetail) stores the entity, registers it as observable slot 0 and requests a rebind.
 * executeBindings then reads the entity's fields once, turns them into label strings, visibility
 * flags and a hint, and writes them into the mapped views. Bit 1 of mDirtyFlags tracks a new or
 * changed entity and bit 2 a full invalidation. Either bit triggers the field refresh, but only a
 * full invalidation reruns DateUtil.currentTime on the look-time row. The included toolbar binding
 * is invalidated and executed alongside.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.TaskEntity;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.widgets.SegmentControl;
import com.dordenor.esf.widgets.TableTextView;

public class ActivityTaskDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private TaskEntity mTaskDetail;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView10;
    private final TableTextView mboundView12;
    private final AppCompatTextView mboundView4;
    private final AppCompatTextView mboundView6;
    private final AppCompatTextView mboundView8;
    private final RelativeLayout mboundView9;
    public final AppCompatTextView taskDetAera;
    public final AppCompatTextView taskDetCommunity;
    public final SegmentControl taskDetIslook;
    public final TableTextView taskDetLooktime;
    public final AppCompatTextView taskDetName;
    public final AppCompatTextView taskDetPhone;
    public final AppCompatEditText taskDetRemark;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    static {
        sIncludes = new IncludedLayouts(16);
        // The toolbar include occupies slot 14, after the thirteen bound views in slots 1 to 13.
        // Slot 15 is the id-only segment control.
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{14}, new int[]{R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_det_islook, 15);
    }

    public ActivityTaskDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, which updateRegistration and
        // onFieldChange both address as index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TableTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.taskDetAera = (AppCompatTextView) bindings[7];
        this.taskDetAera.setTag(null);
        this.taskDetCommunity = (AppCompatTextView) bindings[5];
        this.taskDetCommunity.setTag(null);
        // The segment control has no binding expression, so it was found by id and its tag is left
        // alone.
        this.taskDetIslook = (SegmentControl) bindings[15];
        this.taskDetLooktime = (TableTextView) bindings[11];
        this.taskDetLooktime.setTag(null);
        this.taskDetName = (AppCompatTextView) bindings[2];
        this.taskDetName.setTag(null);
        this.taskDetPhone = (AppCompatTextView) bindings[3];
        this.taskDetPhone.setTag(null);
        this.taskDetRemark = (AppCompatEditText) bindings[13];
        this.taskDetRemark.setTag(null);
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation. It is the only path that sets it, so the
            // current-time pass runs on construction and on explicit invalidateAll calls.
            this.mDirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, so the caller knows the variable is not handled here.
            case BR.taskDetail:
                setTaskDetail((TaskEntity) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTaskDetail(TaskEntity TaskDetail) {
        // Registration comes before storing the field, so change events from the new entity are
        // routed to onFieldChange slot 0. Passing null removes any listener on the previous
        // entity.
        updateRegistration(0, TaskDetail);
        this.mTaskDetail = TaskDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Bit 1 is ORed in rather than assigned, so a pending full invalidation (bit 2) is not
        // lost.
        super.requestRebind();
    }

    public TaskEntity getTaskDetail() {
        return this.mTaskDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable. Anything else is ignored.
                return onChangeTaskDetail((TaskEntity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTaskDetail(TaskEntity taskDetail, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the entity dirty. A change event for a single
            // property id falls to default, returns false and causes no rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String phoneTaskDetail = null;
        String houseModelTaskDetail = null;
        int entrustStatusTaskDet = 0;
        String remarkTaskDetail = null;
        boolean TypeTaskDetailInt3 = false;
        // The entity is read once into a local, so the whole pass uses one object even if
        // setTaskDetail is called concurrently.
        TaskEntity taskDetail = this.mTaskDetail;
        String hintTaskDetRemark = null;
        boolean TypeTaskDetailInt31 = false;
        String stringBuilderHouseModelT = null;
        String stringBuilderExpectedPriceT = null;
        String projectNameTaskDetail = null;
        int typeTaskDetail = 0;
        double expectedPriceTaskDet = 0.0d;
        String nameTaskDetail = null;
        String timeTaskDetail = null;
        String stringBuilderProjectNameTa = null;
        double acreageTaskDetail = 0.0d;
        String StringAcreageTaskDet = null;
        // bit 1: taskDetail changed, bit 2: full invalidation
        if ((dirtyFlags & 3) != 0) {
            // Re-registering on every refresh keeps the listener attached to whichever entity is
            // current.
            updateRegistration(0, taskDetail);
            // With a null task, every getter is skipped and the defaults stay. The label strings
            // then end in "null" for house model and project name and in "0.0" for price and
            // acreage, and type 0 counts as not 3.
            if (taskDetail != null) {
                phoneTaskDetail = taskDetail.getPhone();
                houseModelTaskDetail = taskDetail.getHouseModel();
                entrustStatusTaskDet = taskDetail.getEntrustStatus();
                remarkTaskDetail = taskDetail.getRemark();
                projectNameTaskDetail = taskDetail.getProjectName();
                typeTaskDetail = taskDetail.getType();
                expectedPriceTaskDet = taskDetail.getExpectedPrice();
                nameTaskDetail = taskDetail.getName();
                timeTaskDetail = taskDetail.getTime();
                acreageTaskDetail = taskDetail.getAcreage();
            }
            stringBuilderHouseModelT = "户型：" + houseModelTaskDetail;
            boolean entrustStatusTaskDetInt3;
            // entrustStatus 3 selects the branch that clears the remark hint; any other value
            // shows the input prompt as the hint.
            if (entrustStatusTaskDet == 3) {
                entrustStatusTaskDetInt3 = true;
            } else {
                entrustStatusTaskDetInt3 = false;
            }
            stringBuilderProjectNameTa = "小区：" + projectNameTaskDetail;
            // The two flags are complements. For type 3, the panels at slots 9 and 10 and the
            // look-time row get true and slot 12 gets false; for any other type, the reverse.
            if (typeTaskDetail != 3) {
                TypeTaskDetailInt3 = true;
            } else {
                TypeTaskDetailInt3 = false;
            }
            if (typeTaskDetail == 3) {
                TypeTaskDetailInt31 = true;
            } else {
                TypeTaskDetailInt31 = false;
            }
            // Doubles are concatenated with Java's default formatting. For example, a price of 150
            // renders as the label followed by "150.0", and an acreage of 89.5 as "89.5".
            stringBuilderExpectedPriceT = "期望售价：" + expectedPriceTaskDet;
            StringAcreageTaskDet = "面积：" + acreageTaskDetail;
            if ((dirtyFlags & 3) != 0) {
                if (entrustStatusTaskDetInt3) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (entrustStatusTaskDetInt3) {
                hintTaskDetRemark = "";
            } else {
                hintTaskDetRemark = "请输入反馈信息";
            }
        }
        if ((dirtyFlags & 3) != 0) {
            EsfUtil.showView(this.mboundView10, TypeTaskDetailInt31);
            EsfUtil.showView(this.mboundView12, TypeTaskDetailInt3);
            // DateUtil.strToTime is given the raw time string and the target view, along with a
            // null third argument.
            DateUtil.strToTime(this.mboundView4, timeTaskDetail, null);
            EsfUtil.textReplaceNull(this.mboundView6, stringBuilderHouseModelT);
            this.mboundView8.setText(stringBuilderExpectedPriceT);
            EsfUtil.showView(this.mboundView9, TypeTaskDetailInt31);
            this.taskDetAera.setText(StringAcreageTaskDet);
            EsfUtil.textReplaceNull(this.taskDetCommunity, stringBuilderProjectNameTa);
            EsfUtil.showView(this.taskDetLooktime, TypeTaskDetailInt31);
            // TaskEntity.taskType receives the name view and the type before setText writes the
            // name into the same view.
            TaskEntity.taskType(this.taskDetName, typeTaskDetail);
            this.taskDetName.setText(nameTaskDetail);
            this.taskDetPhone.setText(phoneTaskDetail);
            this.taskDetRemark.setHint(hintTaskDetRemark);
            // The hint and text are written separately, so a remark that is null or empty leaves
            // the hint chosen above visible.
            this.taskDetRemark.setText(remarkTaskDetail);
        }
        if ((dirtyFlags & 2) != 0) {
            // This runs after the showView call for the same row, and only on a full invalidation.
            // Setting a new task alone does not refresh this value.
            DateUtil.currentTime(this.taskDetLooktime, null);
        }
        // The toolbar's pending work is always flushed at the end of this pass, whatever this
        // binding's own flags were.
        this.toolbarLayout.executePendingBindings();
    }

    public static ActivityTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_task_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTaskDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_detail, null, false), bindingComponent);
    }

    public static ActivityTaskDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as this layout's root is accepted; anything else throws.
        if ("layout/activity_task_detail_0".equals(view.getTag())) {
            return new ActivityTaskDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
