/*
 * Formats counts and durations for feed display, and maps page-status integers to PageStatus
 * values and view-visibility checks. A count is shown as a number part from toStrCnt plus a unit
 * part read from string resources. toStrCntUnit, toStrLikeUnit and toLiveStrCntUnit supply the
 * unit parts, and the helpers ending in 2 join the two parts with a space. Both parts branch on
 * whether the default locale's language is Chinese. Chinese uses a ten-thousand threshold, and
 * other languages use K and M suffixes that are built into the number part.
 */
package com.heytap.mid_kit.common.utils;

import android.content.Context;
import android.view.View;

import com.heytap.yoli.component.view.PageStatus;

import app.log4.YoliLog;

import java.math.BigDecimal;
import java.util.Locale;

import app.AppContextHolder;

public class FeedVideoInterestInfoConvert {
    private static final String TAG = "FeedVideoInterestInfoConvert";

    /**
     * Status codes read by convertPageStatus and by the three visibility checks; each check is
     * true for exactly one code.
     */
    public static final int LOADING_STATUS = 1;
    public static final int EMPTY_STATUS = 2;
    public static final int NORMAL_STATUS = 3;
    /** 无网状态 */
    public static final int NO_NET = 4;

    /**
     * toLiveStrCntUnit
     *
     * @param num
     * @return 直播观看数的单位
     */
    public static String toLiveStrCntUnit(int num, Context context) {
        String lang = Locale.getDefault().getLanguage();
        YoliLog.debug(TAG, "toStrCntUnit " + lang);
        // In Chinese the unit switches at 10000, so that it matches the scaled number from
        // toStrCnt. Other languages always get the plain unit, because their suffix is already in
        // the number part.
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(lang)) {
            if (num < 10000) {
                return context.getString(R.string.foryou_view_num_unit);
            } else {
                return context.getString(R.string.foryou_view_num_unit_ten_thousand);
            }
        } else {
            return context.getString(
                    R.string.foryou_view_num_unit);
        }
    }

    /**
     * toStrCnt
     *
     * @param num
     * @return 人数字符串
     */
    public static String toStrCnt(int num) {
        String lang = Locale.getDefault().getLanguage();
        YoliLog.debug(TAG, "toStrCntUnit " + lang);
        StringBuilder str = new StringBuilder();
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(lang)) {
            // Values below 10000 are appended unchanged, including negative values.
            if (num < 10000) {
                str.append(num);
            } else if (num >= 10000 && num < 100000) {
                // Counts from 10000 to 99999 are divided by 10000 and rounded half up to one
                // decimal. For example, 12345 becomes 1.2, 15000 becomes 1.5 and 99999 becomes
                // 10.0.
                BigDecimal bigDecimal = new BigDecimal(num);
                bigDecimal =
                        bigDecimal.divide(new BigDecimal(10000), 1,
                                BigDecimal.ROUND_HALF_UP);
                double v = bigDecimal.doubleValue();
                String formatV;
                // A result with no fractional part prints without a decimal, so 20000 shows as "2"
                // and 12345 shows as "1.2".
                if (v % 1.0 == 0) {
                    formatV = String.format(Locale.getDefault(), "%d", (int) v);
                } else {
                    formatV = String.format(Locale.getDefault(), "%.1f", v);
                }
                str.append(formatV);
            } else if (num >= 100000){
                // From 100000 upward, integer division truncates, so 123456 gives "12".
                str.append(num / 10000);
            }
        } else {
            // Non-Chinese numbers always end with a space and are truncated rather than rounded.
            // For example, 999 gives "999 ", 1500 gives "1K " and 2500000 gives "2M ".
            if (num < 1000) {
                str.append(num);
                str.append(" ");
            } else if (num < 1000000) {
                str.append(num / 1000);
                str.append("K ");
            } else {
                str.append(num / 1000000);
                str.append("M ");
            }
        }
        return str.toString();
    }

    /**
     * toStrCntUnit
     *
     * @param num
     * @return 观看数的单位
     */
    public static String toStrCntUnit(int num, Context context) {
        String lang = Locale.getDefault().getLanguage();
        YoliLog.debug(TAG, "toStrCntUnit " + lang);
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(lang)) {
            if (num < 10000) {
                return context.getString(R.string.view_num_unit);
            } else {
                return context.getString(R.string.view_num_unit_ten_thousand);
            }
        } else {
            return context.getString(R.string.view_num_unit);
        }
    }

    /**
     * toStrLikeUnit
     *
     * @param num
     * @return 点赞数的单位
     */
    public static String toStrLikeUnit(int num, Context context) {
        String lang = Locale.getDefault().getLanguage();
        YoliLog.debug(TAG, "toStrCntUnit " + lang);
        if (Locale.CHINESE.getLanguage().equalsIgnoreCase(lang)) {
            if (num < 10000) {
                return context.getString(R.string.like_num_unit);
            } else {
                return context.getString(R.string.like_num_unit_ten_thousand);
            }
        } else {
            return context.getString(R.string.like_num_unit);
        }
    }

    /**
     * toVideoLength
     *
     * @param seconds
     * @return
     */
    public static String toVideoLength(int seconds) {
        // The seconds are split into hours, minutes and seconds. For example, 3725 gives "1:02:05"
        // and 125 gives "02:05"; hours are not capped, so 90000 gives "25:00:00".
        int s = seconds % 60;
        int m = seconds / 60 % 60;
        int h = seconds / 3600;
        if (h > 0) {
            // HH:mm:ss
            return String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s);
        } else {
            // mm:ss
            return String.format(Locale.getDefault(), "%02d:%02d", m, s);
        }
    }

    /**
     * toString
     *
     * @param value
     * @return value < 0 return "0"
     */
    public static String toString(int value) {
        // Negative values are clamped, so -3 gives "0".
        if (value < 0) {
            value = 0;
        }
        return String.valueOf(value);
    }

    /**
     * toStrCntUnit
     *
     * @param num
     * @return 观看数的单位
     */
    public static String toStrCntUnit(int num) {
        // Resolves the unit with the application context held by AppContextHolder.
        return toStrCntUnit(num, AppContextHolder.getInstance().getContext());
    }


    public static PageStatus convertPageStatus(int status) {
        // EMPTY_STATUS maps to FAILURE and NO_NET maps to NONET. Loading, normal and any unknown
        // code all map to NORMAL.
        switch (status) {
            case EMPTY_STATUS:
                return PageStatus.FAILURE;
            case NO_NET:
                return PageStatus.NONET;
            case LOADING_STATUS:
            case NORMAL_STATUS:
            default:
                return PageStatus.NORMAL;
        }
    }

    public static boolean isLoadingViewVisible(int type) {
        return type == LOADING_STATUS;
    }

    public static boolean isEmptyViewVisible(int type) {
        return type == EMPTY_STATUS;
    }

    public static boolean isRecycleViewVisible(int type) {
        return type == NORMAL_STATUS;
    }

    public static String toVideoLike2(int likeCount) {
        // Uses the application context, while the view-count variants below use the passed view's
        // context.
        return toStrCnt(likeCount) + " " + toStrLikeUnit(likeCount, AppContextHolder.getInstance().getContext());
    }

    public static String toVideoViewCnt2(View view, int count) {
        return toStrCnt(count) + " " + toStrCntUnit(count, view.getContext());
    }

    public static String toLiveViewCnt2(View view, int count) {
        return toStrCnt(count) + " " + toLiveStrCntUnit(count, view.getContext());
    }
}
