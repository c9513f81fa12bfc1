// Stand-in for Umeng analytics' MobclickAgent (not served by any registry here): the members the
// app calls; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
