/*
 * Static get, put and remove wrappers over one private SharedPreferences file named by SP_NAME;
 * each call looks the file up again from the given context.
 */
package com.dordenor.esf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's small flags and strings.
 */
public class SPfHelper {

    private static final String SP_NAME = "esf_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so an absent value and a stored empty string look the same.
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void clearData(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
