/*
 * Builds random lower-case hex strings from one shared Random, and spells whole numbers in Chinese
 * numerals digit by digit with their place names.
 */
package com.weltevik.pinbobo.utils;

import java.util.Random;

/**
 * Number and id conversions.
 */
public class ConvertUtils {
    private static final String HEX = "0123456789abcdef";
    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final Random random = new Random();

    /**
     * length random lower-case hex digits (the callers join them into a GUID).
     */
    public static String randomHexString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is one of the 16 in HEX; a length of 0 gives "".
            sb.append(HEX.charAt(random.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * 0 to 9999 in Chinese numerals: 1 "一", 10 "十", 12 "十二", 20 "二十", 105 "一百零五".
     */
    public static String arabicNumToChineseNum(int number) {
        if (number == 0) {
            return "零";
        }
        String text = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            // A zero after a written digit only marks that 零 is owed. It is written once, before
            // the next non-zero digit, so 1005 gives "一千零五", and 20 ends "二十" with none.
            if (digit == 0) {
                zero = sb.length() > 0;
                continue;
            }
            if (zero) {
                sb.append(DIGITS.charAt(0));
                zero = false;
            }
            sb.append(DIGITS.charAt(digit)).append(UNITS[unit]);
        }
        // Ten to nineteen drop the leading 一: 12 builds "一十二" and returns "十二".
        if (number >= 10 && number < 20) {
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }
}
