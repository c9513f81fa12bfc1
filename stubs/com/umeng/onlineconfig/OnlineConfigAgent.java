// Stand-in for Umeng's OnlineConfigAgent (not served by any registry here): an online parameter
// is read from the system property "esf.online.<key>" ("" when unset); nothing is fetched.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return System.getProperty("esf.online." + key, "");
    }
}
