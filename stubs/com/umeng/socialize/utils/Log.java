// Stand-in for the Umeng social SDK's Log (not served by any registry here): debug lines go to
// android.util.Log while LOG is true.
package com.umeng.socialize.utils;

public class Log {

    public static boolean LOG = false;

    public static void d(String message) {
        if (LOG) {
            android.util.Log.d("umengsocial", message);
        }
    }
}
