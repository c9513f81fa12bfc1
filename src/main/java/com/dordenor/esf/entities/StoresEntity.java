/*
 * Holder for erpUserId, companyName and storeName, plus a toString that prints all three for
 * readable debug output.
 */
package com.dordenor.esf.entities;

public class StoresEntity extends BaseEntity {

    private int erpUserId;
    private String companyName;
    private String storeName;

    public void setErpUserId(int erpUserId) {
        this.erpUserId = erpUserId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getErpUserId() {
        return erpUserId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getStoreName() {
        return storeName;
    }

    @Override
    public String toString() {
        // For example, erpUserId 7, companyName "A" and storeName "B" give
        // StoresEntity{erpUserId=7, companyName='A', storeName='B'}; a null name prints as 'null'.
        return "StoresEntity{" +
                "erpUserId=" + erpUserId +
                ", companyName='" + companyName + '\'' +
                ", storeName='" + storeName + '\'' +
                '}';
    }
}
