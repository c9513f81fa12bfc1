/*
 * Project entry that also serves as a spinner option: getId and getValue expose projectID and
 * projectName, and it parcels those two fields. There are no setters, so in the code here only the
 * Parcel constructor assigns the fields.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.widgets.extendspinner.ExtendSpinnerItem;

import java.util.List;

/**
 * A housing project (estate) found by name; its id is sent as projectID when a house is added.
 */
public class ProjectEntity extends BaseEntity implements ExtendSpinnerItem {

    private int projectID;
    private String projectName;

    @Override
    public int getId() {
        return projectID;
    }

    @Override
    public String getValue() {
        return projectName;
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
        // This field order is the contract the Parcel constructor below reads back.
        dest.writeInt(this.projectID);
        dest.writeString(this.projectName);
    }

    /**
     * Leaves projectID 0 and projectName null.
     */
    public ProjectEntity() {
    }

    protected ProjectEntity(Parcel in) {
        // Must read in exactly the order writeToParcel wrote.
        this.projectID = in.readInt();
        this.projectName = in.readString();
    }

    public static final Parcelable.Creator<ProjectEntity> CREATOR = new Parcelable.Creator<ProjectEntity>() {
        @Override
        public ProjectEntity createFromParcel(Parcel source) {
            return new ProjectEntity(source);
        }

        @Override
        public ProjectEntity[] newArray(int size) {
            return new ProjectEntity[size];
        }
    };
}
