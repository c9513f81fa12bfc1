/*
 * Mutable record for one message-list row: identity and contact strings, company and site codes,
 * an unread count, and the last message's text and date, each set and read through plain
 * accessors. Three helpers turn this data into display decisions. showTitle and shoBottom each
 * compare nickName with one fixed literal, and noReadCountStr turns the unread count into badge
 * text capped at "99+".
 */
package com.dordenor.esf.entities;

import java.io.Serializable;

/**
 * Serializable covers the fields declared here, all of which are int, boolean or String values.
 */
public class MessageEntity extends BaseEntity implements Serializable{

    private int userID;
    private String nickName;
    private String avatarImageName;
    private String cellphone;
    private String deviceID;
    private int noReadCount;
    private int companyCode;
    private int siteCode;
    private String lastMessageInfo;
    private String lastMessageDate;

    private int resId;
    private boolean isOtherFirst;

    /**
     * The literal is the receiver of equals, so a null nickName yields false instead of throwing.
     */
    public boolean showTitle(){
        return "抢客户".equals(nickName);
    }

    /**
     * Same null-safe literal comparison as showTitle, but against a different fixed nickname.
     */
    public boolean shoBottom(){
        return "搜淘小秘书".equals(nickName);
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatarImageName(String avatarImageName) {
        this.avatarImageName = avatarImageName;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setNoReadCount(int noReadCount) {
        this.noReadCount = noReadCount;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public void setSiteCode(int siteCode) {
        this.siteCode = siteCode;
    }

    public void setLastMessageInfo(String lastMessageInfo) {
        this.lastMessageInfo = lastMessageInfo;
    }

    public void setLastMessageDate(String lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    public int getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarImageName() {
        return avatarImageName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public int getNoReadCount() {
        return noReadCount;
    }

    public int getCompanyCode() {
        return companyCode;
    }

    public int getSiteCode() {
        return siteCode;
    }

    public String getLastMessageInfo() {
        return lastMessageInfo;
    }

    public String getLastMessageDate() {
        return lastMessageDate;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isOtherFirst() {
        return isOtherFirst;
    }

    public void setIsOtherFirst(boolean isOtherFirst) {
        this.isOtherFirst = isOtherFirst;
    }

    /**
     * Counts above 99 collapse to "99+" (150 and 100 both give "99+"), while 99 gives "99" and 0
     * gives "0". There is no lower bound, so -1 gives "-1".
     */
    public String noReadCountStr(){
        return noReadCount>99?"99+":noReadCount+"";
    }
}
