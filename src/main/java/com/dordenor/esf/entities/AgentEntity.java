package com.dordenor.esf.entities;

/**
 * The agent's dashboard: user info, earnings, today's customer counts and the customer total.
 */
public class AgentEntity extends BaseEntity {

    private UserInfoEntity userInfo;
    private EarningInfoEntity earningInfo;
    private DailyCustomerTotalEntity dailyCustomerTotal;
    private int customerCount;

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public EarningInfoEntity getEarningInfo() {
        return earningInfo;
    }

    public DailyCustomerTotalEntity getDailyCustomerTotal() {
        return dailyCustomerTotal;
    }

    public int getCustomerCount() {
        return customerCount;
    }
}
