/*
 * Carries four separate customer counts for a day as ints. Each is set and read on its own; unset
 * counts stay 0, and nothing here sums them or rejects negative values.
 */
package com.dordenor.esf.entities;

/**
 * 功能: 每天客户统计实体对象
 */
public class DailyCustomerTotalEntity extends BaseEntity
{
    private int newlyAdded;

    private int dragSee;

    private int bought;

    private int rented;

    public void setNewlyAdded(int newlyAdded)
    {
        this.newlyAdded = newlyAdded;
    }

    public void setDragSee(int dragSee)
    {
        this.dragSee = dragSee;
    }

    public void setBought(int bought)
    {
        this.bought = bought;
    }

    public void setRented(int rented)
    {
        this.rented = rented;
    }

    public int getNewlyAdded()
    {
        return newlyAdded;
    }

    public int getDragSee()
    {
        return dragSee;
    }

    public int getBought()
    {
        return bought;
    }

    public int getRented()
    {
        return rented;
    }
}
