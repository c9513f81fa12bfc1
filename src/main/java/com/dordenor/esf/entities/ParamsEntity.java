/*
 * Carries option lists for spinners as a Parcelable so they can move between Android components.
 * Each list holds ItemEntity key/value nodes that may nest child nodes. Every getter hands out a
 * fresh ArrayList typed as ExtendSpinnerItem, so callers can reorder or trim their copy without
 * touching the stored list, though the item objects are shared. writeToParcel and the Parcel
 * constructor process the lists in one fixed order that differs from the field declaration order.
 * The two must keep matching each other, because a Parcel is read back by position.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class ParamsEntity extends BaseEntity implements Parcelable{

    /**
     * No initializer or setter is declared, so within this class only the Parcel constructor
     * assigns these lists; otherwise they stay null.
     */
    private List<ItemEntity> areas;
    private List<ItemEntity> appliances;
    private List<ItemEntity> decorations;
    private List<ItemEntity> features;
    private List<ItemEntity> furnitures;
    private List<ItemEntity> halls;
    private List<ItemEntity> houseStatus;
    private List<ItemEntity> houseTypes;
    private List<ItemEntity> orders;
    private List<ItemEntity> rentPayTypes;
    private List<ItemEntity> renPrices;
    private List<ItemEntity> rooms;
    private List<ItemEntity> salePayTypes;
    private List<ItemEntity> salePrices;
    private List<ItemEntity> seeTypes;
    private List<ItemEntity> taskTypes;
    private List<ItemEntity> toilets;
    private List<ItemEntity> orientation;
    private List<ItemEntity> propertyTypes;
    private List<ItemEntity> houseSources;

    /**
     * new ArrayList<>(areas) throws NullPointerException when areas is null, so this getter and
     * every sibling below need their list assigned first. The copy is a new list holding the same
     * ItemEntity instances.
     */
    public List<ExtendSpinnerItem> getAreas() {
        return new ArrayList<>(areas);
    }

    public List<ExtendSpinnerItem> getSalePrices() {
        return new ArrayList<>(salePrices);
    }

    public List<ExtendSpinnerItem> getRenPrices() {
        return new ArrayList<>(renPrices);
    }

    public List<ExtendSpinnerItem> getHouseTypes() {
        return new ArrayList<>(houseTypes);
    }

    public List<ExtendSpinnerItem> getOrders() {
        return new ArrayList<>(orders);
    }

    public List<ExtendSpinnerItem> getFeatures() {
        return new ArrayList<>(features);
    }

    public List<ExtendSpinnerItem> getDecorations() {
        return new ArrayList<>(decorations);
    }

    public List<ExtendSpinnerItem> getTaskTypes() {
        return new ArrayList<>(taskTypes);
    }

    public List<ExtendSpinnerItem> getHouseStatus() {
        return new ArrayList<>(houseStatus);
    }

    public List<ExtendSpinnerItem> getHouseSources() {
        return new ArrayList<>(houseSources);
    }

    public List<ExtendSpinnerItem> getFurnitures() {
        return new ArrayList<>(furnitures);
    }

    public List<ExtendSpinnerItem> getAppliances() {
        return new ArrayList<>(appliances);
    }

    public List<ExtendSpinnerItem> getPropertyTypes() {
        return new ArrayList<>(propertyTypes);
    }

    public List<ExtendSpinnerItem> getSalePayTypes() {
        return new ArrayList<>(salePayTypes);
    }

    public List<ExtendSpinnerItem> getRentPayTypes() {
        return new ArrayList<>(rentPayTypes);
    }

    public List<ExtendSpinnerItem> getSeeTypes() {
        return new ArrayList<>(seeTypes);
    }

    public List<ExtendSpinnerItem> getOrientation() {
        return new ArrayList<>(orientation);
    }

    public List<ExtendSpinnerItem> getRooms() {
        return new ArrayList<>(rooms);
    }

    public List<ExtendSpinnerItem> getHalls() {
        return new ArrayList<>(halls);
    }

    public List<ExtendSpinnerItem> getToilets() {
        return new ArrayList<>(toilets);
    }

    @Override
    public int describeContents() {
        // 0 signals that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout: areas, salePrices, renPrices, houseTypes, then the
        // rest in sequence. writeTypedList records a null list as a marker, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(areas);
        dest.writeTypedList(salePrices);
        dest.writeTypedList(renPrices);
        dest.writeTypedList(houseTypes);
        dest.writeTypedList(orders);
        dest.writeTypedList(features);
        dest.writeTypedList(decorations);
        dest.writeTypedList(taskTypes);
        dest.writeTypedList(houseStatus);
        dest.writeTypedList(houseSources);
        dest.writeTypedList(furnitures);
        dest.writeTypedList(appliances);
        dest.writeTypedList(propertyTypes);
        dest.writeTypedList(salePayTypes);
        dest.writeTypedList(rentPayTypes);
        dest.writeTypedList(seeTypes);
        dest.writeTypedList(orientation);
        dest.writeTypedList(rooms);
        dest.writeTypedList(halls);
        dest.writeTypedList(toilets);
    }

    public ParamsEntity() {
    }

    /**
     * Reads the lists in exactly the order writeToParcel wrote them. Swapping two lines here
     * without swapping them there would load lists into the wrong fields.
     */
    protected ParamsEntity(Parcel in) {
        this.areas = in.createTypedArrayList(ItemEntity.CREATOR);
        this.salePrices = in.createTypedArrayList(ItemEntity.CREATOR);
        this.renPrices = in.createTypedArrayList(ItemEntity.CREATOR);
        this.houseTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.orders = in.createTypedArrayList(ItemEntity.CREATOR);
        this.features = in.createTypedArrayList(ItemEntity.CREATOR);
        this.decorations = in.createTypedArrayList(ItemEntity.CREATOR);
        this.taskTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.houseStatus = in.createTypedArrayList(ItemEntity.CREATOR);
        this.houseSources = in.createTypedArrayList(ItemEntity.CREATOR);
        this.furnitures = in.createTypedArrayList(ItemEntity.CREATOR);
        this.appliances = in.createTypedArrayList(ItemEntity.CREATOR);
        this.propertyTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.salePayTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.rentPayTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.seeTypes = in.createTypedArrayList(ItemEntity.CREATOR);
        this.orientation = in.createTypedArrayList(ItemEntity.CREATOR);
        this.rooms = in.createTypedArrayList(ItemEntity.CREATOR);
        this.halls = in.createTypedArrayList(ItemEntity.CREATOR);
        this.toilets = in.createTypedArrayList(ItemEntity.CREATOR);
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild ParamsEntity instances and
     * arrays of them.
     */
    public static final Creator<ParamsEntity> CREATOR = new Creator<ParamsEntity>() {
        @Override
        public ParamsEntity createFromParcel(Parcel source) {
            return new ParamsEntity(source);
        }

        @Override
        public ParamsEntity[] newArray(int size) {
            return new ParamsEntity[size];
        }
    };

    /**
     * One selectable option: key becomes the spinner id, value becomes its label, and childs is an
     * optional nested level, which together form a tree of options.
     */
    public static class ItemEntity extends BaseEntity implements ExtendSpinnerItem{

        private int key;
        private String value;
        private List<ItemEntity> childs;

        @Override
        public int getId() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public List<ExtendSpinnerItem> getSubItems() {
            // Unlike the outer getters, a null childs is passed on as null rather than copied, so
            // callers must treat null as having no sub-level.
            return childs==null?null:new ArrayList<>(childs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes key, then value, then childs. Writing childs recurses through each child's
            // own writeToParcel, so a whole option tree is flattened depth-first.
            dest.writeInt(this.key);
            dest.writeString(this.value);
            dest.writeTypedList(this.childs);
        }

        public ItemEntity() {
        }

        protected ItemEntity(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
            // Reading with ItemEntity.CREATOR rebuilds the nested levels recursively. This read
            // must stay third to match the write order.
            this.childs = in.createTypedArrayList(ItemEntity.CREATOR);
        }

        /**
         * The outer class also relies on this CREATOR, passing it to createTypedArrayList for
         * every list in its Parcel constructor.
         */
        public static final Parcelable.Creator<ItemEntity> CREATOR = new Parcelable.Creator<ItemEntity>() {
            @Override
            public ItemEntity createFromParcel(Parcel source) {
                return new ItemEntity(source);
            }

            @Override
            public ItemEntity[] newArray(int size) {
                return new ItemEntity[size];
            }
        };
    }

}
