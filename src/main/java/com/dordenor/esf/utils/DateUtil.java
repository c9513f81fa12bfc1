/*
 * parse feeds every public method. strToTime and compareTime fall back to the raw input when parse
 * returns null. Each SimpleDateFormat is created per call with Locale.CHINA.
 */
package com.dordenor.esf.utils;

import android.widget.TextView;

import com.dordenor.esf.widgets.TableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times arrive as epoch milliseconds in text; "yyyy-MM-dd HH:mm:ss" and "yyyy-MM-dd" text is read
 * too, and any other text is shown as it is. A null pattern means "yyyy-MM-dd HH:mm".
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * The order matters: SimpleDateFormat.parse accepts a matching prefix, so trying the date-only
     * pattern first would accept full timestamps and drop their time.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Returns null for null or empty text and for text that no attempt accepts. Digits-only text
     * becomes epoch milliseconds. Text with only a date part fails the number and the seconds
     * pattern, then matches the date-only one.
     */
    private static Date parse(String time) {
        if (StringUtil.isEmpty(time)) {
            return null;
        }
        try {
            return new Date(Long.parseLong(time));
        } catch (NumberFormatException e) {
            for (String pattern : PARSE_PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                } catch (ParseException ignored) {
                }
            }
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        // A formatter is made per call rather than shared, since SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.CHINA).format(date);
    }

    public static String strToTime(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            // Unparsable text is returned as it is, so "soon" stays "soon", and null becomes "".
            return time == null ? "" : time;
        }
        return format(date, pattern);
    }

    public static void strToTime(TextView textView, String time, String pattern) {
        textView.setText(strToTime(time, pattern));
    }

    public static void currentTime(TextView textView, String pattern) {
        textView.setText(format(new Date(), pattern));
    }

    public static void currentTime(TableTextView tableTextView, String pattern) {
        tableTextView.setTvValue(format(new Date(), pattern));
    }

    /**
     * Relative label for a past time: 刚刚, N分钟前, N小时前, N天前; older or future times as "MM-dd HH:mm".
     */
    public static void compareTime(TextView textView, String time) {
        Date date = parse(time);
        if (date == null) {
            textView.setText(time);
            return;
        }
        // Whole minutes elapsed, truncated: 89 seconds ago gives 1.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        String text;
        // A negative value means a future time. 3*24*60 = 4320 minutes is three days, so 5000
        // minutes ago shows the month-day form.
        if (minutes < 0 || minutes >= 3 * 24 * 60) {
            text = format(date, "MM-dd HH:mm");
        } else if (minutes < 1) {
            text = "刚刚";
        } else if (minutes < 60) {
            text = minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // Integer division truncates: 150 minutes shows as 2 hours, and 2000 minutes reaches
            // the next branch as 1 day.
            text = minutes / 60 + "小时前";
        } else {
            text = minutes / (24 * 60) + "天前";
        }
        textView.setText(text);
    }
}
