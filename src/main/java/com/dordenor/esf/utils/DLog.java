package com.dordenor.esf.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug log through Logger (tag "ESF", set in MainApplication).
 */
public class DLog {

    public static void d(String message) {
        Logger.d(message);
    }
}
