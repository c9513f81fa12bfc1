/*
 * Carries the answer to a customer-exists check: an int result plus the matching name and phone.
 * The meaning of each result value is not defined here.
 */
package com.dordenor.esf.entities;

/**
 * 功能: 校验客户是否存在
 */
public class ExistsEntity extends BaseEntity
{
    private int result;

    private String name;

    private String telPhone;

    public void setResult(int result)
    {
        this.result = result;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTelPhone(String telPhone)
    {
        this.telPhone = telPhone;
    }

    public int getResult()
    {
        return result;
    }

    public String getName()
    {
        return name;
    }

    public String getTelPhone()
    {
        return telPhone;
    }

    @Override
    public String toString()
    {
        // Prints result bare and both strings in single quotes, so unset strings appear as 'null'.
        return "ExistsEntity{" +
                "result=" + result +
                ", name='" + name + '\'' +
                ", telPhone='" + telPhone + '\'' +
                '}';
    }
}
