/*
 * Holder for deviceID, userID, companyCode and siteCode with plain accessors. SendChatEntity
 * extends it and so carries these four values too.
 */
package com.dordenor.esf.entities;

public class VisitLogEntity extends BaseEntity {

    private String deviceID;
    /**
     * userID, companyCode and siteCode are primitive ints that read 0 until their setters run.
     */
    private int userID;
    private int companyCode;
    private int siteCode;

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public void setSiteCode(int siteCode) {
        this.siteCode = siteCode;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getUserID() {
        return userID;
    }

    public int getCompanyCode() {
        return companyCode;
    }

    public int getSiteCode() {
        return siteCode;
    }
}
