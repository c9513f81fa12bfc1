/*
 * Extends HouseEntity with a selected flag that starts false and changes only through setCheck.
 */
package com.dordenor.esf.entities;

public class ChooseHouseEntity extends HouseEntity
{

    private boolean isCheck;

    public boolean isCheck(){
        return isCheck;
    }

    public void setCheck(boolean check){
        isCheck = check;
    }
}
