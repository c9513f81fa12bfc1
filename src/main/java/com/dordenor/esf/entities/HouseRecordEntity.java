/*
 * Holds one follow-up record for a house: when it happened, customer and broker names, viewing
 * info, feedback text, the follow-up method name, and whether feedback exists. getDateString
 * renders the time down to the minute. The record crosses Android components through Parcel.
 * writeToParcel puts the date first as milliseconds, using -1 for null, and the Parcel constructor
 * reads the fields back in the same order. CREATOR calls that constructor.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 房源跟进记录
 */
public class HouseRecordEntity extends BaseEntity implements Parcelable{

	/**
	 * May be null; the Parcel round trip keeps null, but getDateString needs a date.
	 */
	private Date date;

	/**
	 * 客户姓名
	 */
	private String customerName;

	/**
	 * 跟进经纪人
	 */
	private String followUser;

	/**
	 * 带看信息
	 */
	private String lookInfo;

	/**
	 * 反馈内容
	 */
	private String feedBackContent;

	/**
	 * 跟进方式
	 */
	private String followTypeName;

	/**
	 * 是否有反馈
	 */
	private boolean feedback;

	public Date getDate() {
		return date;
	}

	/**
	 * Uses a new formatter on each call with 24-hour HH and the device default locale, giving the
	 * date plus hours and minutes. The date must be non-null here.
	 */
	public String getDateString(){
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		return format.format(date);
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getFollowUser() {
		return followUser;
	}

	public void setFollowUser(String followUser) {
		this.followUser = followUser;
	}

	public String getLookInfo() {
		return lookInfo;
	}

	public void setLookInfo(String lookInfo) {
		this.lookInfo = lookInfo;
	}

	public String getFeedBackContent() {
		return feedBackContent;
	}

	public void setFeedBackContent(String feedBackContent) {
		this.feedBackContent = feedBackContent;
	}

	public String getFollowTypeName() {
		return followTypeName;
	}

	public void setFollowTypeName(String followTypeName) {
		this.followTypeName = followTypeName;
	}

	public boolean isFeedback() {
		return feedback;
	}

	/**
	 * Set independently of feedBackContent; nothing keeps this flag and the text in agreement.
	 */
	public void setFeedback(boolean feedback) {
		this.feedback = feedback;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.date != null ? this.date.getTime() : -1);
		dest.writeString(this.customerName);
		dest.writeString(this.followUser);
		dest.writeString(this.lookInfo);
		dest.writeString(this.feedBackContent);
		dest.writeString(this.followTypeName);
		dest.writeByte(this.feedback ? (byte) 1 : (byte) 0);
	}

	public HouseRecordEntity() {
	}

	protected HouseRecordEntity(Parcel in) {
		// This must be the first read because writeToParcel writes date first; a stored -1 turns
		// back into a null date.
		long tmpDate = in.readLong();
		this.date = tmpDate == -1 ? null : new Date(tmpDate);
		this.customerName = in.readString();
		this.followUser = in.readString();
		this.lookInfo = in.readString();
		this.feedBackContent = in.readString();
		this.followTypeName = in.readString();
		this.feedback = in.readByte() != 0;
	}

	public static final Parcelable.Creator<HouseRecordEntity> CREATOR = new Parcelable.Creator<HouseRecordEntity>() {
		@Override
		public HouseRecordEntity createFromParcel(Parcel source) {
			return new HouseRecordEntity(source);
		}

		@Override
		public HouseRecordEntity[] newArray(int size) {
			return new HouseRecordEntity[size];
		}
	};
}
