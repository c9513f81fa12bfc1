/*
 * Holds the summary of one house listing: name, thumbnail path, block, unit, room number, size,
 * layout, floor, area, price and unit, apply status and four yes/no markers. It sends this record
 * between Android components through Parcel. Its values are set and read only through plain
 * accessors, which do no checks and send no change notices. writeToParcel and the Parcel
 * constructor handle all nineteen fields in the same order, and CREATOR reaches that constructor.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

//房源主控表
public class HouseEntity extends BaseEntity implements Parcelable {

	//房源id
	private int houseID;

	//房源名称
	private String houseName;

	//房源缩略图地址
	private String houseImgUrl;

	//楼栋名称
	private String blockName;

	//单元
	private String unit;

	//房号
	private String roomNumber;

	//面积
	private double acreage;

	//房间数量
	private int room;

	//厅数量
	private int hall;

	//楼层
	private int floor;

	//总楼层
	private int floorCount;

	//区域名称
	private String area;

	//价格
	private double price;

	//价格单位
	private String priceUnit;

	//申请状态
	private int applyStatus;

	//实勘
	private boolean realProspect;

	//上锁
	private boolean lock;

	//独家
	private boolean exclusive;

	//钥匙
	private boolean key;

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

	public String getHouseImgUrl() {
		return houseImgUrl;
	}

	public void setHouseImgUrl(String houseImgUrl) {
		this.houseImgUrl = houseImgUrl;
	}

	public String getBlockName() {
		return blockName;
	}

	public void setBlockName(String blockName) {
		this.blockName = blockName;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public double getAcreage() {
		return acreage;
	}

	public void setAcreage(double acreage) {
		this.acreage = acreage;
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

	public int getApplyStatus() {
		return applyStatus;
	}

	/**
	 * Stored as a bare int; the codes it may take are not defined in this class.
	 */
	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public boolean isRealProspect() {
		return realProspect;
	}

	public void setRealProspect(boolean realProspect) {
		this.realProspect = realProspect;
	}

	public boolean isLock() {
		return lock;
	}

	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public boolean isExclusive() {
		return exclusive;
	}

	public void setExclusive(boolean exclusive) {
		this.exclusive = exclusive;
	}

	public boolean isKey() {
		return key;
	}

	public void setKey(boolean key) {
		this.key = key;
	}

	/**
	 * Returning 0 declares that the written contents hold no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order: houseID, five strings, acreage, four ints, area, price, priceUnit, applyStatus,
	 * then the four flags. The constructor must read the same types in the same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.houseID);
		dest.writeString(this.houseName);
		dest.writeString(this.houseImgUrl);
		dest.writeString(this.blockName);
		dest.writeString(this.unit);
		dest.writeString(this.roomNumber);
		dest.writeDouble(this.acreage);
		dest.writeInt(this.room);
		dest.writeInt(this.hall);
		dest.writeInt(this.floor);
		dest.writeInt(this.floorCount);
		dest.writeString(this.area);
		dest.writeDouble(this.price);
		dest.writeString(this.priceUnit);
		dest.writeInt(this.applyStatus);
		// Each flag takes one byte, 1 or 0; reading uses != 0, so any non-zero byte becomes true.
		dest.writeByte(this.realProspect ? (byte) 1 : (byte) 0);
		dest.writeByte(this.lock ? (byte) 1 : (byte) 0);
		dest.writeByte(this.exclusive ? (byte) 1 : (byte) 0);
		dest.writeByte(this.key ? (byte) 1 : (byte) 0);
	}

	public HouseEntity() {
	}

	/**
	 * The framework reaches this constructor through CREATOR while unpacking. Each read here
	 * matches the write at the same position in writeToParcel.
	 */
	protected HouseEntity(Parcel in) {
		this.houseID = in.readInt();
		this.houseName = in.readString();
		this.houseImgUrl = in.readString();
		this.blockName = in.readString();
		this.unit = in.readString();
		this.roomNumber = in.readString();
		this.acreage = in.readDouble();
		this.room = in.readInt();
		this.hall = in.readInt();
		this.floor = in.readInt();
		this.floorCount = in.readInt();
		this.area = in.readString();
		this.price = in.readDouble();
		this.priceUnit = in.readString();
		this.applyStatus = in.readInt();
		this.realProspect = in.readByte() != 0;
		this.lock = in.readByte() != 0;
		this.exclusive = in.readByte() != 0;
		this.key = in.readByte() != 0;
	}

	/**
	 * createFromParcel delegates to the protected constructor; newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Parcelable.Creator<HouseEntity> CREATOR = new Parcelable.Creator<HouseEntity>() {
		@Override
		public HouseEntity createFromParcel(Parcel source) {
			return new HouseEntity(source);
		}

		@Override
		public HouseEntity[] newArray(int size) {
			return new HouseEntity[size];
		}
	};
}
