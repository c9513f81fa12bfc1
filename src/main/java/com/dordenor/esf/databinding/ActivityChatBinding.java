/*
 * Gives the chat screen typed references to its views and holds no data variables. The constructor
 * has mapBindings walk the inflated tree into a nine-slot array: slot 0 is the root, slot 1 the
 * included toolbar's own binding, and slots 2 to 8 the views in sViewsWithIds. Its single dirty
 * bit only marks that a pass is due. A pass clears the bit and hands the work to the toolbar
 * binding. Instances come from inflate or bind, and bind rejects any view not tagged as this
 * layout's root.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.R;

public class ActivityChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine is the slot count passed to mapBindings below, so every index in both tables must
        // stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root, slot 0, includes the toolbar layout, whose binding lands in slot 1 and is cast
        // to IncludeWidgetToolbarBinding.
        sIncludes.setIncludes(0,
            new String[] {"include_widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_widget_toolbar});
        // Each id maps to the slot the constructor casts, so a view whose type changes in the
        // layout needs its cast changed too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_listview, 2);
        sViewsWithIds.put(R.id.input_sms, 3);
        sViewsWithIds.put(R.id.chat_send_image, 4);
        sViewsWithIds.put(R.id.chat_send, 5);
        sViewsWithIds.put(R.id.chat_menu, 6);
        sViewsWithIds.put(R.id.chat_menu_photo, 7);
        sViewsWithIds.put(R.id.chat_menu_house, 8);
    }
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    public final com.dordenor.esf.widgets.DropdownListView chatListview;
    public final android.widget.LinearLayout chatMenu;
    public final android.widget.TextView chatMenuHouse;
    public final android.widget.TextView chatMenuPhoto;
    public final android.widget.Button chatSend;
    public final android.widget.ImageView chatSendImage;
    public final android.widget.EditText inputSms;
    private final android.widget.LinearLayout mboundView0;
    public final com.dordenor.esf.databinding.IncludeWidgetToolbarBinding toolbarLay;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, because there are no variables for updateRegistration to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chatListview = (com.dordenor.esf.widgets.DropdownListView) bindings[2];
        this.chatMenu = (android.widget.LinearLayout) bindings[6];
        this.chatMenuHouse = (android.widget.TextView) bindings[8];
        this.chatMenuPhoto = (android.widget.TextView) bindings[7];
        this.chatSend = (android.widget.Button) bindings[5];
        this.chatSendImage = (android.widget.ImageView) bindings[4];
        this.inputSms = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then links the root back to
        // this binding.
        this.mboundView0.setTag(null);
        this.toolbarLay = (com.dordenor.esf.databinding.IncludeWidgetToolbarBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated too or it would skip
        // its first pass.
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes the whole screen pending even when this binding's own flags are
        // zero.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a mark set during the pass survives for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists only of flushing the toolbar.
        toolbarLay.executePendingBindings();
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityChatBinding>inflate(inflater, R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_chat, null, false), bindingComponent);
    }

    public static ActivityChatBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this equals and throws, so views from other layouts are
        // never wrapped.
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }
}
