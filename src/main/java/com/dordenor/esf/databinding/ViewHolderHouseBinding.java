/*
 * Binds a house-listing row: it maps the root, six text views and four image views, and fills them
 * from a single HouseEntity. setHouse, or setVariable with the house id, registers the entity in
 * listener slot 0, stores it and raises dirty bit 0x1. A later whole-object change notification
 * from the entity comes back through onFieldChange and onChangeHouse, which raise the same bit. On
 * the next pass, executeBindings takes and clears the flags and reads each house property once. It
 * then derives the status, size, floor and price texts and the four badge visibilities, and writes
 * them all to the views together.
 */
package com.dordenor.esf.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordenor.esf.BR;
import com.dordenor.esf.R;
import com.dordenor.esf.entities.HouseEntity;

public class ViewHolderHouseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every mapped view, the root included, is found by its binding tag rather than
     * by an ID.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final android.widget.TextView houseAddress;

    public final android.widget.TextView houseFloor;

    public final android.widget.TextView houseName;

    public final android.widget.TextView houseSize;

    public final android.widget.TextView houseStatus;

    public final android.widget.TextView houseTotalPrice;

    /**
     * Read by executeBindings on each pass. It stays null until setHouse or setVariable supplies a
     * house.
     */
    private HouseEntity mHouse;
    /**
     * Bit 0x1 means the house changed and bit 0x2 means a full invalidate. executeBindings acts
     * when either bit is set, via the 0x3 mask.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout mboundView0;

    private final android.support.v7.widget.AppCompatImageView mboundView10;

    private final android.support.v7.widget.AppCompatImageView mboundView7;

    private final android.support.v7.widget.AppCompatImageView mboundView8;

    private final android.support.v7.widget.AppCompatImageView mboundView9;

    public ViewHolderHouseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one listener slot, which setHouse and executeBindings use for the house.
        super(bindingComponent, root, 1);

        // The 11-entry array holds the root in slot 0, the six text views in slots 1 to 6 and the
        // four image views in slots 7 to 10, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.houseAddress = (android.widget.TextView) bindings[6];
        // Each mapped view has its binding tag cleared once it has been captured.
        this.houseAddress.setTag(null);

        this.houseFloor = (android.widget.TextView) bindings[2];
        this.houseFloor.setTag(null);

        this.houseName = (android.widget.TextView) bindings[1];
        this.houseName.setTag(null);

        this.houseSize = (android.widget.TextView) bindings[4];
        this.houseSize.setTag(null);

        this.houseStatus = (android.widget.TextView) bindings[3];
        this.houseStatus.setTag(null);

        this.houseTotalPrice = (android.widget.TextView) bindings[5];
        this.houseTotalPrice.setTag(null);

        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView10 = (android.support.v7.widget.AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);

        this.mboundView7 = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);

        this.mboundView8 = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 0x2 rather than 0x1 so a full rebind can be told apart from a house change.
            // Both fall under the 0x3 mask that executeBindings tests.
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
        // Returns true only for the house id, which lets a caller holding several bindings know
        // whether this one took the variable.
        boolean variableSet = true;
        switch (variableId) {
            // variable id of "house"
            case BR.house:
                // The cast throws ClassCastException if the supplied object is not a HouseEntity.
                setHouse((HouseEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHouse(HouseEntity House) {
        // Moves the slot-0 listener to the new house before storing it, so changes to a previous
        // house no longer reach this binding.
        updateRegistration(0, House);
        this.mHouse = House;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules executeBindings instead of running it, so several sets before the next pass
        // cause only one view update.
        super.requestRebind();
    }
    public HouseEntity getHouse() {
        return mHouse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((HouseEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHouse(HouseEntity House, int fieldId) {
        // Only the whole-object notification is handled. A notification naming a single property
        // returns false and leaves the flags unchanged.
        switch (fieldId) {
            // any field of the house changed
            case BR._all: {
                synchronized (this) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being written sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when house is null. All four badges then become GONE, apply status
        // 0 counts as listed, and the text views receive null or zero-based text.
        double houseAcreage = 0;
        int houseFloorCount = 0;
        java.lang.String houseBlockName = null;
        double housePrice = 0;
        int houseApplyStatus = 0;
        boolean houseExclusive = false;
        boolean houseRealProspect = false;
        java.lang.String houseUnit = null;
        java.lang.String houseRoomNumber = null;
        int houseRoom = 0;
        int houseHall = 0;
        boolean houseKey = false;
        int houseFloorValue = 0;
        java.lang.String housePriceUnit = null;
        boolean houseLock = false;
        java.lang.String houseArea = null;
        java.lang.String houseNameValue = null;
        boolean houseOffShelf = false;
        int statusColor = 0;
        java.lang.String statusText = null;
        java.lang.String sizeText = null;
        java.lang.String floorText = null;
        java.lang.String totalPriceText = null;
        int exclusiveVisibility = 0;
        int realProspectVisibility = 0;
        int keyVisibility = 0;
        int lockVisibility = 0;
        HouseEntity house = mHouse;

        if ((dirtyFlags & 0x3L) != 0) {
                // Re-registers the stored house in slot 0, so the listener follows the current
                // object even when the pass was started by invalidateAll.
                updateRegistration(0, house);

                if (house != null) {
                    houseAcreage = house.getAcreage();
                    houseFloorCount = house.getFloorCount();
                    houseBlockName = house.getBlockName();
                    housePrice = house.getPrice();
                    houseApplyStatus = house.getApplyStatus();
                    houseExclusive = house.isExclusive();
                    houseRealProspect = house.isRealProspect();
                    houseUnit = house.getUnit();
                    houseRoomNumber = house.getRoomNumber();
                    houseRoom = house.getRoom();
                    houseHall = house.getHall();
                    houseKey = house.isKey();
                    houseFloorValue = house.getFloor();
                    housePriceUnit = house.getPriceUnit();
                    houseLock = house.isLock();
                    houseArea = house.getArea();
                    houseNameValue = house.getHouseName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseExclusive) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseRealProspect) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseKey) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(houseLock) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

                // apply status 1 means the listing was taken down
                houseOffShelf = houseApplyStatus == 1;
                // Each badge flag maps true to VISIBLE and false to GONE, so a hidden badge also
                // gives up its layout space.
                exclusiveVisibility = ((houseExclusive) ? (View.VISIBLE) : (View.GONE));
                realProspectVisibility = ((houseRealProspect) ? (View.VISIBLE) : (View.GONE));
                keyVisibility = ((houseKey) ? (View.VISIBLE) : (View.GONE));
                // A double concatenates in Double's text form, so a price of 120 with unit U gives
                // "120.0U".
                totalPriceText = (housePrice) + (housePriceUnit);
                lockVisibility = ((houseLock) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(houseOffShelf) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                // gray when taken down, green when listed
                statusColor = ((houseOffShelf) ? (0xFF888888) : (0xFF00FF00));
                // Chooses one of two fixed labels, using the same off-shelf test as the color.
                statusText = ((houseOffShelf) ? ("\u5df2\u4e0b\u67b6") : ("\u5df2\u4e0a\u67b6"));
                // Joins the block name, unit and room number in that order, with fixed separators
                // between them.
                floorText = houseBlockName + "\u680b-" + houseUnit + "-" + houseRoomNumber;
                // For example, acreage 89.5, 3 rooms, 2 halls and floor 5 of 18 show as 89.5, 3, 2
                // and 5/18 in that order, with fixed text between them.
                sizeText = houseAcreage + "\u5e73    " + houseRoom + "\u5ba4" + houseHall + "\u5385   "
                        + houseFloorValue + "/" + houseFloorCount + "\u5c42";
        }
        // Views are written only when the house changed or everything was invalidated. Every view
        // is written on each such pass, so none keeps a value from an earlier house.
        if ((dirtyFlags & 0x3L) != 0) {

            this.houseAddress.setText(houseArea);
            this.houseFloor.setText(floorText);
            this.houseName.setText(houseNameValue);
            this.houseSize.setText(sizeText);
            // The status color is turned into a ColorDrawable and set as the background behind the
            // status text.
            ViewBindingAdapter.setBackground(this.houseStatus, Converters.convertColorToDrawable(statusColor));
            this.houseStatus.setText(statusText);
            this.houseTotalPrice.setText(totalPriceText);
            // The image slots map to badges out of order: slot 10 is exclusive, 7 is key, 8 is
            // real prospect and 9 is lock.
            this.mboundView10.setVisibility(exclusiveVisibility);
            this.mboundView7.setVisibility(keyVisibility);
            this.mboundView8.setVisibility(realProspectVisibility);
            this.mboundView9.setVisibility(lockVisibility);
        }
    }

    public static ViewHolderHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHolderHouseBinding>inflate(inflater, R.layout.view_holder_house, root, attachToRoot, bindingComponent);
    }

    public static ViewHolderHouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_holder_house, null, false), bindingComponent);
    }

    public static ViewHolderHouseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewHolderHouseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag proves that the view came from the house layout. Any other view fails here
        // instead of at a cast in the constructor.
        if (!"layout/view_holder_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHolderHouseBinding(bindingComponent, view);
    }
}
