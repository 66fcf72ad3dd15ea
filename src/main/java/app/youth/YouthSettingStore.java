/*
 * Keeps per-user youth-mode state in one preference file, each key being a fixed prefix plus the
 * user id: the on flag, a blacklist flag, the day youth mode was closed and the day's consumed
 * time. Day-bound values are stored with the day's formatted string and count only while that
 * string equals today's, so they lapse the next day without being deleted. isConsumeTimeExceeded
 * compares the current user's total with MAX_CONSUME_MS. Writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package app.youth;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.DateUtils2;

import app.log4.YoliLog;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;

import java.util.Date;
import java.util.Locale;

public class YouthSettingStore {

    private static final String TAG = "YouthUserSettingManager";
    private static final String PREF_NAME = "youth_user_setting";

    private static final String KEY_OPEN_PREFIX = "youth_open_";
    private static final String KEY_TIME_PREFIX = "youth_time_";
    private static final String KEY_CLOSE_TMP_PREFIX = "youth_close_tmp_";
    private static final String KEY_BLACK_PREFIX = "liveblack_in_";
    /**
     * The PrefsHelper setting wins unless it is -1, which falls back to 40 * 60 * 1000 = 2,400,000
     * ms. As a static final it is read once at class load, so later changes to the setting are not
     * seen by this process.
     */
    private static final long MAX_CONSUME_MS = PrefsHelper.getYouthSettingTime() != -1 ? PrefsHelper.getYouthSettingTime() : 40 * 60 * 1000;

    public static SharedPreferences getPreferences(){
        return SpManager.getPreferences(PREF_NAME, 2);
    }

    public static SharedPreferences getSettingsPreferences(){
        return SpManager.getPreferences(PREF_NAME, 2);
    }

    /**
     * 检查消费时长，是否已经超过设置的时长
     *
     * @return 如果达到设置的时长，返回true；未达到返回false；
     */
    public static boolean isConsumeTimeExceeded() {
        // Without a registered login, or with an empty id, the limit never applies.
        if (!ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
            YoliLog.error(TAG, "not login with account, no need to check");
            return false;
        }
        String userId = ServiceRouter.getService(IUniformLoginService.class).getUid();
        if (TextUtils.isEmpty(userId)) {
            YoliLog.error(TAG, "userId is null, not login with account");
            return false;
        }

        long consumeTime = getConsumeTime(userId);
        YoliLog.verbose(TAG, "checkIfShowPreventDrowningDialog, consume time [%d]", (int) consumeTime);
        // The >= comparison counts reaching the limit exactly as exceeded, for example 2,400,000
        // ms with the default.
        return consumeTime >= MAX_CONSUME_MS;

    }

    /**
     * 判断当前用户是否在黑名单里面
     */
    public static boolean isInBlackList(String userId) {
        return getPreferences().getBoolean(KEY_BLACK_PREFIX + userId, false);
    }

    /**
     * 获取某个用户的青少年模式的开关状态
     *
     * @return 是否开启青少年模式
     */
    public static boolean isYouthOpen(String userId) {
        return getPreferences().getBoolean(KEY_OPEN_PREFIX + userId, false);
    }

    /**
     * 获取某个用户的已消费时间
     *
     * @return 已消费的时间
     */
    public static long getConsumeTime(String userId) {
        String timeValue = getPreferences().getString(KEY_TIME_PREFIX + userId, "");
        if (TextUtils.isEmpty(timeValue)) {
            YoliLog.verbose(TAG, "getYouthTimeStatusFromPref [%s],res is empty", userId);
            return 0;
        }
        String date = null;
        long time = 0;
        try {
            // The value has the form "<day>__<ms>". A value without "__" makes substring throw and
            // a non-numeric tail makes parseLong throw; both read as 0.
            date = timeValue.substring(0, timeValue.indexOf("__"));
            time = Long.parseLong(timeValue.substring(timeValue.indexOf("__") + 2));
        } catch (Exception e) {
            e.printStackTrace();
            YoliLog.error(TAG, "getYouthTimeStatusFromPref with exception:%s", e.getMessage());
            return 0;
        }
        // The day is compared with today formatted by the same DateUtils2 format that
        // setConsumeTime writes, so yesterday's total reads as 0.
        if (!TextUtils.equals(DateUtils2.getDayFormat().format(new Date(System.currentTimeMillis())), date)) {
            YoliLog.verbose(TAG, "getYouthTimeStatusFromPref, not the same day");
            return 0;
        }
        return time;
    }

    /**
     * 获取某个用户是否在今日关闭了青少年模式
     *
     * @return 是否关闭今天的青少年模式
     */
    public static boolean isClosedToday(String userId) {
        // Holds the closing day's string; a missing or empty value, or any earlier day, reads as
        // not closed.
        String timeStr = getPreferences().getString(KEY_CLOSE_TMP_PREFIX + userId, null);
        if (TextUtils.isEmpty(timeStr)) {
            return false;
        }
        return TextUtils.equals(DateUtils2.getDayFormat().format(new Date(System.currentTimeMillis())), timeStr);
    }

    /**
     * 存储当前用户是否在黑名单里面
     */
    public static void setBlackListStatus(String userId, boolean isInBlackList) {
        if (TextUtils.isEmpty(userId)) {
            YoliLog.error(TAG, "putBlackListStatusToPref error, the userId is empty");
            return;
        }
        getPreferences().edit().putBoolean(KEY_BLACK_PREFIX + userId, isInBlackList).apply();
    }

    /**
     * 存储当天关闭青少年模式状态
     */
    public static void setCloseToday(String userId) {
        if (TextUtils.isEmpty(userId)) {
            YoliLog.error(TAG, "putCloseYouthTodayStatusToPref error, the userId is empty");
            return;
        }
        getPreferences().edit().putString(KEY_CLOSE_TMP_PREFIX + userId, DateUtils2.getDayFormat().format(new Date(System.currentTimeMillis()))).apply();
    }

    /**
     * 存储某个用户的青少年模式开关状态
     */
    public static void setYouthOpen(String userId, boolean isOpen) {
        if (TextUtils.isEmpty(userId)) {
            YoliLog.error(TAG, "putOpenYouthStatusToPref error, the userId is empty");
            return;
        }
        getPreferences().edit().putBoolean(KEY_OPEN_PREFIX + userId, isOpen).apply();
    }

    /**
     * 存储当天已消费的时间
     */
    public static void setConsumeTime(String userId, long time) {
        String today = DateUtils2.getDayFormat().format(new Date(System.currentTimeMillis()));
        // The whole entry is overwritten, so callers pass the new running total, as
        // PreventDrownChecker does with the previous value plus the new span. Locale.US keeps the
        // formatting independent of the device locale.
        String value = String.format(Locale.US, "%s__%s", today, String.valueOf(time));
        YoliLog.verbose(TAG, "user[%s] is putYouthTimeStatusToPref [%s]", userId, value);
        getPreferences().edit().putString(KEY_TIME_PREFIX + userId, value).apply();
    }

}
