package com.dordenor.esf.utils;

import java.io.UnsupportedEncodingException;

/**
 * First letter of a name: Latin letters as they are, common Chinese characters by the pinyin
 * initial (GB2312 level-1 characters are ordered by pinyin, so their area/position codes fall into
 * one range per initial), anything else "#". Always upper case.
 */
public class LetterUtil {

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] LETTER_START_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    public static String getFirstLetter(String name) {
        char c = name.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
                for (int i = 0; i < LETTERS.length(); i++) {
                    if (code >= LETTER_START_CODES[i] && code < LETTER_START_CODES[i + 1]) {
                        return String.valueOf(LETTERS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "#";
    }
}
