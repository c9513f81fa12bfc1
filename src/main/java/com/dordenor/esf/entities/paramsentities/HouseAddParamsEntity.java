/*
 * Mutable holder for the fields of a house listing being added: setters fill it, getters read it
 * back, and it flattens itself into an Android Parcel so it can pass between components.
 * writeToParcel and the Parcel constructor handle the same 26 fields in one fixed order, and
 * CREATOR hands an incoming Parcel to that constructor when the platform rebuilds an instance.
 */
package com.dordenor.esf.entities.paramsentities;

import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.entities.BaseEntity;

/**
 * No setter checks its input, so ints and doubles start at 0 and Strings at null until set, and
 * those defaults are what gets parceled.
 */
public class HouseAddParamsEntity extends BaseEntity implements Parcelable {
    private int houseType;               // 房源类型
    private int projectID;               // 项目ID
    private int propertyType;            // 房屋类型
    /**
     * Kept as text; nothing here parses or checks the year, so any string, or null, is passed on
     * as given.
     */
    private String buildYear;            // 建造年份

    private int payType;                 // 付款方式ID
    private int seeType;                 // 看房方式ID
    /**
     * Free text like buildYear; no date format is enforced in this class.
     */
    private String deliveryDate;
    /**
     * A double, so a value such as 1.1 is not stored exactly, but writeDouble and readDouble carry
     * it across the Parcel bit for bit.
     */
    private double price;                // 房源总价

    private double bulidArea;            // 建筑面积
    private int orientation;             // 朝向编号
    /**
     * room, hall and toilet have no range check; a negative value is stored and parceled
     * unchanged.
     */
    private int room;
    private int hall;
    private int toilet;

    private int floor;                   // 楼层编号
    private int floorCount;              // 总层数
    private String blockName;            // 楼栋名称
    private String unit;                 // 单元名称

    /**
     * A String rather than an int, so values with letters or leading zeros survive unchanged.
     */
    private String roomNumber;

    private String owner;               // 业主姓名
    private String ownerCellphone;      // 业主手机号码

    private int statusID;               // 房源状态ID
    private int sourceID;               // 房源来源ID
    private int furnitureID;            // 家具ID
    private int applianceID;            // 家电ID
    private int decorationID;           // 装修ID
    private String remark;              // 房源备注

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    public void setBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSeeType(int seeType) {
        this.seeType = seeType;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setBulidArea(double bulidArea) {
        this.bulidArea = bulidArea;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerCellphone(String ownerCellphone) {
        this.ownerCellphone = ownerCellphone;
    }

    public void setStatusID(int statusID) {
        this.statusID = statusID;
    }

    public void setSourceID(int sourceID) {
        this.sourceID = sourceID;
    }

    public void setFurnitureID(int furnitureID) {
        this.furnitureID = furnitureID;
    }

    public void setApplianceID(int applianceID) {
        this.applianceID = applianceID;
    }

    public void setDecorationID(int decorationID) {
        this.decorationID = decorationID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHouseType() {
        return houseType;
    }

    public int getProjectID() {
        return projectID;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public int getPayType() {
        return payType;
    }

    public int getSeeType() {
        return seeType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public double getPrice() {
        return price;
    }

    public double getBulidArea() {
        return bulidArea;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRoom() {
        return room;
    }

    public int getHall() {
        return hall;
    }

    public int getToilet() {
        return toilet;
    }

    public int getFloor() {
        return floor;
    }

    public int getFloorCount() {
        return floorCount;
    }

    public String getBlockName() {
        return blockName;
    }

    public String getUnit() {
        return unit;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerCellphone() {
        return ownerCellphone;
    }

    public int getStatusID() {
        return statusID;
    }

    public int getSourceID() {
        return sourceID;
    }

    public int getFurnitureID() {
        return furnitureID;
    }

    public int getApplianceID() {
        return applianceID;
    }

    public int getDecorationID() {
        return decorationID;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns 0 because no field is a file descriptor, the only special content this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The Parcel holds no field names, so the Parcel
     * constructor must read the same types in exactly this order, and a new field has to go at the
     * same position in both methods or every later value shifts. Null Strings are allowed because
     * writeString records null and readString returns it. Nothing from BaseEntity is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.houseType);
        dest.writeInt(this.projectID);
        dest.writeInt(this.propertyType);
        dest.writeString(this.buildYear);
        dest.writeInt(this.payType);
        dest.writeInt(this.seeType);
        dest.writeString(this.deliveryDate);
        dest.writeDouble(this.price);
        dest.writeDouble(this.bulidArea);
        dest.writeInt(this.orientation);
        dest.writeInt(this.room);
        dest.writeInt(this.hall);
        dest.writeInt(this.toilet);
        dest.writeInt(this.floor);
        dest.writeInt(this.floorCount);
        dest.writeString(this.blockName);
        dest.writeString(this.unit);
        dest.writeString(this.roomNumber);
        dest.writeString(this.owner);
        dest.writeString(this.ownerCellphone);
        dest.writeInt(this.statusID);
        dest.writeInt(this.sourceID);
        dest.writeInt(this.furnitureID);
        dest.writeInt(this.applianceID);
        dest.writeInt(this.decorationID);
        dest.writeString(this.remark);
    }

    /**
     * Used when building a fresh instance through the setters; every field starts at its Java
     * default.
     */
    public HouseAddParamsEntity() {
    }

    /**
     * Mirror of writeToParcel that reads the 26 values back in the identical sequence. For
     * example, the third int, after houseType and projectID, becomes propertyType, so reordering
     * one side alone silently swaps values between fields.
     */
    protected HouseAddParamsEntity(Parcel in) {
        this.houseType = in.readInt();
        this.projectID = in.readInt();
        this.propertyType = in.readInt();
        this.buildYear = in.readString();
        this.payType = in.readInt();
        this.seeType = in.readInt();
        this.deliveryDate = in.readString();
        this.price = in.readDouble();
        this.bulidArea = in.readDouble();
        this.orientation = in.readInt();
        this.room = in.readInt();
        this.hall = in.readInt();
        this.toilet = in.readInt();
        this.floor = in.readInt();
        this.floorCount = in.readInt();
        this.blockName = in.readString();
        this.unit = in.readString();
        this.roomNumber = in.readString();
        this.owner = in.readString();
        this.ownerCellphone = in.readString();
        this.statusID = in.readInt();
        this.sourceID = in.readInt();
        this.furnitureID = in.readInt();
        this.applianceID = in.readInt();
        this.decorationID = in.readInt();
        this.remark = in.readString();
    }

    /**
     * The Android Parcelable mechanism looks up this public static CREATOR field to rebuild
     * instances; createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<HouseAddParamsEntity> CREATOR = new Parcelable.Creator<HouseAddParamsEntity>() {
        @Override
        public HouseAddParamsEntity createFromParcel(Parcel source) {
            return new HouseAddParamsEntity(source);
        }

        @Override
        public HouseAddParamsEntity[] newArray(int size) {
            return new HouseAddParamsEntity[size];
        }
    };
}
