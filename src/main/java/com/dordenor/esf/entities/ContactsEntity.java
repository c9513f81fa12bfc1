/*
 * Contact record ordered by its first-letter key, with name as the tie-breaker; being
 * Serializable, it can be put into a Bundle or Intent extra.
 */
package com.dordenor.esf.entities;

import java.io.Serializable;

/**
 * One phone contact or call-log entry; pinyin holds the upper-case first letter of the name.
 */
public class ContactsEntity implements Serializable, Comparable<ContactsEntity> {

    private String name;
    private String phone;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public int compareTo(ContactsEntity another) {
        // For example, pinyin "L" sorts before "W" whatever the names are, and between two "L"
        // entries "Li" comes before "Liu". Both fields must be non-null on both objects.
        int result = pinyin.compareTo(another.pinyin);
        return result != 0 ? result : name.compareTo(another.name);
    }
}
