/*
 * Holds option lists for search filters, each a list of SearchItemEntity key/value nodes that can
 * nest child nodes. Every list is exposed as a fresh ArrayList of ExtendSpinnerItem for spinner
 * widgets. The outer class declares no interface of its own. Each SearchItemEntity carries its own
 * Parcel writer, Parcel constructor and CREATOR, so individual option trees can be parcelled.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.ArrayList;
import java.util.List;

public class SearchParamsEntity extends BaseEntity{

    /**
     * No setter or initializer assigns these lists in this class, so they stay null unless
     * something outside it fills them.
     */
    private List<SearchItemEntity> dateType;
    private List<SearchItemEntity> priceTypePurchase;
    private List<SearchItemEntity> customerType;
    private List<SearchItemEntity> apartment;
    private List<SearchItemEntity> customerStatus;
    private List<SearchItemEntity> customerLevel;
    private List<SearchItemEntity> payType;
    private List<SearchItemEntity> followType;
    private List<SearchItemEntity> appliance;
    private List<SearchItemEntity> buildingType;
    private List<SearchItemEntity> furniture;
    private List<SearchItemEntity> intentionDeadline;
    private List<SearchItemEntity> source;

    /**
     * Copies the list into a new ArrayList, which throws NullPointerException if dateType is null.
     * Every getter below follows the same rule and shares its item objects with the stored list.
     */
    public List<ExtendSpinnerItem> getDateType() {
        return new ArrayList<>(dateType);
    }

    public List<ExtendSpinnerItem> getPriceTypePurchase() {
        return new ArrayList<>(priceTypePurchase);
    }

    public List<ExtendSpinnerItem> getCustomerType() {
        return new ArrayList<>(customerType);
    }

    public List<ExtendSpinnerItem> getApartment() {
        return new ArrayList<>(apartment);
    }

    public List<ExtendSpinnerItem> getCustomerStatus() {
        return new ArrayList<>(customerStatus);
    }

    public List<ExtendSpinnerItem> getCustomerLevel() {
        return new ArrayList<>(customerLevel);
    }

    public List<ExtendSpinnerItem> getPayType() {
        return new ArrayList<>(payType);
    }

    public List<ExtendSpinnerItem> getFollowType() {
        return new ArrayList<>(followType);
    }

    public List<ExtendSpinnerItem> getAppliance() {
        return new ArrayList<>(appliance);
    }

    public List<ExtendSpinnerItem> getBuildingType() {
        return new ArrayList<>(buildingType);
    }

    public List<ExtendSpinnerItem> getFurniture() {
        return new ArrayList<>(furniture);
    }

    public List<ExtendSpinnerItem> getIntentionDeadline() {
        return new ArrayList<>(intentionDeadline);
    }

    public List<ExtendSpinnerItem> getSource() {
        return new ArrayList<>(source);
    }

    /**
     * Same shape as ParamsEntity.ItemEntity: key is the id, value is the label, and childs is an
     * optional nested level.
     */
    public static class SearchItemEntity extends BaseEntity implements ExtendSpinnerItem{

        private int key;
        private String value;
        private List<SearchItemEntity> childs;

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
            // A missing sub-level stays null rather than becoming an empty list.
            return childs==null?null:new ArrayList<>(childs);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order key, value, childs is the Parcel layout; childs recurse through each
            // child's own writeToParcel.
            dest.writeInt(this.key);
            dest.writeString(this.value);
            dest.writeTypedList(this.childs);
        }

        public SearchItemEntity() {
        }

        protected SearchItemEntity(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
            // Must read in the same order as writeToParcel. SearchItemEntity.CREATOR rebuilds
            // children at every depth, and a null childs list comes back as null.
            this.childs = in.createTypedArrayList(SearchItemEntity.CREATOR);
        }

        public static final Parcelable.Creator<SearchItemEntity> CREATOR = new Parcelable.Creator<SearchItemEntity>() {
            @Override
            public SearchItemEntity createFromParcel(Parcel source) {
                return new SearchItemEntity(source);
            }

            @Override
            public SearchItemEntity[] newArray(int size) {
                return new SearchItemEntity[size];
            }
        };
    }

}
