/*
 * Binds the house edit screen to two observable models, a HouseEntity and a HouseDetailEntity,
 * plus an included toolbar layout. Setting either model, or a whole-object change notification
 * from one, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views fed by the dirty model. Bit 0x1 stands for the
 * entity, 0x2 for the detail and 0x4 for a full invalidation, so the masks 0x5, 0x6 and 0x7 select
 * entity-driven, detail-driven and mixed views. The static inflate and bind methods all end in the
 * constructor, which maps the views and schedules the first bind.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.activities.houses.HouseEditActivity;
import com.dordenor.esf.entities.HouseDetailEntity;
import com.dordenor.esf.entities.HouseEntity;
import com.dordenor.esf.utils.EsfUtil;
import com.dordenor.esf.widgets.ClearEditText;
import com.dordenor.esf.widgets.TableTextView;

public class ActivityHouseEditBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 18 of the bindings array holds the include_widget_toolbar layout
     * nested in the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views found by resource id rather than by binding tag to their slots, 19 and
     * 20, in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    private HouseDetailEntity mHouseDetail;
    private HouseEntity mHouseEntity;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, which
     * still matches all three masks used in executeBindings.
     */
    private long mDirtyFlags = -1;
    public final TextView houseAddress;
    public final TextView houseAvgPrice;
    public final TextView houseDetName;
    public final TableTextView houseDetailAppliance;
    public final TableTextView houseDetailDecoration;
    public final TableTextView houseDetailFurniture;
    public final TableTextView houseDetailSource;
    public final ImageView houseDetailphone;
    public final ClearEditText houseOwner;
    public final ClearEditText houseOwnerCellphone;
    public final ClearEditText housePrice;
    public final AppCompatEditText houseRemark;
    public final TextView houseSize;
    public final TextView houseStatus;
    public final LinearLayout houseTags;
    public final TextView houseTotalPrice;
    public final TextView houseUnit;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    private final TextView blockNameView;
    public final IncludeWidgetToolbarBinding toolbarLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"include_widget_toolbar"}, new int[]{18}, new int[]{R.layout.include_widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.houseTags, 19);
        sViewsWithIds.put(R.id.houseDetailphone, 20);
    }

    public ActivityHouseEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observer slots 0 and 1, which setHouseEntity and setHouseDetail use
        // through updateRegistration.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and fills 21 slots: the tagged views, the two id-matched
        // views and the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.houseAddress = (TextView) bindings[7];
        // Clearing the tag removes the marker the layout used to locate this view; the other
        // tag-mapped views below are handled the same way.
        this.houseAddress.setTag(null);
        this.houseAvgPrice = (TextView) bindings[8];
        this.houseAvgPrice.setTag(null);
        this.houseDetName = (TextView) bindings[2];
        this.houseDetName.setTag(null);
        this.houseDetailAppliance = (TableTextView) bindings[15];
        // The four TableTextViews are the only mapped views given a non-null tag, "1" to "4",
        // instead of having it cleared.
        this.houseDetailAppliance.setTag("3");
        this.houseDetailDecoration = (TableTextView) bindings[16];
        this.houseDetailDecoration.setTag("4");
        this.houseDetailFurniture = (TableTextView) bindings[14];
        this.houseDetailFurniture.setTag("2");
        this.houseDetailSource = (TableTextView) bindings[13];
        this.houseDetailSource.setTag("1");
        this.houseDetailphone = (ImageView) bindings[20];
        this.houseOwner = (ClearEditText) bindings[11];
        this.houseOwner.setTag(null);
        this.houseOwnerCellphone = (ClearEditText) bindings[12];
        this.houseOwnerCellphone.setTag(null);
        this.housePrice = (ClearEditText) bindings[10];
        this.housePrice.setTag(null);
        this.houseRemark = (AppCompatEditText) bindings[17];
        this.houseRemark.setTag(null);
        this.houseSize = (TextView) bindings[5];
        this.houseSize.setTag(null);
        this.houseStatus = (TextView) bindings[4];
        this.houseStatus.setTag(null);
        this.houseTags = (LinearLayout) bindings[19];
        this.houseTotalPrice = (TextView) bindings[6];
        this.houseTotalPrice.setTag(null);
        this.houseUnit = (TextView) bindings[9];
        this.houseUnit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.blockNameView = (TextView) bindings[3];
        this.blockNameView.setTag(null);
        this.toolbarLayout = (IncludeWidgetToolbarBinding) bindings[18];
        // Marks the root as owned by this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending model bits with the single flag that
            // every mask in executeBindings accepts.
            mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated alongside
        // this binding.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the toolbar still has bindings it
     * has not applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.houseDetail:
                setHouseDetail((HouseDetailEntity) variable);
                break;
            case BR.houseEntity:
                setHouseEntity((HouseEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHouseEntity(HouseEntity HouseEntity) {
        // Moves observer slot 0 from the previous entity to the new one before storing it, so
        // change notifications come only from the current object.
        updateRegistration(0, HouseEntity);
        this.mHouseEntity = HouseEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HouseEntity getHouseEntity() {
        return mHouseEntity;
    }

    public void setHouseDetail(HouseDetailEntity HouseDetail) {
        // Works like setHouseEntity but uses slot 1 and bit 0x2, so the detail-driven views
        // refresh independently of the entity ones.
        updateRegistration(1, HouseDetail);
        this.mHouseDetail = HouseDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public HouseDetailEntity getHouseDetail() {
        return mHouseDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the entity, 1 for the
        // detail; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeHouseEntity((HouseEntity) object, fieldId);
            case 1:
                return onChangeHouseDetail((HouseDetailEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHouseEntity(HouseEntity HouseEntity, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the entity dirty; a notification for a single
            // property returns false and triggers no rebind.
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHouseDetail(HouseDetailEntity HouseDetail, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a model is null: numbers fall back to 0 and strings to
        // null.
        double houseEntityAcreage = 0;
        int houseEntityDrawableColor = 0;
        int houseDetailDecorationID = 0;
        int houseEntityFloor = 0;
        String houseEntityArea = null;
        String houseEntitySizeText = null;
        String houseEntityAreaText = null;
        String houseEntityBlockName = null;
        String houseEntityBlockText = null;
        String houseEntityStatusText = null;
        double houseDetailPrice = 0;
        String houseEntityPriceUnit = null;
        String houseDetailOwnerCellphone = null;
        int houseEntityRoom = 0;
        String houseDetailPriceUnit = null;
        int houseEntityFloorCount = 0;
        int houseEntityHall = 0;
        int houseEntityApplyStatus = 0;
        int houseDetailAvgPrice = 0;
        String houseEntityUnit = null;
        String houseDetailRemark = null;
        String houseDetailOwner = null;
        String houseEntityRoomNumber = null;
        int houseDetailSourceID = 0;
        int houseDetailFurnitureID = 0;
        int houseDetailApplianceID = 0;
        String houseDetailHouseName = null;
        String houseDetailPriceText = null;
        String houseDetailTotalPriceText = null;
        String houseDetailAvgPriceText = null;
        HouseEntity houseEntity = mHouseEntity;
        HouseDetailEntity houseDetail = mHouseDetail;
        // Re-points both observers at the current models whenever anything is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, houseEntity);
            updateRegistration(1, houseDetail);
        }
        // Entity-driven texts are needed when the entity changed (0x1) or everything was
        // invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            if (houseEntity != null) {
                houseEntityAcreage = houseEntity.getAcreage();
                houseEntityFloor = houseEntity.getFloor();
                houseEntityArea = houseEntity.getArea();
                houseEntityRoom = houseEntity.getRoom();
                houseEntityBlockName = houseEntity.getBlockName();
                houseEntityFloorCount = houseEntity.getFloorCount();
                houseEntityHall = houseEntity.getHall();
                houseEntityUnit = houseEntity.getUnit();
                houseEntityRoomNumber = houseEntity.getRoomNumber();
                houseEntityApplyStatus = houseEntity.getApplyStatus();
            }

            houseEntityAreaText = String.valueOf(houseEntityArea);

            houseEntityBlockName = houseEntityBlockName + "栋-";

            boolean houseEntityApplyStatusEquals = houseEntityApplyStatus == 1;
            if ((dirtyFlags & 0x5L) != 0) {
                if (houseEntityApplyStatusEquals) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: block name "3", unit "2" and room number "501" give "3栋-2-501".
            houseEntityBlockText = houseEntityBlockName + houseEntityUnit + "-" + houseEntityRoomNumber;
            // An applyStatus of exactly 1 selects the GRAY color and the first status literal; any
            // other value, such as 0, selects COLOR_GREEN and the second literal.
            houseEntityDrawableColor = houseEntityApplyStatusEquals ? getRoot().getResources().getColor(R.color.GRAY) : getRoot().getResources().getColor(R.color.COLOR_GREEN);

            houseEntityStatusText = houseEntityApplyStatusEquals ? "已下架" : "已上架";

            // Example: acreage 89.5, 3 rooms, 2 halls, floor 5 of 18 give "89.5平    3室2厅   5/18层";
            // the double acreage always prints with a decimal part.
            houseEntitySizeText = houseEntityAcreage + "平    " + houseEntityRoom + "室" + houseEntityHall + "厅   "
                    + houseEntityFloor + "/" + houseEntityFloorCount + "层";
        }

        // The total price mixes the detail's price with the entity's price unit, so it is
        // recomputed when either model changes.
        if ((dirtyFlags & 0x7L) != 0) {
            if (houseEntity != null) {
                houseEntityPriceUnit = houseEntity.getPriceUnit();
            }
            if (houseDetail != null) {
                houseDetailPrice = houseDetail.getPrice();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                houseDetailPriceText = String.valueOf(houseDetailPrice);
            }

            // Java prints the double price with a decimal part, so a price of 120 becomes "120.0"
            // followed directly by the unit string.
            houseDetailTotalPriceText = houseDetailPrice + houseEntityPriceUnit;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            if (houseDetail != null) {
                houseDetailDecorationID = houseDetail.getDecorationID();
                houseDetailHouseName = houseDetail.getHouseName();
                houseDetailSourceID = houseDetail.getSourceID();
                houseDetailFurnitureID = houseDetail.getFurnitureID();
                houseDetailPriceUnit = houseDetail.getPriceUnit();
                houseDetailOwnerCellphone = houseDetail.getOwnerCellphone();
                houseDetailApplianceID = houseDetail.getApplianceID();
                houseDetailAvgPrice = houseDetail.getAvgPrice();
                houseDetailRemark = houseDetail.getRemark();
                houseDetailOwner = houseDetail.getOwner();
            }

            // Example: an average price of 8500 gives "8500/㎡".
            houseDetailAvgPriceText = houseDetailAvgPrice + "/㎡";

        }
        // Each block below writes only the values computed under the same mask, so views of an
        // unchanged model are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            EsfUtil.textReplaceNull(this.houseAddress, houseEntityAreaText);
            EsfUtil.textReplaceNull(this.houseSize, houseEntitySizeText);
            ViewBindingAdapter.setBackground(this.houseStatus, Converters.convertColorToDrawable(houseEntityDrawableColor));
            this.houseStatus.setText(houseEntityStatusText);
            EsfUtil.textReplaceNull(this.blockNameView, houseEntityBlockText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.houseAvgPrice.setText(houseDetailAvgPriceText);
            this.houseDetName.setText(houseDetailHouseName);
            // Each TableTextView is passed, together with the matching id from the detail, to
            // HouseEditActivity.houseEdit.
            HouseEditActivity.houseEdit(this.houseDetailAppliance, houseDetailApplianceID);
            HouseEditActivity.houseEdit(this.houseDetailDecoration, houseDetailDecorationID);
            HouseEditActivity.houseEdit(this.houseDetailFurniture, houseDetailFurnitureID);
            HouseEditActivity.houseEdit(this.houseDetailSource, houseDetailSourceID);
            this.houseOwner.setText(houseDetailOwner);
            this.houseOwnerCellphone.setText(houseDetailOwnerCellphone);
            EsfUtil.setEditText(this.housePrice, houseDetailPriceText);
            this.houseRemark.setText(houseDetailRemark);
            this.houseUnit.setText(houseDetailPriceUnit);
        }
        // Uses the widest mask because this text depends on both models.
        if ((dirtyFlags & 0x7L) != 0) {
            this.houseTotalPrice.setText(houseDetailTotalPriceText);
        }
        // Flushes the toolbar's own pending bindings in the same pass.
        toolbarLayout.executePendingBindings();
    }

    public static ActivityHouseEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads that take no DataBindingComponent use DataBindingUtil's default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHouseEditBinding>inflate(inflater, R.layout.activity_house_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityHouseEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseEditBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then validates and wraps the result through bind.
        return bind(inflater.inflate(R.layout.activity_house_edit, null, false), bindingComponent);
    }

    public static ActivityHouseEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHouseEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_house_edit, recognised by the tag data
        // binding places on the layout root; a mismatch throws RuntimeException.
        if (!"layout/activity_house_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHouseEditBinding(bindingComponent, view);
    }
}
