/*
 * Holds one viewing application: owner, contact, broker, house name, a date, a name and a viewing
 * state. It carries this record between Android components through Parcel. The setters and getters
 * store and return values as given, and getDateString turns the date into day-only text.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and
 * types, and CREATOR is how the framework reaches that constructor.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 带看申请
 */
public class HouseApplyEntity extends BaseEntity implements Parcelable{

	/**
	 * A ：已受理
	 */
	public static final String SEE_STATE_A = "A";

	/**
	 * B：已带看
	 */
	public static final String SEE_STATE_B = "B";

	/**
	 * O：待受理
	 */
	public static final String SEE_STATE_O = "O";

	/**
	 * Meant to hold one of the SEE_STATE_* codes, but setSeeState stores any string, including
	 * null, without checking it.
	 */
	private String seeState;

	private String owner;

	private String ownerCellphone;

	private String contactPerson;

	private String contactCellPhone;

	private String brokerName;

	private String brokerPhone;

	private int lookOwnerRecordID;

	private String houseName;

	private Date date;

	private String name;

	public void setSeeState(String seeState) {
		this.seeState = seeState;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public void setOwnerCellphone(String ownerCellphone) {
		this.ownerCellphone = ownerCellphone;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setContactCellPhone(String contactCellPhone) {
		this.contactCellPhone = contactCellPhone;
	}

	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	public void setBrokerPhone(String brokerPhone) {
		this.brokerPhone = brokerPhone;
	}

	public void setLookOwnerRecordID(int lookOwnerRecordID) {
		this.lookOwnerRecordID = lookOwnerRecordID;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSeeState() {
		return seeState;
	}

	public String getOwner() {
		return owner;
	}

	public String getOwnerCellphone() {
		return ownerCellphone;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactCellPhone() {
		return contactCellPhone;
	}

	public String getBrokerName() {
		return brokerName;
	}

	public String getBrokerPhone() {
		return brokerPhone;
	}

	public int getLookOwnerRecordID() {
		return lookOwnerRecordID;
	}

	public String getHouseName() {
		return houseName;
	}

	public Date getDate() {
		return date;
	}

	public String getName() {
		return name;
	}

	/**
	 * Builds a fresh formatter on every call using the device default locale. The result is year,
	 * month and day joined by hyphens, with no time part. The date must be set before this is
	 * called.
	 */
	public String getDateString(){
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		return format.format(date);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.seeState);
		dest.writeString(this.owner);
		dest.writeString(this.ownerCellphone);
		dest.writeString(this.contactPerson);
		dest.writeString(this.contactCellPhone);
		dest.writeString(this.brokerName);
		dest.writeString(this.brokerPhone);
		dest.writeInt(this.lookOwnerRecordID);
		dest.writeString(this.houseName);
		// A null date is written as -1 so the constructor can turn it back into null; any other
		// date is written as its getTime milliseconds.
		dest.writeLong(this.date != null ? this.date.getTime() : -1);
		dest.writeString(this.name);
	}

	public HouseApplyEntity() {
	}

	/**
	 * Parcel keeps values by position, not by name, so these reads must follow writeToParcel step
	 * for step; a field added or moved on one side only shifts every later read.
	 */
	protected HouseApplyEntity(Parcel in) {
		this.seeState = in.readString();
		this.owner = in.readString();
		this.ownerCellphone = in.readString();
		this.contactPerson = in.readString();
		this.contactCellPhone = in.readString();
		this.brokerName = in.readString();
		this.brokerPhone = in.readString();
		this.lookOwnerRecordID = in.readInt();
		this.houseName = in.readString();
		long tmpDate = in.readLong();
		this.date = tmpDate == -1 ? null : new Date(tmpDate);
		this.name = in.readString();
	}

	/**
	 * The framework unpacks instances and typed arrays through this object; the single-instance
	 * case goes straight to the protected constructor.
	 */
	public static final Parcelable.Creator<HouseApplyEntity> CREATOR = new Parcelable.Creator<HouseApplyEntity>() {
		@Override
		public HouseApplyEntity createFromParcel(Parcel source) {
			return new HouseApplyEntity(source);
		}

		@Override
		public HouseApplyEntity[] newArray(int size) {
			return new HouseApplyEntity[size];
		}
	};
}
