/*
 * Spinner option that is fixed after construction, has no sub-items, and is Parcelable by writing
 * id and then value.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.List;

/**
 * One source of the owner's phone number: 1 address book, 2 call log.
 */
public class HouseContactsEntity implements ExtendSpinnerItem {

    private int id;
    private String value;

    public HouseContactsEntity(int id, String value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public List<ExtendSpinnerItem> getSubItems() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, id and then value, must match the read order in
        // CREATOR.createFromParcel.
        dest.writeInt(this.id);
        dest.writeString(this.value);
    }

    public static final Parcelable.Creator<HouseContactsEntity> CREATOR = new Parcelable.Creator<HouseContactsEntity>() {
        @Override
        public HouseContactsEntity createFromParcel(Parcel source) {
            // Reads in the same order writeToParcel wrote: the int id first, then the string
            // value.
            return new HouseContactsEntity(source.readInt(), source.readString());
        }

        @Override
        public HouseContactsEntity[] newArray(int size) {
            return new HouseContactsEntity[size];
        }
    };
}
