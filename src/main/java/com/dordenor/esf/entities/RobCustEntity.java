/*
 * Customer record shown through data binding, with mostly plain text fields and accessors. Several
 * getters return "" in place of null or empty values. pulled is an observable flag whose setter
 * notifies bound views through BR.pulled. getCellPhoneStr derives a masked display string from
 * cellPhone without changing the stored number.
 */
package com.dordenor.esf.entities;

import android.databinding.Bindable;

import com.dordenor.esf.BR;
import com.dordenor.esf.utils.StringUtil;

public class RobCustEntity extends BaseEntity {

    /**
     * Boxed Integer, so it can be null; getUserId turns null into "".
     */
    private Integer customerID;
    private String deviceID;

    private String date;
    private String title;
    private String delegateCategory;
    private String tags;
    private String price;
    private String customerName;
    private String cellPhone;
    private String taskId;
    private boolean pulled;

    private int buyHouseId;

    public String getDeviceID() {
        // null becomes "" so string consumers of the device id need no null check.
        return deviceID==null?"":deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Converts customerID to text: 42 gives "42" and null gives "".
     */
    public String getUserId() {
        return customerID==null?"":String.valueOf(customerID);
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDelegateCategory(String delegateCategory) {
        this.delegateCategory = delegateCategory;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    @Bindable
    public void setPulled(boolean pulled) {
        this.pulled = pulled;
        notifyPropertyChanged(BR.pulled);
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getDelegateCategory() {
        return delegateCategory;
    }

    public String getTags() {
        return tags;
    }

    public String getPrice() {
        return price;
    }

    public String getCustomerName() {
        // Returns "" in place of the stored value whenever StringUtil.isEmpty reports customerName
        // as empty.
        return StringUtil.isEmpty(customerName)?"":customerName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    /**
     * When isChanged is false, characters 3 to 6 are replaced, so "12345678901" becomes
     * "123****8901". Only the returned text is masked; cellPhone keeps the full number. A number
     * shorter than 3 characters throws and gives "". An empty or null number also gives "".
     */
    public String getCellPhoneStr(boolean isChanged){
        if(!StringUtil.isEmpty(cellPhone)){
            if(!isChanged){
                try {
                    // StringBuilder.replace clamps the end index to the length, so a number of 3
                    // to 6 characters is cut after index 3; for example, "12345" gives "123****".
                    return new StringBuilder(cellPhone).replace(3, 7, "****").toString();
                }catch (Exception e){
                    return "";
                }
            }
        }else {
            return "";
        }
        // Reached only when isChanged is true and the number is not empty, so the full number is
        // returned unmasked.
        return cellPhone;
    }

    public boolean isPulled() {
        return pulled;
    }

    public int getBuyHouseId() {
        return buyHouseId;
    }

    public void setBuyHouseId(int buyHouseId) {
        this.buyHouseId = buyHouseId;
    }
}
