/*
 * Holds one page of a customer list: the page count, a total count and the rows for that page as
 * CustomerIntentEntity summaries. The setters store references as given, so the list passed to
 * setCustomerIntent is the same object getCustomerIntent returns, and later changes to it show
 * through. Both classes build a readable toString, with the outer one delegating each row to the
 * nested toString.
 */
package com.dordenor.esf.entities;

import java.io.Serializable;
import java.util.List;

public class ConsumerListEntity extends BaseEntity implements Serializable
{
    /**
     * An int, while totalCount below is a String; callers that need the count as a number must
     * parse it themselves.
     */
    private int totalPage;

    private String totalCount;

    private List<CustomerIntentEntity> customerIntent;

    public void setTotalPage(int totalPage)
    {
        this.totalPage = totalPage;
    }

    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }

    public void setCustomerIntent(List<CustomerIntentEntity> customerIntent)
    {
        this.customerIntent = customerIntent;
    }

    public int getTotalPage()
    {
        return totalPage;
    }

    public String getTotalCount()
    {
        return totalCount;
    }

    public List<CustomerIntentEntity> getCustomerIntent()
    {
        return customerIntent;
    }

    @Override
    public String toString()
    {
        // Concatenation calls customerIntent's own toString, which for a List prints each element
        // through CustomerIntentEntity.toString; a null list prints as null, and totalCount is
        // printed without quotes.
        return "ConsumerListEntity{" +
                "totalPage=" + totalPage +
                ", totalCount=" + totalCount +
                ", customerIntent=" + customerIntent +
                '}';
    }

    /**
     * A summary row for one customer. customerId is a String here, unlike the int customerId in
     * ConsumerDetailsEntity.CustomerBasicInfoEntity, so matching a row to its details needs a
     * conversion.
     */
    public static class CustomerIntentEntity implements Serializable
    {
        private String name;

        private String telphone;

        private String customerType;

        private String intentArea;

        private String entrustDate;

        private String floor;

        private String apartment;

        private String customerLevel;

        private String customerId;

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public String getTelphone()
        {
            return telphone;
        }

        public void setTelphone(String telphone)
        {
            this.telphone = telphone;
        }

        public void setCustomerType(String customerType)
        {
            this.customerType = customerType;
        }

        public void setIntentArea(String intentArea)
        {
            this.intentArea = intentArea;
        }

        public void setEntrustDate(String entrustDate)
        {
            this.entrustDate = entrustDate;
        }

        public void setFloor(String floor)
        {
            this.floor = floor;
        }

        public void setApartment(String apartment)
        {
            this.apartment = apartment;
        }

        public void setCustomerLevel(String customerLevel)
        {
            this.customerLevel = customerLevel;
        }

        public String getCustomerType()
        {
            return customerType;
        }

        public String getIntentArea()
        {
            return intentArea;
        }

        public String getEntrustDate()
        {
            return entrustDate;
        }

        public String getFloor()
        {
            return floor;
        }

        public String getApartment()
        {
            return apartment;
        }

        public String getCustomerLevel()
        {
            return customerLevel;
        }

        public String getCustomerId()
        {
            return customerId;
        }

        public void setCustomerId(String customerId)
        {
            this.customerId = customerId;
        }

        @Override
        public String toString()
        {
            // Each String field is wrapped in single quotes, so an unset field shows as 'null',
            // which tells it apart from the bare null the outer toString prints for a missing
            // list.
            return "CustomerIntentEntity{" +
                    "name='" + name + '\'' +
                    ", telphone='" + telphone + '\'' +
                    ", customerType='" + customerType + '\'' +
                    ", intentArea='" + intentArea + '\'' +
                    ", entrustDate='" + entrustDate + '\'' +
                    ", floor='" + floor + '\'' +
                    ", apartment='" + apartment + '\'' +
                    ", customerLevel='" + customerLevel + '\'' +
                    ", customerId='" + customerId + '\'' +
                    '}';
        }
    }

}
