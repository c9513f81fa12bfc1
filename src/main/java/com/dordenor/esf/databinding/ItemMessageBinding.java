/*
 * Binds one message-list row to a MessageEntity: the avatar, the unread badge, the last-message
 * text and date, and a title header that is shown or hidden. setItemMes stores the entity,
 * registers it for change notifications and sets a dirty bit. It then requests a rebind, and
 * executeBindings later reads the entity and pushes its values into the views. The dirty bits live
 * in mDirtyFlags and are guarded by synchronizing on the binding. Rows are created through the
 * static inflate and bind methods, which check the root view's layout tag first.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.MessageEntity;
import com.dordenor.esf.utils.BindingImageUtil;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;

/**
 * Bit 0x1 of mDirtyFlags means the item variable changed and bit 0x2 means full invalidation, so
 * executeBindings refreshes the views whenever either is set.
 */
public class ItemMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the item_title id to binding slot 6, so mapBindings locates that view by id rather than
     * by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_title, 6);
    }
    // views
    public final ImageView itemImage;
    public final TextView itemNum;
    public final TextView itemTime;
    public final TextView itemTitle;
    public final TextView robCustMes;
    private final LinearLayout itemLayout;
    private final View titleLayout;
    // variables
    private MessageEntity mItemMes;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects the root's bound views into 7 slots, indexed by the binding number each view
        // carries or by its sViewsWithIds entry; the casts below depend on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemImage = (ImageView) bindings[2];
        // Clears the binding tag that mapBindings used to find the view, so the view tag is free
        // again once the view is captured.
        this.itemImage.setTag(null);
        this.itemNum = (TextView) bindings[5];
        this.itemNum.setTag(null);
        this.itemTime = (TextView) bindings[4];
        this.itemTime.setTag(null);
        // No tag reset here, because slot 6 was found through its id rather than a binding tag.
        this.itemTitle = (TextView) bindings[6];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.titleLayout = (View) bindings[1];
        this.titleLayout.setTag(null);
        this.robCustMes = (TextView) bindings[3];
        this.robCustMes.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing, so any pending 0x1 is folded into this full
            // refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as pending work.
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
            case BR.itemMes:
                setItemMes((com.dordenor.esf.entities.MessageEntity) variable);
                variableSet = true;
                break;
            default:
                // Returning false tells the caller that this layout has no variable with that id.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemMes(MessageEntity itemMes) {
        // Registers the new entity under local field id 0 in place of the old one, so its change
        // notifications reach onFieldChange case 0.
        updateRegistration(0, itemMes);
        this.mItemMes = itemMes;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public MessageEntity getItemMes() {
        return mItemMes;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemMes((MessageEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemMes(MessageEntity ItemMes, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change notification marks the row dirty; notifications for any
            // other field id return false and trigger no rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views update sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }

        java.lang.String ItemMesLastMessageDate = null;
        java.lang.String ItemMesLastMessageInfo = null;
        int ItemMesResId = 0;
        java.lang.String ItemMesNoReadCountStr = null;
        int ItemMesNoReadCount = 0;
        com.dordenor.esf.entities.MessageEntity itemMes = mItemMes;
        boolean ItemMesNoReadCountInt0 = false;
        boolean ItemMesShowTitle = false;
        java.lang.String ItemMesAvatarImageName = null;
        boolean ItemMesIsOtherFirst = false;
        boolean ItemMesShowTitleOrIsOtherFirst = false;

        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, itemMes);

            // With a null entity every value keeps its default: null text, resource id 0, count 0
            // and false for showTitle, which hides both the badge and the title header.
            if (itemMes != null) {
                // read itemMes.lastMessageDate
                ItemMesLastMessageDate = itemMes.getLastMessageDate();
                // read itemMes.lastMessageInfo
                ItemMesLastMessageInfo = itemMes.getLastMessageInfo();
                // read itemMes.resId
                ItemMesResId = itemMes.getResId();
                // read itemMes.noReadCountStr()
                ItemMesNoReadCountStr = itemMes.noReadCountStr();
                // read itemMes.noReadCount
                ItemMesNoReadCount = itemMes.getNoReadCount();
                // read itemMes.showTitle
                ItemMesShowTitle = itemMes.showTitle();
                // read itemMes.avatarImageName
                ItemMesAvatarImageName = itemMes.getAvatarImageName();
            }


            // read itemMes.noReadCount != 0
            ItemMesNoReadCountInt0 = ItemMesNoReadCount != 0;
            // Bit 0x4 is set only when showTitle is false, and it decides below whether
            // isOtherFirst needs to be read at all.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemMesShowTitle) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {


            if (itemMes != null) {
                // read itemMes.isOtherFirst
                ItemMesIsOtherFirst = itemMes.isOtherFirst();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // read itemMes.showTitle ? true : itemMes.isOtherFirst
            ItemMesShowTitleOrIsOtherFirst = ItemMesShowTitle ? true : ItemMesIsOtherFirst;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingImageUtil.loadImage(this.itemImage, ItemMesAvatarImageName, ItemMesResId);
            // The badge is visible only for a non-zero unread count. A count of 3 shows the badge
            // with noReadCountStr as its text, and a count of 0 hides it.
            EsfUtil.showView(this.itemNum, ItemMesNoReadCountInt0);
            this.itemNum.setText(ItemMesNoReadCountStr);
            // DateUtil formats the date string into itemTime using the given month-day pattern.
            DateUtil.strToTime(this.itemTime, ItemMesLastMessageDate, "MM月dd日");
            EsfUtil.showView(this.titleLayout, ItemMesShowTitleOrIsOtherFirst);
            this.robCustMes.setText(ItemMesLastMessageInfo);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates item_message into the given parent and
        // returns this binding type for it.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, com.dordenor.esf.R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the detached root.
        return bind(inflater.inflate(com.dordenor.esf.R.layout.item_message, null, false), bindingComponent);
    }

    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_message layout tag; a view from any other layout fails here
        // with a RuntimeException that includes the tag it found.
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMessageBinding(bindingComponent, view);
    }
}
