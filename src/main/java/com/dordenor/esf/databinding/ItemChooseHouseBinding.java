/*
 * Fills one house list row from a ChooseHouseEntity: address, name, floor, size, price and status
 * texts, a check box state, and four icons that are shown or removed by boolean flags.
 * setChooseHouse stores the entity, registers this binding as its observer under local id 0 and
 * sets dirty bit 1. invalidateAll sets bit 2, and onChangeChooseHouse sets bit 1 again when the
 * entity reports a whole-object change. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it reads every value, derives the strings, status color and
 * visibilities, then writes them all to the views in one block.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.ChooseHouseEntity;

public class ItemChooseHouseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView houseAddress;

    @NonNull
    public final TextView houseFloor;

    @NonNull
    public final TextView houseName;

    @NonNull
    public final TextView houseSize;

    @NonNull
    public final TextView houseStatus;

    @NonNull
    public final TextView houseTotalPrice;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatCheckBox houseCheckBox;
    @NonNull
    private final AppCompatImageView exclusiveIcon;

    @NonNull
    private final AppCompatImageView lockIcon;

    @NonNull
    private final AppCompatImageView prospectIcon;

    @NonNull
    private final AppCompatImageView keyIcon;

    @NonNull
    public final TextView priceUnit;
    /**
     * Null until setChooseHouse is called; executeBindings then renders the defaults described at
     * its local variables.
     */
    private ChooseHouseEntity mChooseHouse;
    /**
     * Bit 1 means the entity changed and bit 2 means a full invalidation. The value starts with
     * every bit set until the constructor's invalidateAll replaces it with bit 2.
     */
    private long mDirtyFlags = -1L;

    public ItemChooseHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects 13 slots: the root in 0, the check box in 1, and the texts and icons in 2 to
        // 12. There are no include or id tables for this layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.houseAddress = (TextView) bindings[8];
        this.houseAddress.setTag(null);
        this.houseFloor = (TextView) bindings[3];
        this.houseFloor.setTag(null);
        this.houseName = (TextView) bindings[2];
        this.houseName.setTag(null);
        this.houseSize = (TextView) bindings[5];
        this.houseSize.setTag(null);
        this.houseStatus = (TextView) bindings[4];
        this.houseStatus.setTag(null);
        this.houseTotalPrice = (TextView) bindings[7];
        this.houseTotalPrice.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.houseCheckBox = (AppCompatCheckBox) bindings[1];
        this.houseCheckBox.setTag(null);
        this.prospectIcon = (AppCompatImageView) bindings[10];
        this.prospectIcon.setTag(null);
        this.lockIcon = (AppCompatImageView) bindings[11];
        this.lockIcon.setTag(null);
        this.exclusiveIcon = (AppCompatImageView) bindings[12];
        this.exclusiveIcon.setTag(null);
        this.keyIcon = (AppCompatImageView) bindings[9];
        this.keyIcon.setTag(null);
        this.priceUnit = (TextView) bindings[6];
        this.priceUnit.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the entity by its generated id. Any other id returns false and leaves the binding
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // id of the chooseHouse variable
            case BR.chooseHouse:
                // A non-null value of another type throws ClassCastException here.
                this.setChooseHouse((ChooseHouseEntity) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setChooseHouse(@Nullable ChooseHouseEntity chooseHouse) {
        // Registers as observer of this entity, so its later notifications reach onFieldChange
        // with local id 0.
        this.updateRegistration(0, chooseHouse);
        this.mChooseHouse = chooseHouse;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // The flag is set before requesting a rebind, so the scheduled pass sees bit 1.
        super.requestRebind();
    }

    @Nullable
    public ChooseHouseEntity getChooseHouse() {
        return this.mChooseHouse;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only registration made by this binding, so every other id is
                // ignored.
                return this.onChangeChooseHouse((ChooseHouseEntity) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChooseHouse(ChooseHouseEntity chooseHouse, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the row dirty. A notification for a single
            // property returns false and causes no rebind.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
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
            this.mDirtyFlags = 0L;
        }

        // These defaults stand when the entity is null: strings stay null, numbers zero and flags
        // false. All four icons then become GONE, the status takes the green branch, priceText
        // becomes 0.0, and floorText prints null for each part.
        String sizeText = null;
        int floor = 0;
        String priceUnitText = null;
        ChooseHouseEntity chooseHouse = this.mChooseHouse;
        String area = null;
        String blockName = null;
        int hall = 0;
        boolean checked = false;
        String floorText = null;
        int exclusiveVisibility = 0;
        int floorCount = 0;
        double price = 0.0D;
        int prospectVisibility = 0;
        boolean realProspect = false;
        String unit = null;
        String priceText = null;
        int room = 0;
        boolean key = false;
        int keyVisibility = 0;
        String houseNameText = null;
        int applyStatus = 0;
        int statusColor = 0;
        String statusText = null;
        boolean lock = false;
        boolean exclusive = false;
        int lockVisibility = 0;
        String roomNumber = null;
        double acreage = 0.0D;
        // Either dirty bit leads to a full re-read, because the entity is treated as one unit.
        if ((3L & dirtyFlags) != 0L) {
            // Repeats the registration so the observer follows whatever entity is current at bind
            // time.
            this.updateRegistration(0, chooseHouse);
            if (chooseHouse != null) {
                floor = chooseHouse.getFloor();
                priceUnitText = chooseHouse.getPriceUnit();
                area = chooseHouse.getArea();
                blockName = chooseHouse.getBlockName();
                hall = chooseHouse.getHall();
                checked = chooseHouse.isCheck();
                floorCount = chooseHouse.getFloorCount();
                price = chooseHouse.getPrice();
                realProspect = chooseHouse.isRealProspect();
                unit = chooseHouse.getUnit();
                room = chooseHouse.getRoom();
                key = chooseHouse.isKey();
                houseNameText = chooseHouse.getHouseName();
                applyStatus = chooseHouse.getApplyStatus();
                lock = chooseHouse.isLock();
                exclusive = chooseHouse.isExclusive();
                roomNumber = chooseHouse.getRoomNumber();
                acreage = chooseHouse.getAcreage();
            }

            if ((3L & dirtyFlags) != 0L) {
                if (realProspect) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((3L & dirtyFlags) != 0L) {
                if (key) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if ((3L & dirtyFlags) != 0L) {
                if (lock) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            if ((3L & dirtyFlags) != 0L) {
                if (exclusive) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Uses Java's double-to-string conversion, so a price of 120 shows as 120.0, and
            // values from 10 million up switch to exponent form, such as 12000000 as 1.2E7.
            priceText = "" + price;
            if (realProspect) {
                // A false flag removes the icon from layout instead of leaving a blank space.
                prospectVisibility = View.VISIBLE;
            } else {
                prospectVisibility = View.GONE;
            }

            if (key) {
                keyVisibility = View.VISIBLE;
            } else {
                keyVisibility = View.GONE;
            }

            // an apply status of 1 means the listing is taken down
            boolean offShelf;
            if (applyStatus == 1) {
                offShelf = true;
            } else {
                offShelf = false;
            }

            if (lock) {
                lockVisibility = View.VISIBLE;
            } else {
                lockVisibility = View.GONE;
            }

            if (exclusive) {
                exclusiveVisibility = View.VISIBLE;
            } else {
                exclusiveVisibility = View.GONE;
            }

            if ((3L & dirtyFlags) != 0L) {
                if (offShelf) {
                    dirtyFlags |= 2560L;
                } else {
                    dirtyFlags |= 1280L;
                }
            }

            // Status 1 gets a gray background. Every other value, including 0 from a null entity,
            // gets green.
            if (offShelf) {
                statusColor = Color.GRAY;
            } else {
                statusColor = Color.GREEN;
            }

            // The two label strings are chosen by the same test as the color, so label and
            // background always agree.
            if (offShelf) {
                statusText = "已下架";
            } else {
                statusText = "已上架";
            }

            // For example, blockName A, unit 2 and roomNumber 301 give A, a fixed label, then
            // -2-301. A null part is printed as the text null.
            floorText = blockName + "栋-" + unit + "-" + roomNumber;
            // For example, acreage 89.5, room 3, hall 2, floor 5 and floorCount 18 yield 89.5, 3,
            // 2 and 5/18 in that order, separated by fixed unit labels and spaces.
            sizeText = acreage + "平    " + room + "室" + hall + "厅   " + floor + "/" + floorCount + "层";
        }

        // All views are written whenever either bit is set, so any change redraws the whole row.
        if ((3L & dirtyFlags) != 0L) {
            this.houseAddress.setText(area);
            this.houseFloor.setText(floorText);
            this.houseName.setText(houseNameText);
            this.houseSize.setText(sizeText);
            // The status color is applied as a solid ColorDrawable background behind the label
            // text.
            ViewBindingAdapter.setBackground(this.houseStatus, Converters.convertColorToDrawable(statusColor));
            this.houseStatus.setText(statusText);
            this.houseTotalPrice.setText(priceText);
            // Set from isCheck, so the check state follows the entity on each rebind.
            this.houseCheckBox.setChecked(checked);
            this.prospectIcon.setVisibility(prospectVisibility);
            this.lockIcon.setVisibility(lockVisibility);
            this.exclusiveIcon.setVisibility(exclusiveVisibility);
            this.keyIcon.setVisibility(keyVisibility);
            this.priceUnit.setText(priceUnitText);
        }

    }

    @NonNull
    public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attach flag, inflation goes through DataBindingUtil, which creates the
        // binding for this layout.
        return DataBindingUtil.<ItemChooseHouseBinding>inflate(inflater, R.layout.item_choose_house, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so no parent layout params are applied to
        // the root.
        return bind(inflater.inflate(R.layout.item_choose_house, null, false), bindingComponent);
    }

    @NonNull
    public static ItemChooseHouseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChooseHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the source layout. A view from another layout, or one with a
        // null tag, throws here with that tag in the message.
        if (!"layout/item_choose_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemChooseHouseBinding(bindingComponent, view);
        }
    }
}
