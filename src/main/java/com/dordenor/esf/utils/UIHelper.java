/*
 * Converts dp to pixels by screen density, rounding half up: 3dp at density 1.5 gives 4.5 + 0.5,
 * which becomes 5.
 */
package com.dordenor.esf.utils;

import android.content.Context;

public class UIHelper {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
