/*
 * Binds the activity_add_consumer layout: mapBindings fills a 14-slot array using the index tables
 * set up in the static block, and the constructor casts each slot into a public view field. The
 * layout declares no variables, so setVariable rejects every id and executeBindings only forwards
 * to the included toolbar binding. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under a lock on this, and each also delegates to toolbarLayout. All inflate and bind
 * overloads end in either DataBindingUtil.inflate or the tag-checked bind.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordenor.esf.R;

public class ActivityAddConsumerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the included toolbar binding, 2 to 13 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root, slot 0, includes include_widget_toolbar, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_widget_toolbar});
        // Maps each view id to its slot; the constructor's casts read the same slots, so changing
        // one side alone makes a cast fail or pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_link, 2);
        sViewsWithIds.put(R.id.et_link, 3);
        sViewsWithIds.put(R.id.iv_add_link, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.segment_type, 7);
        sViewsWithIds.put(R.id.consumer_intention, 8);
        sViewsWithIds.put(R.id.consumer_source, 9);
        sViewsWithIds.put(R.id.rl_remark, 10);
        sViewsWithIds.put(R.id.tv_remark, 11);
        sViewsWithIds.put(R.id.et_remark, 12);
        sViewsWithIds.put(R.id.btn_add, 13);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 1, and any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.Button btnAdd;
    public final com.dordenor.esf.widgets.TableTextView consumerIntention;
    public final com.dordenor.esf.widgets.TableTextView consumerSource;
    public final android.widget.EditText etLink;
    public final android.widget.EditText etName;
    public final android.widget.EditText etRemark;
    public final android.widget.ImageView ivAddLink;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlRemark;
    public final com.dordenor.esf.widgets.SegmentControl segmentType;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbarLayout;
    public final TextView tvLink;
    public final TextView tvName;
    public final TextView tvRemark;

    public ActivityAddConsumerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.Button) bindings[13];
        this.consumerIntention = (com.dordenor.esf.widgets.TableTextView) bindings[8];
        this.consumerSource = (com.dordenor.esf.widgets.TableTextView) bindings[9];
        this.etLink = (android.widget.EditText) bindings[3];
        this.etName = (android.widget.EditText) bindings[6];
        this.etRemark = (android.widget.EditText) bindings[12];
        this.ivAddLink = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind checks this root tag before construction; clearing it makes a second bind on the
        // same view fail that check.
        this.mboundView0.setTag(null);
        this.rlRemark = (android.widget.RelativeLayout) bindings[10];
        this.segmentType = (com.dordenor.esf.widgets.SegmentControl) bindings[7];
        this.toolbarLayout = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        this.tvLink = (TextView) bindings[2];
        this.tvName = (TextView) bindings[5];
        this.tvRemark = (TextView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can find it later from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once before the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Forwarding keeps the included toolbar in step with this binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar counts as pending for this binding too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that runs right after
            // sets the bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        toolbarLayout.executePendingBindings();
    }

    public static ActivityAddConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddConsumerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the binding for this layout is created from the inflated
        // view.
        return DataBindingUtil.<ActivityAddConsumerBinding>inflate(inflater, R.layout.activity_add_consumer, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddConsumerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddConsumerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params from a parent apply, then passes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_add_consumer, null, false), bindingComponent);
    }

    public static ActivityAddConsumerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddConsumerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from another layout or one already bound, since the constructor clears
        // the root tag.
        if (!"layout/activity_add_consumer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddConsumerBinding(bindingComponent, view);
    }
}
