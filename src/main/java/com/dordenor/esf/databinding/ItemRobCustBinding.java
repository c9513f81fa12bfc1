/*
 * Binds one row of a grab-able customer list to a RobCustEntity. The row shows the title,
 * category, tags, price and date, plus a button whose text, colour, background and enabled state
 * depend on whether the entry is already pulled. setItemRob stores the entity, registers it for
 * change notifications and marks it dirty before requesting a rebind. executeBindings then
 * snapshots the flags under the binding's lock and writes every view. The static inflate and bind
 * methods build the binding and check the root view's layout tag.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.RobCustEntity;
import com.dordenor.esf.utils.DateUtil;
import com.dordenor.esf.utils.EsfUtil;

/**
 * mDirtyFlags uses 0x1 for a changed item and 0x2 for full invalidation, and view updates run
 * whenever either bit is set.
 */
public class ItemRobCustBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 7 is located by the item_rob_user id rather than a binding tag, and executeBindings
        // never writes to that view.
        sViewsWithIds.put(R.id.item_rob_user, 7);
    }
    // views
    public final TextView itemRobBtn;
    public final TextView itemRobDesired;
    public final TextView itemRobTitle;
    public final TextView itemRobUser;
    private final LinearLayout itemLayout;
    private final TextView categoryView;
    private final TextView priceView;
    private final TextView dateView;
    // variables
    private RobCustEntity mItemRob;

    public ItemRobCustBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Gathers 8 slots from the root, and each cast below relies on its slot index matching the
        // view's binding number.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemRobBtn = (TextView) bindings[5];
        // Clears the binding tag once the view is captured, leaving the view's tag free.
        this.itemRobBtn.setTag(null);
        this.itemRobDesired = (TextView) bindings[3];
        this.itemRobDesired.setTag(null);
        this.itemRobTitle = (TextView) bindings[1];
        this.itemRobTitle.setTag(null);
        // This slot was found by id, so it has no binding tag to clear.
        this.itemRobUser = (TextView) bindings[7];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.categoryView = (TextView) bindings[2];
        this.categoryView.setTag(null);
        this.priceView = (TextView) bindings[4];
        this.priceView.setTag(null);
        this.dateView = (TextView) bindings[6];
        this.dateView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass fills every view, even before any item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, folding any pending item change into a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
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
            case BR.itemRob:
                setItemRob((com.dordenor.esf.entities.RobCustEntity) variable);
                variableSet = true;
                break;
            default:
                // Unknown variable ids are reported as not set rather than thrown.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemRob(RobCustEntity itemRob) {
        // Moves the change listener from the previous entity to this one under local field id 0,
        // which onFieldChange routes to onChangeItemRob.
        updateRegistration(0, itemRob);
        this.mItemRob = itemRob;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public RobCustEntity getItemRob() {
        return mItemRob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemRob((RobCustEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemRob(RobCustEntity ItemRob, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification dirties the row; other field ids return false
            // without a rebind.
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
            // Reading and clearing the flags under one lock means a change that arrives during the
            // update sets new bits for a later pass.
            mDirtyFlags = 0;
        }

        boolean itemRobPulled = false;
        int textViewColorCOLORTEXTBULEJavaLangObjectNullTextViewColorCOLORBUTTONFACEJavaLangObjectNullItemRobPulled = 0;
        java.lang.String stringItemRobPulledIR9883JavaLangObjectNullStringIR98GeJavaLangObjectNullItemRobPulledIR99FabuJavaLangObjectNullStringIR9ADJavaLangObjectNullItemRobPulled = null;
        java.lang.String itemRobTitle = null;
        com.dordenor.esf.entities.RobCustEntity itemRob = mItemRob;
        boolean ItemRobPulled = false;
        java.lang.String itemRobDelegateCategory = null;
        android.graphics.drawable.Drawable DynamicUtilGetDrawableFromResourcegetRootR_drawable_rob_cust_bt = null;
        boolean ItemRobPulledInt0 = false;
        java.lang.String itemRobPrice = null;
        java.lang.String itemRobTags = null;
        java.lang.String itemRobDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
            updateRegistration(0, itemRob);

            // A null entity leaves every string null and pulled false, so the row is drawn in its
            // not-pulled state with an enabled button.
            if (itemRob != null) {
                // read itemRob.pulled
                itemRobPulled = itemRob.isPulled();
                // read itemRob.title
                itemRobTitle = itemRob.getTitle();
                // read itemRob.delegateCategory
                itemRobDelegateCategory = itemRob.getDelegateCategory();
                // read itemRob.date
                itemRobDate = itemRob.getDate();
                // read itemRob.price
                itemRobPrice = itemRob.getPrice();
                // read itemRob.tags
                itemRobTags = itemRob.getTags();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                // A pulled entry gets the text "已抢光", the COLOR_BUTTON_FACE price colour, no
                // button background and a disabled button. Otherwise the button gets "抢", the
                // COLOR_TEXT_BULE price colour, the rob_cust_btn_bg drawable and is enabled.
                if (itemRobPulled) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    stringItemRobPulledIR9883JavaLangObjectNullStringIR98GeJavaLangObjectNullItemRobPulledIR99FabuJavaLangObjectNullStringIR9ADJavaLangObjectNullItemRobPulled = "已抢光";
                    // Colours and the drawable are resolved from the root view's resources each
                    // time the flags are set, not cached across passes.
                    textViewColorCOLORTEXTBULEJavaLangObjectNullTextViewColorCOLORBUTTONFACEJavaLangObjectNullItemRobPulled = getRoot().getResources().getColor(R.color.COLOR_BUTTON_FACE);
                    DynamicUtilGetDrawableFromResourcegetRootR_drawable_rob_cust_bt = null;
                    ItemRobPulledInt0 = false;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    stringItemRobPulledIR9883JavaLangObjectNullStringIR98GeJavaLangObjectNullItemRobPulledIR99FabuJavaLangObjectNullStringIR9ADJavaLangObjectNullItemRobPulled = "抢";
                    textViewColorCOLORTEXTBULEJavaLangObjectNullTextViewColorCOLORBUTTONFACEJavaLangObjectNullItemRobPulled = getRoot().getResources().getColor(R.color.COLOR_TEXT_BULE);
                    DynamicUtilGetDrawableFromResourcegetRootR_drawable_rob_cust_bt = DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.rob_cust_btn_bg);
                    ItemRobPulledInt0 = true;
                }
            }
            // read !itemRob.pulled
            ItemRobPulled = !itemRobPulled;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null drawable in the pulled case leaves the button with no background.
            ViewBindingAdapter.setBackground(this.itemRobBtn, DynamicUtilGetDrawableFromResourcegetRootR_drawable_rob_cust_bt);
            this.itemRobBtn.setEnabled(ItemRobPulledInt0);
            this.itemRobBtn.setText(stringItemRobPulledIR9883JavaLangObjectNullStringIR98GeJavaLangObjectNullItemRobPulledIR99FabuJavaLangObjectNullStringIR9ADJavaLangObjectNullItemRobPulled);
            this.itemRobDesired.setText(itemRobTags);
            this.itemRobTitle.setText(itemRobTitle);
            this.categoryView.setText(itemRobDelegateCategory);
            // The price colour doubles as the pulled indicator, switching between the two colour
            // resources chosen above.
            this.priceView.setTextColor(textViewColorCOLORTEXTBULEJavaLangObjectNullTextViewColorCOLORBUTTONFACEJavaLangObjectNullItemRobPulled);
            this.priceView.setText(itemRobPrice);
            EsfUtil.showView(this.dateView, ItemRobPulled);
            // The date view's visibility is set first, then DateUtil.compareTime writes its
            // content from the entity's date string.
            DateUtil.compareTime(this.dateView, itemRobDate);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemRobCustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRobCustBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_rob_cust into the given parent and returns the binding
        // attached to its root.
        return DataBindingUtil.<ItemRobCustBinding>inflate(inflater, R.layout.item_rob_cust, root, attachToRoot, bindingComponent);
    }

    public static ItemRobCustBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRobCustBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then binds the new root through the tag check below.
        return bind(inflater.inflate(R.layout.item_rob_cust, null, false), bindingComponent);
    }

    public static ItemRobCustBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRobCustBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_rob_cust layout tag; any other view is rejected with a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_rob_cust_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRobCustBinding(bindingComponent, view);
    }
}
