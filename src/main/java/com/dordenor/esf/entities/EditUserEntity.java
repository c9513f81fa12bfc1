/*
 * Holds the profile values a user can edit, a photo URL, a phone number and a gender code, storing
 * each as given; the gender codes are not defined here.
 */
package com.dordenor.esf.entities;

public class EditUserEntity extends BaseEntity
{
    private String photoUrl;

    private String telPhone;

    private int gender;

    public void setPhotoUrl(String photoUrl)
    {
        this.photoUrl = photoUrl;
    }

    public void setTelPhone(String telPhone)
    {
        this.telPhone = telPhone;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public String getPhotoUrl()
    {
        return photoUrl;
    }

    public String getTelPhone()
    {
        return telPhone;
    }

    public int getGender()
    {
        return gender;
    }
}
