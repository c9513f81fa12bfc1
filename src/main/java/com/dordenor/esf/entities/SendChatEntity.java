/*
 * Outgoing chat payload. It inherits deviceID, userID, companyCode and siteCode from
 * VisitLogEntity. It adds conversation type, image name and size, link path, summary, subject,
 * business type and id, and a sort index, all through plain accessors.
 */
package com.dordenor.esf.entities;

public class SendChatEntity extends VisitLogEntity {

    private int conversationType;
    private String imageName;
    private String linkPath;
    private String summary;
    /**
     * businessType, businessID and sortIndex are primitive ints, so unset values read as 0 rather
     * than absent.
     */
    private int businessType;
    private int businessID;
    private int sortIndex;
    /**
     * Width and height default to the text "512" via String.valueOf and are stored as strings, so
     * a payload built without calling these setters still carries both dimensions.
     */
    private String imageWidth = String.valueOf(512);
    private String imageHeight = String.valueOf(512);
    private String subject;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(String imageWidth) {
        this.imageWidth = imageWidth;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getBusinessID() {
        return businessID;
    }

    public void setBusinessID(int businessID) {
        this.businessID = businessID;
    }

}
