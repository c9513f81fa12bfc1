/*
 * Holds one on-site survey record: its id, a reason string, and three lists of image paths for the
 * community, the indoor rooms and the floor plan. Gson fills prospectID from the JSON key
 * realProspectID through the @SerializedName annotation. The Java name can therefore change, but
 * the annotation value must match the incoming key. The record crosses Android components through
 * Parcel, with writeToParcel and the Parcel constructor in matching order, and CREATOR rebuilds
 * it.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源实勘
 */
public class HouseProspectEntity extends BaseEntity implements Parcelable{

	/**
	 * 实勘ID
	 */
	@SerializedName("realProspectID")
	private int prospectID;

	private String reason;

	/**
	 * 小区图片路径
	 */
	private List<String> communityImgs;

	/**
	 * 室内图片路径
	 */
	private List<String> inDoorImgs;

	/**
	 * 户型图片路径
	 */
	private List<String> houseTypeImgs;

	public void setProspectID(int prospectID) {
		this.prospectID = prospectID;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
	 * show through getCommunityImgs; the other list setters do the same.
	 */
	public void setCommunityImgs(List<String> communityImgs) {
		this.communityImgs = communityImgs;
	}

	public void setInDoorImgs(List<String> inDoorImgs) {
		this.inDoorImgs = inDoorImgs;
	}

	public void setHouseTypeImgs(List<String> houseTypeImgs) {
		this.houseTypeImgs = houseTypeImgs;
	}

	public int getProspectID() {
		return prospectID;
	}

	public String getReason() {
		return reason;
	}

	public List<String> getCommunityImgs() {
		return communityImgs;
	}

	public List<String> getInDoorImgs() {
		return inDoorImgs;
	}

	public List<String> getHouseTypeImgs() {
		return houseTypeImgs;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.prospectID);
		dest.writeString(this.reason);
		// A null list is written with length -1, and createStringArrayList returns null for that,
		// so a null list stays null after unpacking rather than becoming empty.
		dest.writeStringList(this.communityImgs);
		dest.writeStringList(this.inDoorImgs);
		dest.writeStringList(this.houseTypeImgs);
	}

	public HouseProspectEntity() {
	}

	protected HouseProspectEntity(Parcel in) {
		this.prospectID = in.readInt();
		this.reason = in.readString();
		this.communityImgs = in.createStringArrayList();
		this.inDoorImgs = in.createStringArrayList();
		this.houseTypeImgs = in.createStringArrayList();
	}

	public static final Parcelable.Creator<HouseProspectEntity> CREATOR = new Parcelable.Creator<HouseProspectEntity>() {
		@Override
		public HouseProspectEntity createFromParcel(Parcel source) {
			return new HouseProspectEntity(source);
		}

		@Override
		public HouseProspectEntity[] newArray(int size) {
			return new HouseProspectEntity[size];
		}
	};
}
