/*
 * Holds an earnings summary: rent and sale order counts and a monthly customer count as ints, plus
 * yields, receivables and paidIn as doubles. Values are stored and returned unchanged; no field is
 * computed from another, so paidIn is not checked against receivables.
 */
package com.dordenor.esf.entities;

/**
 * 功能: 收益实体
 */
public class EarningInfoEntity extends BaseEntity
{

    private int ordersRent;

    private int ordersSale;

    /**
     * Kept as a double, with no rounding applied here.
     */
    private double yields;

    private double receivables;

    private double paidIn;

    private int monthlyCustomerCount;

    public int getOrdersRent()
    {
        return ordersRent;
    }

    public void setOrdersRent(int ordersRent)
    {
        this.ordersRent = ordersRent;
    }

    public int getOrdersSale()
    {
        return ordersSale;
    }

    public void setOrdersSale(int ordersSale)
    {
        this.ordersSale = ordersSale;
    }

    public double getYields()
    {
        return yields;
    }

    public void setYields(double yields)
    {
        this.yields = yields;
    }

    public double getReceivables()
    {
        return receivables;
    }

    public void setReceivables(double receivables)
    {
        this.receivables = receivables;
    }

    public double getPaidIn()
    {
        return paidIn;
    }

    public void setPaidIn(double paidIn)
    {
        this.paidIn = paidIn;
    }

    public int getMonthlyCustomerCount()
    {
        return monthlyCustomerCount;
    }

    public void setMonthlyCustomerCount(int monthlyCustomerCount)
    {
        this.monthlyCustomerCount = monthlyCustomerCount;
    }

    @Override
    public String toString()
    {
        // Doubles print through Double.toString, so a value set as 1500 appears as 1500.0 while
        // int counts print bare, for example ordersRent=3.
        return "EarningInfoEntity{" +
                "ordersRent=" + ordersRent +
                ", ordersSale=" + ordersSale +
                ", yields=" + yields +
                ", receivables=" + receivables +
                ", paidIn=" + paidIn +
                ", monthlyCustomerCount=" + monthlyCustomerCount +
                '}';
    }
}
