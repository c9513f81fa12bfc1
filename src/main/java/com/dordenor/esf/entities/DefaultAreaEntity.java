/*
 * Holds one trading area's id, name and code and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes the three fields in a fixed order and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.dordenor.esf.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能: 商圈实体
 */
public class DefaultAreaEntity extends BaseEntity implements Parcelable
{
    private int tradingId;
    private String tradingName;
    private String tradingCode;

    public void setTradingId(int tradingId)
    {
        this.tradingId = tradingId;
    }

    public void setTradingName(String tradingName)
    {
        this.tradingName = tradingName;
    }

    public void setTradingCode(String tradingCode)
    {
        this.tradingCode = tradingCode;
    }

    public int getTradingId()
    {
        return tradingId;
    }

    public String getTradingName()
    {
        return tradingName;
    }

    public String getTradingCode()
    {
        return tradingCode;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order int, String, String must match the reads in the Parcel constructor; reordering
        // either side shifts every later value.
        dest.writeInt(this.tradingId);
        dest.writeString(this.tradingName);
        dest.writeString(this.tradingCode);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public DefaultAreaEntity()
    {
    }

    protected DefaultAreaEntity(Parcel in)
    {
        this.tradingId = in.readInt();
        this.tradingName = in.readString();
        this.tradingCode = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR field to rebuild instances;
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<DefaultAreaEntity> CREATOR = new Creator<DefaultAreaEntity>()
    {
        @Override
        public DefaultAreaEntity createFromParcel(Parcel source)
        {
            return new DefaultAreaEntity(source);
        }

        @Override
        public DefaultAreaEntity[] newArray(int size)
        {
            return new DefaultAreaEntity[size];
        }
    };
}
