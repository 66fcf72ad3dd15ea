/*
 * Throttles two kinds of prompts with values kept in shared preferences, keyed by day of year. The
 * pay guide has a per-day show count whose day rolls over at 4 AM: shouldShowPayGuide reads the
 * stored day and count, and recordPayGuideShown writes them back using the same rollover test. VIP
 * tip bubbles are limited to once per calendar day for each show case, through needShowTips and
 * saveShowDay.
 */
package com.heytap.longvideo.detail.utils;

import android.text.TextUtils;

import app.log4.YoliLog;

import com.heytap.longvideo.detail.constant.PelveTixShowCase;
import com.heytap.yoli.component.sp.SpManager;

import java.util.Calendar;

public class VipPerceptionSpUtil {
    private static final String SP_FILE_VIP_PERCEPTION = "sp_vipperception_filename";
    private static final String SP_FILE_PAY_GUIDE = "sp_default_pay_guide_filename";

    private static final String KEY_MG_VIP_VIDEO = "key_mg_vip_video";
    private static final String KEY_MG_NOT_VIP_VIDEO = "key_mg_not_vip_video";
    private static final String KEY_HEYTAP_VIP_VIDEO = "key_heytap_vip_video";
    private static final String KEY_HEYTAP_NOT_VIP_VIDEO = "key_heytap_not_vip_video";

    private static final String KEY_PAY_GUIDE_SHOW_TIMES = "key_default_pay_guide_show_times";
    private static final String KEY_PAY_GUIDE_SHOW_DAY = "key_default_pay_guide_show_day";
    /**
     * Hour before which the day right after the last show still counts as the same day as that
     * show.
     */
    private static final int PAY_GUIDE_HOUR_LIMIT = 4;

    private static final String TAG = "[PelveTix]VipPerceptionSpUtil";

    private VipPerceptionSpUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 判断pay guide 是否需要再显示
     *
     * @param maxShowTimesPerDay 每天最大展现次数
     */
    public static boolean shouldShowPayGuide(int maxShowTimesPerDay) {
        boolean shouldShow;
        // A limit of zero turns the guide off without reading preferences.
        if (maxShowTimesPerDay == 0) {
            return false;
        }
        int lastShowDay = SpManager.getInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_DAY, 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        //首次展现 或者超过了一天的版本
        if (lastShowDay != today && (lastShowDay + 1 != today || now >= PAY_GUIDE_HOUR_LIMIT)) {
            shouldShow = true;
        } else {
            // Within the same window, the guide shows while the stored count is below the limit;
            // with a limit of 3 and a count of 3 it returns false.
            shouldShow = SpManager.getInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_TIMES, 0) < maxShowTimesPerDay;
        }
        return shouldShow;
    }

    /**
     * 是否需要给用户显示Vip的tips气泡
     *
     * @return boolean
     */
    public static boolean needShowTips(PelveTixShowCase pelveTixShowCase) {
        String key = getShowKey(pelveTixShowCase);
        if (TextUtils.isEmpty(key)) {
            YoliLog.warn(TAG, "needShowTips key is empty");
            return false;
        }
        // A key that was never saved reads as -1, which matches no day of year, so the first check
        // returns true.
        int lastShowDay = SpManager.getInt(SP_FILE_VIP_PERCEPTION, key, -1);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        YoliLog.debug(TAG, pelveTixShowCase + " has show Today?:" + (lastShowDay == today));
        return lastShowDay != today;
    }

    public static void recordPayGuideShown() {
        int lastDay = SpManager.getInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_DAY, 0);
        int curTimes = SpManager.getInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_TIMES, 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // This test must match the one in shouldShowPayGuide, or the count written here and the
        // count checked there would cover different windows.
        if (lastDay != today && (lastDay + 1 != today || now >= PAY_GUIDE_HOUR_LIMIT)) {
            SpManager.putInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_DAY, today);
            SpManager.putInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_TIMES, 1);
        } else {
            SpManager.putInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_DAY, today);
            SpManager.putInt(SP_FILE_PAY_GUIDE, KEY_PAY_GUIDE_SHOW_TIMES, curTimes + 1);
        }
    }

    /**
     * 保存用户已经看到了Vip的tips
     */
    public static void saveShowDay(PelveTixShowCase pelveTixShowCase) {
        String key = getShowKey(pelveTixShowCase);
        if (TextUtils.isEmpty(key)) {
            YoliLog.debug(TAG, "savaShowDay key is empty");
            return;
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Only the day is stored, so the tip stays hidden for the rest of today and shows again on
        // a later day.
        SpManager.putInt(SP_FILE_VIP_PERCEPTION, key, today);
    }

    private static String getShowKey(PelveTixShowCase pelveTixShowCase) {
        String key;
        switch (pelveTixShowCase) {
            case MG_VIP_WATCH_VIP_VIDEO:
                key = KEY_MG_VIP_VIDEO;
                break;
            case MG_VIP_WATCH_NOT_VIP_VIDEO:
                key = KEY_MG_NOT_VIP_VIDEO;
                break;
            case FS_VIP_WATCH_VIP_VIDEO:
                key = KEY_HEYTAP_VIP_VIDEO;
                break;
            case FS_VIP_WATCH_NOT_VIP_VIDEO:
                key = KEY_HEYTAP_NOT_VIP_VIDEO;
                break;
            // Cases with no key map to an empty string, which makes needShowTips return false and
            // saveShowDay skip the write.
            default:
                key = "";
        }
        return key;
    }
}
