package com.weltevik.pinbobo.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * Glass type id as its label: 20 双层夹胶, 30 双层中空, any other 单层 (as in the cart list).
     */
    public static String int2glassType(int type) {
        if (type == 20) {
            return "双层夹胶";
        } else if (type == 30) {
            return "双层中空";
        }
        return "单层";
    }

    /**
     * The page with its images scaled to the screen width.
     */
    public static String getHTMLContent(String html) {
        return html.replace("<img", "<img style=\"max-width:100%;height:auto\"");
    }
}
