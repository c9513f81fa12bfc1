/*
 * Task record with property, contact and price fields. Two helpers join fields into display text
 * and strip the word null that absent values leave behind. A static data-binding adapter picks a
 * trailing icon for a TextView from an integer type.
 */
package com.dordenor.esf.entities;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dordenor.esf.R;

public class TaskEntity extends BaseEntity {

    private int type;
    private int taskId;
    private String projectName;
    private String houseModel;
    private double acreage;
    private String name;
    private String phone;
    private String time;
    private String remark;
    private int entrustStatus;
    private double expectedPrice;
    private boolean isRob;

    public boolean isRob() {
        return isRob;
    }

    public void setRob(boolean rob) {
        isRob = rob;
    }

    public int getEntrustStatus() {
        return entrustStatus;
    }

    public void setEntrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setHouseModel(String houseModel) {
        this.houseModel = houseModel;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getHouseModel() {
        return houseModel;
    }

    public double getAcreage() {
        return acreage;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public String houseModel(){
        // acreage is a double, so 90 prints as "90.0". A null houseModel concatenates as "null",
        // which replace then removes, leaving "90.0" plus the fixed literal and trailing spaces.
        // replace also drops "null" wherever it appears inside a real value.
        String houseModel = acreage + "平  " + this.houseModel + "  ";
        return houseModel.replace("null","");
    }

    public String userMessage(){
        // A null name or phone concatenates as "null" and is stripped, so name "A" with a null
        // phone gives "A" followed by four spaces.
        String userMessage = name + "  " + phone;
        return userMessage.replace("null","");
    }

    public double getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(double expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    /**
     * Static, so data binding can call it without an instance; the layout attribute bind:taskType
     * supplies the int.
     */
    @BindingAdapter("bind:taskType")
    public static void taskType(TextView textView, int type){
        int bgId;
        // Only 1 and 2 get their own backgrounds; 0 and every other value, such as 5, use the
        // advance background.
        if (type == 0){
            bgId = R.mipmap.rob_cust_type_advance_bg;
        }else if (type == 1){
            bgId = R.mipmap.rob_cust_type_entrust_bg;
        }else if (type == 2){
            bgId = R.mipmap.rob_cust_type_rent_bg;
        }else {
            bgId = R.mipmap.rob_cust_type_advance_bg;
        }
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), bgId);
        // Places the drawable at the right end, sized to its intrinsic bounds. Passing null for
        // left, top and bottom clears any drawables there.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
    }
}
