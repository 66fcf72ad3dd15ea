/*
 * Plain holder for one launch's timestamps plus the key names used when they are reported.
 * LaunchTracker writes the fields with SystemClock.elapsedRealtime and reads the getters when it
 * builds its single launch event. Every getter subtracts a start from an end and clamps the result
 * at zero, so a stage whose end was never recorded (still 0) reports 0 rather than a negative
 * value. The splash getters anchor at the later of two start marks. appReadyTime, which a hot
 * start moves forward, is the start for both totals.
 */
package bradaren;

import static java.lang.Math.max;

public class LaunchTimings {
    /** 次级页面展现时长 */
    public static final String KEY_PAGE_SPEND_TIME = "page_spend_time";
    /** 主Tab布局, 数据加载时长 */
    public static final String KEY_MAIN_TAB_LOAD_TIME = "main_tab_load_time";
    public static final String KEY_MAIN_TAB_PREFETCH_ICON_TIME = "main_tab_prefetch_icon_time";
    /** 启动总时长 */
    public static final String KEY_TOTAL_TIME = "total_time";
    /** 启动到页面展现结束 */
    public static final String KEY_TOTAL_TIME_PAGE_FIRST_DRAW = "total_time_page_first_draw";
    /** 是否热启 */
    public static final String KEY_LAUNCH_FROM_HOT = "launch_from_hot";
    /** 启动广告页面实际展现时长 */
    public static final String KEY_SPLASH_SPEND_TIME = "splash_spend_time";
    /** 开屏广告物料展现时长 */
    public static final String KEY_SPLASH_AD_SHOW_TIME = "splash_ad_show_time";
    /** 广告加载时间 */
    public static final String KEY_SPLASH_AD_LOAD_TIME = "splash_ad_load_time";
    /** 广告是否展现 */
    public static final String KEY_SPLASH_AD_SHOW = "splash_ad_show";
    /** 统计key, 本轮启动的唯一标识ID */
    public static final String KEY_LAUNCH_ID = "launch_id";
    /** 用户发起页面, 策略: 第一次页面展现即统计 */
    public static final String KEY_PAGE_ID = "pageID";
    /** 用户发起页面的时候的 view code, 注意是用于标识View的code, 而不是 pageID */
    public static final String KEY_PAGE_START_CODE = "page_start_code";
    /** 展现结束时候的 view code, 注意是用于标识View的code, 而不是 pageID */
    public static final String KEY_PAGE_END_CODE = "page_end_code";
    /** 启动期到用户操作期时长 */
    public static final String KEY_APP_SPEND_TIME = "app_spend_time";
    /** 用户发起页面的时候的 view code, 注意是用于标识View的code, 而不是 pageID */
    public String pageStartCode = "";
    /** 展现结束时候的 view code, 注意是用于标识View的code, 而不是 pageID */
    public String pageEndCode = "";
    /** 是否热启 */
    public boolean launchFromHot = false;
    /** 启动起始时刻 */
    public long launchStartTime = 0L;
    /** 起始时刻, 热启动时更新此时刻 */
    public long appReadyTime = 0L;
    /**
     * End of the launch phase, set once by markAppSpendEnd; getAppSpendTime measures from
     * launchStartTime to here.
     */
    public long appSpendEndTime = 0L;
    /** splash 页面或等同行为, 如开屏广告展现完毕结束时刻 */
    public long splashEndTime = 0L;
    /** 开屏广告是否展现 */
    public boolean splashAdShown = false;
    public long splashLoadStartTime = 0L;
    public long splashLoadEndTime = 0L;
    /** 首次 draw */
    public long firstDrawTime = 0L;
    /**
     * First time the splash ad was shown; the show time is measured from the later of
     * firstDrawTime and appReadyTime.
     */
    public long splashAdShowTime = 0L;
    /** main tab 开始装载时刻 */
    public long mainTabStartTime = 0L;
    /** main tab 装载完成时刻 */
    public long mainTabEndTime = 0L;
    /** 首个 Tab 图标预加载开始时刻 */
    public long prefetchStartTime = 0L;
    public long prefetchEndTime = 0L;
    /**
     * Filled at the first page report from the view start and end maps, falling back to main tab
     * end or launch start when the view was never marked.
     */
    public long pageStartTime = 0L;
    public long pageEndTime = 0L;
    /** 第一次 pageReport 时刻 */
    public long reportTime = 0L;

    public long getAppSpendTime() {
        return max(appSpendEndTime - launchStartTime, 0L);
    }

    public long getMainTabLoadTime() {
        return max(mainTabEndTime - mainTabStartTime, 0L);
    }

    public long getMainTabPrefetchIconTime() {
        return max(prefetchEndTime - prefetchStartTime, 0L);
    }

    public long getPageSpendTime() {
        return max(reportTime - pageStartTime, 0L);
    }

    public long getSplashAdLoadTime() {
        return max(splashLoadEndTime - splashLoadStartTime, 0L);
    }

    public long getSplashAdShowTime() {
        // Example: firstDrawTime 1200 and appReadyTime 1000 give anchor 1200; splashAdShowTime
        // 1500 then yields 300, while an unset splashAdShowTime of 0 yields 0.
        long anchor = max(firstDrawTime, appReadyTime);
        return max(splashAdShowTime - anchor, 0L);
    }

    public long getSplashSpendTime() {
        long anchor = max(appSpendEndTime, appReadyTime);
        return max(splashEndTime - anchor, 0L);
    }

    public long getTotalTime() {
        return max(reportTime - appReadyTime, 0L);
    }

    public long getTotalTimeToFirstDraw() {
        return max(pageEndTime - appReadyTime, 0L);
    }
}
