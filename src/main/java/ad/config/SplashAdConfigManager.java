/*
 * Holds the splash-ad switches read from the ad_SplashControl config group and answers the
 * YoliSplashAdConfigInter queries from them. initDefaultValue seeds every field, and onDataLoad
 * and onDataRefresh both call parseConfig, which overwrites all ten fields from the group when it
 * exists and leaves them as they were when it does not. The getters only return the cached ints,
 * while the boolean queries turn raw codes into decisions, chiefly the CA/Mob strategy code in
 * requestPangleSplash. One shared instance is reached through getInstance.
 */
package ad.config;

import app.log4.YoliLog;

import com.heytap.common.ad.api.YoliSplashAdConfigInter;
import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;

import java.util.List;

public class SplashAdConfigManager extends GroupConfigManager implements YoliSplashAdConfigInter {
    private static final String TAG = "~ad~YoliSplashAdConfigManager";

    /**
     * Name of the config group that holds every KEY_ entry below; each KEY_ constant names one int
     * value inside that group.
     */
    private static final String KEY_SPLASH_CONTROL_GROUP = "ad_SplashControl";

    private static final String KEY_IF_REQUEST_SPLASH = "IfRequestSplash";
    private static final String KEY_IF_REQUEST_PANGLE_SPLASH = "IfRequestPangleSplash";
    private static final String KEY_PRIORITY_FOR_MOB = "PriorityForMob";
    private static final String KEY_MAX_SHOW_TIMES = "MaxShowTimes";
    private static final String KEY_COLD_START_INTERVAL_TIME = "ColdStartIntervalTime";
    private static final String KEY_HOT_START_INTERVAL_TIME = "HotStartIntervalTime";
    private static final String KEY_TIMEOUT_PERIOD = "TimeOutPeriod";
    private static final String KEY_WAIT_TIME = "WaitTime";
    private static final String KEY_COLD_START_ICON = "ColdStartIcon";
    private static final String KEY_HOT_START_ICON = "HotStartIcon";

    /**
     * With this default of 0, requestSplashAd returns false until the config supplies 1.
     */
    private static final int DEFAULT_REQUEST_SPLASH = 0; // 1-继续请求
    /**
     * With this default of 2, requestCaSplashAd is false, requestMobSplashAd is true, and
     * useCaBackupForMob is true as long as priorityForMob keeps its default of 1.
     */
    private static final int DEFAULT_REQUEST_PANGLE_SPLASH = 2; // 0-CA和Mob开屏都请求；1-仅请求CA开屏；2-请求Mob开屏，CA开屏备份
    private static final int DEFAULT_PRIORITY_FOR_MOB = 1;
    private static final int DEFAULT_MAX_SHOW_TIMES = 4;
    private static final int DEFAULT_COLD_START_INTERVAL = 0; // ms
    /**
     * 300 * 1000 = 300000 ms, five minutes; the other intervals and timeouts here are in
     * milliseconds too.
     */
    private static final int DEFAULT_HOT_START_INTERVAL = 300 * 1000; // 300s
    private static final int DEFAULT_SPLASH_TIMEOUT = 3000; // ms
    private static final int DEFAULT_WAIT_TIME = 800; // ms
    private static final int DEFAULT_COLD_START_ICON = 1; // 0-不可以直接加载开屏广告，1-可以直接请求Mob开屏
    private static final int DEFAULT_HOT_START_ICON = 1; // 0-不可以直接加载开屏广告，1-可以直接请求Mob开屏
    // 是否请求开屏
    private int requestSplash;
    // CA/Mob开屏请求策略
    private int requestPangleSplash;
    // 为1时，Mob优先请求，CA作为备份
    private int priorityForMob;
    // 最大展示次数
    private int maxShowTimes;
    // 拉起APP的间隔【app启动后】，冷启动-间隔，热启动-间隔【毫秒】
    private int coldIntervalTime;
    private int hotIntervalTime;
    // 开屏广告超时时间
    private int splashAdTimeout;
    // acs请求策略超时时间
    private int waitAcsTimeout;
    // 冷热启动通过图标拉起是否可以加载Mob开屏
    private int coldStartIcon;
    private int hotStartIcon;

    public static class InstanceHolder {
        public static final SplashAdConfigManager INSTANCE = new SplashAdConfigManager();

        public static SplashAdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    private void parseConfig() {
        // A null group skips every assignment, so the fields keep whatever initDefaultValue or an
        // earlier parse stored.
        JsonObject object = getJSONGroupByKey(KEY_SPLASH_CONTROL_GROUP);
        if (null != object) {
            // Each key is read with its matching DEFAULT_ constant passed as the fallback
            // argument.
            requestSplash = getIntValueByKey(KEY_IF_REQUEST_SPLASH, object, DEFAULT_REQUEST_SPLASH);
            requestPangleSplash = getIntValueByKey(KEY_IF_REQUEST_PANGLE_SPLASH, object, DEFAULT_REQUEST_PANGLE_SPLASH);
            priorityForMob = getIntValueByKey(KEY_PRIORITY_FOR_MOB, object, DEFAULT_PRIORITY_FOR_MOB);
            maxShowTimes = getIntValueByKey(KEY_MAX_SHOW_TIMES, object, DEFAULT_MAX_SHOW_TIMES);
            coldIntervalTime = getIntValueByKey(KEY_COLD_START_INTERVAL_TIME, object, DEFAULT_COLD_START_INTERVAL);
            hotIntervalTime = getIntValueByKey(KEY_HOT_START_INTERVAL_TIME, object, DEFAULT_HOT_START_INTERVAL);
            splashAdTimeout = getIntValueByKey(KEY_TIMEOUT_PERIOD, object, DEFAULT_SPLASH_TIMEOUT);
            waitAcsTimeout = getIntValueByKey(KEY_WAIT_TIME, object, DEFAULT_WAIT_TIME);
            coldStartIcon = getIntValueByKey(KEY_COLD_START_ICON, object, DEFAULT_COLD_START_ICON);
            hotStartIcon = getIntValueByKey(KEY_HOT_START_ICON, object, DEFAULT_HOT_START_ICON);
        }
    }

    @Override
    public void initDefaultValue() {
        // Resets every field to a default value, so the getters have usable numbers even when
        // parseConfig later finds no group.
        requestSplash = DEFAULT_REQUEST_SPLASH;
        requestPangleSplash = DEFAULT_REQUEST_PANGLE_SPLASH;
        priorityForMob = DEFAULT_PRIORITY_FOR_MOB;
        maxShowTimes = DEFAULT_MAX_SHOW_TIMES;
        coldIntervalTime = DEFAULT_COLD_START_INTERVAL;
        hotIntervalTime = DEFAULT_HOT_START_INTERVAL;
        splashAdTimeout = DEFAULT_SPLASH_TIMEOUT;
        waitAcsTimeout = DEFAULT_WAIT_TIME;
        coldStartIcon = DEFAULT_COLD_START_ICON;
        hotStartIcon = DEFAULT_COLD_START_ICON;
    }

    @Override
    public void onDataLoad() {
        YoliLog.debug(TAG, "onDataLoad.");
        // Re-reads the whole group rather than only changed keys; onDataRefresh does the same, so
        // both paths produce identical field values for the same config.
        parseConfig();
    }

    @Override
    public void onDataRefresh(List<String> list) {
        YoliLog.debug(TAG, "onDataRefresh.");
        parseConfig();
    }

    private SplashAdConfigManager() {
    }

    public static SplashAdConfigManager getInstance() {
        return SplashAdConfigManager.InstanceHolder.getInstance();
    }

    @Override
    public int getColdIntervalTime() {
        return coldIntervalTime;
    }

    @Override
    public int getHotIntervalTime() {
        return hotIntervalTime;
    }

    @Override
    public int getMaxShowTimes() {
        return maxShowTimes;
    }

    @Override
    public int getSplashAdTimeout() {
        return splashAdTimeout;
    }

    @Override
    public int getWaitAcsTimeout() {
        return waitAcsTimeout;
    }

    @Override
    public boolean isIconLaunchRequestSplashAd(boolean isColdStart) {
        // isColdStart selects which flag applies; only exactly 1 allows loading, and 0 or any
        // other value yields false.
        return isColdStart ? coldStartIcon == 1 : hotStartIcon == 1;
    }

    @Override
    public boolean requestCaSplashAd() {
        // Code 0 or 1 requests CA; code 2, or any value outside 0..2, does not.
        return requestPangleSplash == 0 || requestPangleSplash == 1;
    }

    @Override
    public boolean requestMobSplashAd(){
        // Code 0 or 2 requests Mob, so code 0 makes both this and requestCaSplashAd true, while an
        // unknown code such as 3 makes both false.
        return requestPangleSplash == 0 || requestPangleSplash == 2;
    }

    @Override
    public boolean requestSplashAd() {
        // Only the value 1 turns splash requesting on.
        return requestSplash == 1;
    }

    @Override
    public boolean useCaBackupForMob() {
        // True only for strategy 2 with priorityForMob 1; strategy 0 returns false here even
        // though both sources are requested.
        return requestPangleSplash == 2 && priorityForMob == 1;
    }
}
