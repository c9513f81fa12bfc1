/*
 * Holds the signed-in user's session: an auth session id, a nested login record, and the ERP user,
 * company and store the user belongs to. Unlike most entities here it neither extends BaseEntity
 * nor implements Serializable. Each value is set through its setter and read back unchanged;
 * nothing here links the fields or checks that they agree.
 */
package com.dordenor.esf.entities;

/**
 * 功能: 当前用户信息对象
 */
public class CurrentUserEntity
{


    /**
     * Separate from LoginUserEntity.sessionId; setting one never updates the other, so code using
     * both must keep them matched itself.
     */
    private String authSessionId;

    /**
     * Null until setLoginUser is called, and getLoginUser returns that null.
     */
    private LoginUserEntity loginUser;

    /**
     * Distinct from LoginUserEntity.userId; the two ints are stored independently and may differ.
     */
    private int erpUserId;

    private int companyId;

    private String companyName;

    /**
     * companyId and storeId are ints that read 0 when never set, while their names are separate
     * Strings that are never derived from the ids.
     */
    private int storeId;

    private String storeName;

    public void setAuthSessionId(String authSessionId)
    {
        this.authSessionId = authSessionId;
    }

    public void setLoginUser(LoginUserEntity loginUser)
    {
        this.loginUser = loginUser;
    }

    public void setErpUserId(int erpUserId)
    {
        this.erpUserId = erpUserId;
    }

    public void setCompanyId(int companyId)
    {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName)
    {
        this.companyName = companyName;
    }

    public void setStoreId(int storeId)
    {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public String getAuthSessionId()
    {
        return authSessionId;
    }

    public LoginUserEntity getLoginUser()
    {
        return loginUser;
    }

    public int getErpUserId()
    {
        return erpUserId;
    }

    public int getCompanyId()
    {
        return companyId;
    }

    public String getCompanyName()
    {
        return companyName;
    }

    public int getStoreId()
    {
        return storeId;
    }

    public String getStoreName()
    {
        return storeName;
    }

    /**
     * Static nested holder for the login record; all six fields are set and read only through
     * plain accessors, with userId the only int.
     */
    public static class LoginUserEntity
    {
        private String sessionId;

        private int userId;

        private String loginName;

        private String sysAuthKey;

        private String stationKey;

        private String stationName;

        public void setSessionId(String sessionId)
        {
            this.sessionId = sessionId;
        }

        public void setUserId(int userId)
        {
            this.userId = userId;
        }

        public void setLoginName(String loginName)
        {
            this.loginName = loginName;
        }

        public void setSysAuthKey(String sysAuthKey)
        {
            this.sysAuthKey = sysAuthKey;
        }

        public void setStationKey(String stationKey)
        {
            this.stationKey = stationKey;
        }

        public void setStationName(String stationName)
        {
            this.stationName = stationName;
        }

        public String getSessionId()
        {
            return sessionId;
        }

        public int getUserId()
        {
            return userId;
        }

        public String getLoginName()
        {
            return loginName;
        }

        public String getSysAuthKey()
        {
            return sysAuthKey;
        }

        public String getStationKey()
        {
            return stationKey;
        }

        public String getStationName()
        {
            return stationName;
        }

    }
}
