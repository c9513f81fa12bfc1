/*
 * Read-only view of the agent's profile: it has only getters, and unset fields read as 0 or null.
 */
package com.dordenor.esf.entities;

/**
 * The signed-in agent. gender 2 is female.
 */
public class UserInfoEntity extends BaseEntity {

    private int userId;
    private String nickName;
    private String telphone;
    private String photo;
    /**
     * Numeric code that stays 0 while unset.
     */
    private int gender;
    private String storeName;
    private String level;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getPhoto() {
        return photo;
    }

    public int getGender() {
        return gender;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLevel() {
        return level;
    }
}
