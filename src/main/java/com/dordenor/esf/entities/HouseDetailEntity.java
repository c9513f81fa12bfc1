/*
 * Holds the full detail of one listed house: price and unit, layout counts, floors, facilities,
 * owner and contact details, several numeric IDs, two links and yes/no markers. It passes this
 * record between Android components through Parcel. Only the follow flag is observable: isFollow
 * is @Bindable and setFollow raises BR.follow. Every other setter only stores its value.
 * writeToParcel and the Parcel constructor carry all thirty-four fields, and they must keep
 * identical order and types; CREATOR hands the Parcel to that constructor.
 */
package com.dordenor.esf.entities;

import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.dordenor.esf.BR;

public class HouseDetailEntity extends BaseEntity implements Parcelable{

	private int houseID;

	private String houseName;

	private String area;

	/**
	 * Holds the number only; the unit text lives separately in priceUnit, and the two are set and
	 * sent independently.
	 */
	private double price;

	private String priceUnit;

	private int avgPrice;

	/**
	 * room, hall and toilet are plain counts; nothing here rejects negative values.
	 */
	private int room;

	private int hall;

	private int toilet;

	private double acreage;

	/**
	 * floor and floorCount are independent ints; nothing checks that floor lies within floorCount.
	 */
	private int floor;

	private int floorCount;

	private String orientation;

	private String tenement;

	private String buildYear;

	private String nearSchool;

	/**
	 * The decoration text and decorationID are set separately, and nothing keeps the two
	 * consistent.
	 */
	private String decoration;

	private String facility;

	private String owner;

	private String ownerCellphone;

	private String contactPerson;

	private String contactCellPhone;

	/**
	 * statusID and the IDs below it are stored exactly as given; their meanings are not defined in
	 * this class.
	 */
	private int statusID;

	private int sourceID;

	private int furnitureID;

	private int applianceID;

	private int decorationID;

	private String remark;

	/**
	 * seeOwner, real and follow each travel through Parcel as a single byte.
	 */
	private boolean seeOwner;

	private String detailUrl;

	private String shareUrl;

	private boolean real;

	private boolean follow;

	private int applyStatus;

	public int getHouseID() {
		return houseID;
	}

	public void setHouseID(int houseID) {
		this.houseID = houseID;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}

	public int getAvgPrice() {
		return avgPrice;
	}

	public void setAvgPrice(int avgPrice) {
		this.avgPrice = avgPrice;
	}

	public int getRoom() {
		return room;
	}

	public void setRoom(int room) {
		this.room = room;
	}

	public int getHall() {
		return hall;
	}

	public void setHall(int hall) {
		this.hall = hall;
	}

	public int getToilet() {
		return toilet;
	}

	public void setToilet(int toilet) {
		this.toilet = toilet;
	}

	public double getAcreage() {
		return acreage;
	}

	public void setAcreage(double acreage) {
		this.acreage = acreage;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public int getFloorCount() {
		return floorCount;
	}

	public void setFloorCount(int floorCount) {
		this.floorCount = floorCount;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getTenement() {
		return tenement;
	}

	public void setTenement(String tenement) {
		this.tenement = tenement;
	}

	public String getBuildYear() {
		return buildYear;
	}

	public void setBuildYear(String buildYear) {
		this.buildYear = buildYear;
	}

	public String getNearSchool() {
		return nearSchool;
	}

	public void setNearSchool(String nearSchool) {
		this.nearSchool = nearSchool;
	}

	public String getDecoration() {
		return decoration;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public String getFacility() {
		return facility;
	}

	public void setFacility(String facility) {
		this.facility = facility;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getOwnerCellphone() {
		return ownerCellphone;
	}

	public void setOwnerCellphone(String ownerCellphone) {
		this.ownerCellphone = ownerCellphone;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getContactCellPhone() {
		return contactCellPhone;
	}

	public void setContactCellPhone(String contactCellPhone) {
		this.contactCellPhone = contactCellPhone;
	}

	public int getStatusID() {
		return statusID;
	}

	public void setStatusID(int statusID) {
		this.statusID = statusID;
	}

	public int getSourceID() {
		return sourceID;
	}

	public void setSourceID(int sourceID) {
		this.sourceID = sourceID;
	}

	public int getFurnitureID() {
		return furnitureID;
	}

	public void setFurnitureID(int furnitureID) {
		this.furnitureID = furnitureID;
	}

	public int getApplianceID() {
		return applianceID;
	}

	public void setApplianceID(int applianceID) {
		this.applianceID = applianceID;
	}

	public int getDecorationID() {
		return decorationID;
	}

	public void setDecorationID(int decorationID) {
		this.decorationID = decorationID;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isSeeOwner() {
		return seeOwner;
	}

	public void setSeeOwner(boolean seeOwner) {
		this.seeOwner = seeOwner;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public boolean isReal() {
		return real;
	}

	public void setReal(boolean real) {
		this.real = real;
	}

	/**
	 * The data binding processor derives BR.follow from this getter's name. Renaming isFollow
	 * would change that id and break the reference in setFollow.
	 */
	@Bindable
	public boolean isFollow() {
		return follow;
	}

	public void setFollow(boolean follow) {
		this.follow = follow;
		// The value is stored before the notice is sent, so listeners that read isFollow see the
		// new state. Views bound to any other field get no notice and keep showing old values
		// until they are rebound.
		notifyPropertyChanged(BR.follow);
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field in declaration order: ints, doubles and strings with their own calls, and
	 * booleans as bytes. Strings may be null, because Parcel.writeString accepts null and
	 * readString returns it.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.houseID);
		dest.writeString(this.houseName);
		dest.writeString(this.area);
		dest.writeDouble(this.price);
		dest.writeString(this.priceUnit);
		dest.writeInt(this.avgPrice);
		dest.writeInt(this.room);
		dest.writeInt(this.hall);
		dest.writeInt(this.toilet);
		dest.writeDouble(this.acreage);
		dest.writeInt(this.floor);
		dest.writeInt(this.floorCount);
		dest.writeString(this.orientation);
		dest.writeString(this.tenement);
		dest.writeString(this.buildYear);
		dest.writeString(this.nearSchool);
		dest.writeString(this.decoration);
		dest.writeString(this.facility);
		dest.writeString(this.owner);
		dest.writeString(this.ownerCellphone);
		dest.writeString(this.contactPerson);
		dest.writeString(this.contactCellPhone);
		dest.writeInt(this.statusID);
		dest.writeInt(this.sourceID);
		dest.writeInt(this.furnitureID);
		dest.writeInt(this.applianceID);
		dest.writeInt(this.decorationID);
		dest.writeString(this.remark);
		// Writes 1 for true and 0 for false; the reader uses != 0, so any non-zero byte comes back
		// as true.
		dest.writeByte(this.seeOwner ? (byte) 1 : (byte) 0);
		dest.writeString(this.detailUrl);
		dest.writeString(this.shareUrl);
		dest.writeByte(this.real ? (byte) 1 : (byte) 0);
		dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
		dest.writeInt(this.applyStatus);
	}

	public HouseDetailEntity() {
	}

	/**
	 * Mirrors writeToParcel type for type. If one side gained a field or changed its order, later
	 * reads would pick up the wrong bytes, for example a string read where a double was written.
	 */
	protected HouseDetailEntity(Parcel in) {
		this.houseID = in.readInt();
		this.houseName = in.readString();
		this.area = in.readString();
		this.price = in.readDouble();
		this.priceUnit = in.readString();
		this.avgPrice = in.readInt();
		this.room = in.readInt();
		this.hall = in.readInt();
		this.toilet = in.readInt();
		this.acreage = in.readDouble();
		this.floor = in.readInt();
		this.floorCount = in.readInt();
		this.orientation = in.readString();
		this.tenement = in.readString();
		this.buildYear = in.readString();
		this.nearSchool = in.readString();
		this.decoration = in.readString();
		this.facility = in.readString();
		this.owner = in.readString();
		this.ownerCellphone = in.readString();
		this.contactPerson = in.readString();
		this.contactCellPhone = in.readString();
		this.statusID = in.readInt();
		this.sourceID = in.readInt();
		this.furnitureID = in.readInt();
		this.applianceID = in.readInt();
		this.decorationID = in.readInt();
		this.remark = in.readString();
		this.seeOwner = in.readByte() != 0;
		this.detailUrl = in.readString();
		this.shareUrl = in.readString();
		this.real = in.readByte() != 0;
		this.follow = in.readByte() != 0;
		this.applyStatus = in.readInt();
	}

	/**
	 * Lets the framework rebuild single instances through the protected Parcel constructor, and
	 * create typed arrays of a given size.
	 */
	public static final Parcelable.Creator<HouseDetailEntity> CREATOR = new Parcelable.Creator<HouseDetailEntity>() {
		@Override
		public HouseDetailEntity createFromParcel(Parcel source) {
			return new HouseDetailEntity(source);
		}

		@Override
		public HouseDetailEntity[] newArray(int size) {
			return new HouseDetailEntity[size];
		}
	};
}
