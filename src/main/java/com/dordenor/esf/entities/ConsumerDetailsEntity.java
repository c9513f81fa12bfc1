/*
 * Carries one customer's full record as two nested parts: basic identity and contact data, and the
 * housing intent. The outer object only holds references to the two parts; each part is null until
 * its setter is called, and the getters return that null rather than an empty object. Every setter
 * stores its argument as given and every getter returns the stored value, so no field is
 * validated, trimmed or converted, and unset ints read as 0. The outer class and both nested
 * classes are declared Serializable.
 */
package com.dordenor.esf.entities;

import java.io.Serializable;

/**
 * 功能: 客户实体对象
 */
public class ConsumerDetailsEntity extends BaseEntity implements Serializable
{
    /**
     * Returned as-is by getCustomerBasicInfo, so callers reading fields through it must handle
     * null when no basic info was set.
     */
    private CustomerBasicInfoEntity customerBasicInfo;

    /**
     * Same null rule as customerBasicInfo: nothing creates a default intent object.
     */
    private CustomerIntentInfoEntity customerIntentInfo;

    public void setCustomerBasicInfo(CustomerBasicInfoEntity customerBasicInfo)
    {
        this.customerBasicInfo = customerBasicInfo;
    }

    public void setCustomerIntentInfo(CustomerIntentInfoEntity customerIntentInfo)
    {
        this.customerIntentInfo = customerIntentInfo;
    }

    public CustomerBasicInfoEntity getCustomerBasicInfo()
    {
        return customerBasicInfo;
    }

    public CustomerIntentInfoEntity getCustomerIntentInfo()
    {
        return customerIntentInfo;
    }

    /**
     * Static nested class, so it can be built on its own without an outer ConsumerDetailsEntity.
     * With no serialVersionUID declared, Java serialization derives one from the class shape, so
     * adding or removing a field makes previously serialized data fail to deserialize.
     */
    public static class CustomerBasicInfoEntity implements Serializable
    {
        /**
         * The only numeric identifier for the customer in this class; 0 when never set.
         */
        private int customerId;

        private String name;

        /**
         * Kept as an int with no range check; the meaning of each value is not defined in this
         * class.
         */
        private int gender;

        /**
         * The customer's own number, separate from contactTelphone, which goes with contactPerson;
         * the two are never copied into each other.
         */
        private String telphone;

        /**
         * Dates and periods in this class, enterTime, intentDeadline and entrustDate, are plain
         * Strings, so their format is whatever the setter received and no ordering or parsing
         * happens here.
         */
        private String enterTime;

        private String customerLevel;

        private String contactPerson;

        private String contactTelphone;

        private String customerType;

        private String intentDeadline;

        private String intentArea;

        private String entrustDate;

        private String payType;

        /**
         * Independent of CustomerIntentInfoEntity.remarks; each part keeps its own note.
         */
        private String remarks;

        public void setCustomerId(int customerId)
        {
            this.customerId = customerId;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public void setGender(int gender)
        {
            this.gender = gender;
        }

        public void setTelphone(String telphone)
        {
            this.telphone = telphone;
        }

        public void setEnterTime(String enterTime)
        {
            this.enterTime = enterTime;
        }

        public void setCustomerLevel(String customerLevel)
        {
            this.customerLevel = customerLevel;
        }

        public void setContactPerson(String contactPerson)
        {
            this.contactPerson = contactPerson;
        }

        public void setContactTelphone(String contactTelphone)
        {
            this.contactTelphone = contactTelphone;
        }

        public void setCustomerType(String customerType)
        {
            this.customerType = customerType;
        }


        public void setIntentDeadline(String intentDeadline)
        {
            this.intentDeadline = intentDeadline;
        }

        public void setIntentArea(String intentArea)
        {
            this.intentArea = intentArea;
        }

        public void setEntrustDate(String entrustDate)
        {
            this.entrustDate = entrustDate;
        }

        public void setPayType(String payType)
        {
            this.payType = payType;
        }

        public void setRemarks(String remarks)
        {
            this.remarks = remarks;
        }

        public int getCustomerId()
        {
            return customerId;
        }

        public String getName()
        {
            return name;
        }

        public int getGender()
        {
            return gender;
        }

        public String getTelphone()
        {
            return telphone;
        }

        public String getEnterTime()
        {
            return enterTime;
        }

        public String getCustomerLevel()
        {
            return customerLevel;
        }

        public String getContactPerson()
        {
            return contactPerson;
        }

        public String getContactTelphone()
        {
            return contactTelphone;
        }

        public String getCustomerType()
        {
            return customerType;
        }


        public String getIntentDeadline()
        {
            return intentDeadline;
        }

        public String getIntentArea()
        {
            return intentArea;
        }

        public String getEntrustDate()
        {
            return entrustDate;
        }

        public String getPayType()
        {
            return payType;
        }

        public String getRemarks()
        {
            return remarks;
        }


    }

    /**
     * Describes the home the customer wants. Apart from intentId every attribute is a String, so
     * values like floor or apartment can hold text ranges or labels rather than numbers.
     */
    public static class CustomerIntentInfoEntity implements Serializable
    {
        /**
         * 0 when never set; nothing links it to CustomerBasicInfoEntity.customerId.
         */
        private int intentId;
        private String buildingType;
        private String floor;
        private String orientation;
        private String renovation;
        private String apartment;
        private String furniture;
        private String householdElectrical;
        private String remarks;

        public void setIntentId(int intentId)
        {
            this.intentId = intentId;
        }

        public void setBuildingType(String buildingType)
        {
            this.buildingType = buildingType;
        }

        public void setFloor(String floor)
        {
            this.floor = floor;
        }

        public void setOrientation(String orientation)
        {
            this.orientation = orientation;
        }

        public void setRenovation(String renovation)
        {
            this.renovation = renovation;
        }

        public void setApartment(String apartment)
        {
            this.apartment = apartment;
        }

        public void setFurniture(String furniture)
        {
            this.furniture = furniture;
        }

        public void setHouseholdElectrical(String householdElectrical)
        {
            this.householdElectrical = householdElectrical;
        }

        public void setRemarks(String remarks)
        {
            this.remarks = remarks;
        }

        public int getIntentId()
        {
            return intentId;
        }

        public String getBuildingType()
        {
            return buildingType;
        }

        public String getFloor()
        {
            return floor;
        }

        public String getOrientation()
        {
            return orientation;
        }

        public String getRenovation()
        {
            return renovation;
        }

        public String getApartment()
        {
            return apartment;
        }

        public String getFurniture()
        {
            return furniture;
        }

        public String getHouseholdElectrical()
        {
            return householdElectrical;
        }

        public String getRemarks()
        {
            return remarks;
        }


    }
}
