package com.weltevik.pinbobo.utils;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * Time texts for the lists and countdowns.
 */
public class TimeUtils {

    /**
     * "2021-03-04T12:34:56.789+08:00" (or with a space) becomes "2021-03-04 12:34"; empty stays "".
     */
    public static String coverYMDHM(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String text = time.replace('T', ' ');
        return text.length() > 16 ? text.substring(0, 16) : text;
    }

    /**
     * Seconds as "H小时M分钟", e.g. 5400 gives "1小时30分钟".
     */
    public static String getCountTimeByLong(long seconds) {
        return seconds / 3600 + "小时" + seconds % 3600 / 60 + "分钟";
    }

    /**
     * The time left from now to the end of today, as getCountTimeByLong gives it.
     */
    public static String getSecordDiffTime() {
        Calendar now = Calendar.getInstance();
        Calendar end = (Calendar) now.clone();
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        end.add(Calendar.DAY_OF_MONTH, 1);
        return getCountTimeByLong((end.getTimeInMillis() - now.getTimeInMillis()) / 1000);
    }
}
