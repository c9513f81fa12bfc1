/*
 * Shows a customer's nickname and cellphone, taken from a MessageEntity set as the custInfo
 * variable, next to a note field and the included toolbar. Dirty bit 0x1 marks a new or changed
 * entity and 0x2 a full invalidation. executeBindings treats either bit as a reason to read both
 * getters again into the two unnamed text views. setCustInfo and change callbacks from the entity,
 * arriving through observer slot 0, both end in a requested rebind, so the text changes on the
 * next pass and not at once.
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
import com.dordenor.esf.entities.MessageEntity;

public class ActivityChatCustInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, toolbar 1, note field 2, and the two text views 3 and 4 that receive
        // the bound strings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_cust_note, 2);
    }
    private long mDirtyFlags = -1L;
    public final android.widget.EditText chatCustNote;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbar;
    private MessageEntity mCustInfo;

    public ActivityChatCustInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One local observer slot, index 0, which setCustInfo and executeBindings both use for the
        // entity.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.chatCustNote = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 so that a full refresh is kept apart from a new entity, though the pass
                // below handles both bits the same way.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.custInfo :
                // A value that is not a MessageEntity throws ClassCastException here rather than
                // returning false.
                setCustInfo((MessageEntity) variable);
                return true;
        }
        return false;
    }

    public void setCustInfo(MessageEntity CustInfo) {
        // Moves observer slot 0 onto the new entity so that its change notifications reach
        // onFieldChange, and a null argument leaves the slot empty.
        updateRegistration(0, CustInfo);
        this.mCustInfo = CustInfo;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit, so a later set never erases a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }
    public MessageEntity getCustInfo() {
        return mCustInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustInfo((MessageEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustInfo(MessageEntity CustInfo, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the entity dirty; notifications for single
            // properties return false and schedule no pass.
            case BR._all: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String custInfoNickName = null;
        String custInfoCellphone = null;
        // The field is copied once, so the whole pass reads one entity even if setCustInfo runs
        // meanwhile.
        MessageEntity custInfo = mCustInfo;

        // Example: after setCustInfo alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // getters run; flags of 0 skip the refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, custInfo);
            // With a null entity both strings stay null, and the two text views are set to empty
            // text.
            if (custInfo != null) {
                custInfoNickName = custInfo.getNickName();
                custInfoCellphone = custInfo.getCellphone();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView3.setText(custInfoNickName);
            this.mboundView4.setText(custInfoCellphone);
        }
        // The toolbar is flushed after this binding's own views on every pass, whether or not they
        // were dirty.
        toolbar.executePendingBindings();
    }

    public static ActivityChatCustInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatCustInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatCustInfoBinding>inflate(inflater, R.layout.activity_chat_cust_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityChatCustInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatCustInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_chat_cust_info, null, false), bindingComponent);
    }

    public static ActivityChatCustInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatCustInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on any view whose tag is missing or belongs to another layout.
        if (!"layout/activity_chat_cust_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatCustInfoBinding(bindingComponent, view);
    }
}
