package com.eltetec.offerwall.listener;

import java.text.DecimalFormat;

/**
 * Formats reward points and sorts the server's participation error codes. The codes
 * 11, 21, 22, 23 and 88 take the ad off the list: 22 means the daily cap is reached,
 * 21 and 23 that the user already completed the ad, 11 and 88 that the ad is over.
 */
public class PointFormatter {

    public static String format(int point, String unit) {
        return new DecimalFormat("#,##0").format(point) + (unit == null ? "" : unit);
    }

    public static boolean isGeneralError(int code) {
        return code == 11 || code == 88;
    }

    public static boolean isDailyCapError(int code) {
        return code == 22;
    }

    public static boolean isCompletedError(int code) {
        return code == 21 || code == 23;
    }
}
