/*
 * Times one app launch by stamping stages into a shared static LaunchTimings with
 * SystemClock.elapsedRealtime, then sends them as one combined ModelStat event. Callers mark
 * stages through the mark methods. Most keep only the first stamp, while markMainTabEnd,
 * markPrefetchEnd and markViewEnd overwrite theirs on each call. The first reportPage closes the
 * launch: it picks the reported view's start and end stamps and calls reportLaunch. From then on
 * isDisabled is true, so every gated method returns early for the rest of the process, because
 * reported is never reset here.
 */
package bradaren;

import android.os.SystemClock;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.HashMap;
import java.util.Map;

import app.common3.BuildFlags;
import app.stat.StatisticsPageTracker;
import app.AppContextHolder;

public class LaunchTracker {
    /**
     * Tracking runs in release builds and in launch test builds, and stays off in other debug
     * builds.
     */
    private static final boolean enabled = !BuildFlags.isDebug || BuildFlags.isLaunchTestBuild;
    private static LaunchTimings timing = new LaunchTimings();
    private static boolean reported = false;
    /**
     * Keyed by the hex hashCode of the view, or "null"; both maps are cleared after the launch
     * report.
     */
    private static Map<String, Long> viewStartTimes = new HashMap<>();
    private static Map<String, Long> viewEndTimes = new HashMap<>();

    /**
     * Falls back to mainTabEndTime, or to launchStartTime when the main tab end was never set.
     * Example: a view never marked, with mainTabEndTime 0 and launchStartTime 500, resolves to
     * 500.
     */
    private static long resolveTime(Map<String, Long> viewTimes, String viewCode) {
        long baseTime = timing.mainTabEndTime;
        if (baseTime == 0) {
            baseTime = timing.launchStartTime;
        }
        Long t = viewTimes.get(viewCode);
        return t != null ? t : baseTime;
    }

    /**
     * Returns "-1" when the page tracker has no last page.
     */
    private static String currentPageCode() {
        StatisticsPageTracker.TrackPage trackPage = StatisticsPageTracker.INSTANCE.getLastTrackPage();
        if (trackPage != null) {
            return trackPage.getPageId();
        }
        return "-1";
    }

    /**
     * False while tracking is off or already reported, or when the current page code is one of the
     * listed codes.
     */
    public static boolean isTrackablePage() {
        if (isDisabled()) {
            return false;
        }
        String pageCode = currentPageCode();
        return !"8002".equals(pageCode)
                && !"lv_jingxuan".equals(pageCode)
                && !"video".equals(pageCode)
                && !"100004".equals(pageCode)
                && !"6001".equals(pageCode)
                && !"2008".equals(pageCode)
                && !"2004".equals(pageCode)
                && !"pa_tellaTo02&tab".equals(pageCode);
    }

    /**
     * App启动起始时刻
     */
    public static void markLaunchStart() {
        if (isDisabled()) {
            return;
        }
        // Only the first call stamps, and appReadyTime starts equal to it so a cold launch
        // measures totals from launch start.
        if (0 == timing.launchStartTime) {
            timing.launchStartTime = SystemClock.elapsedRealtime();
            timing.appReadyTime = timing.launchStartTime;
        }
    }

    /**
     * 标记为热启动并更新起始时刻
     */
    public static void markAppReady() {
        // Not gated by isDisabled; it marks the launch hot and moves appReadyTime, the start for
        // both totals and an anchor candidate for both splash durations.
        timing.launchFromHot = true;
        timing.appReadyTime = SystemClock.elapsedRealtime();
    }

    /**
     * Main Tab 所有内容块装载完成
     */
    public static void markMainTabEnd() {
        if (isDisabled()) {
            return;
        }
        timing.mainTabEndTime = SystemClock.elapsedRealtime();
    }

    /**
     * Main Tab 所有内容块开始装载
     */
    public static void markMainTabStart() {
        if (isDisabled()) {
            return;
        }
        // Only the first start is kept, so reloading the main tab does not move it, while
        // markMainTabEnd keeps the last call.
        if (0 == timing.mainTabStartTime) {
            timing.mainTabStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 首个页面所有图标预加载完成
     */
    public static void markPrefetchEnd() {
        if (isDisabled()) {
            return;
        }
        timing.prefetchEndTime = SystemClock.elapsedRealtime();
    }

    /**
     * 首个页面所有图标预加载开始
     */
    public static void markPrefetchStart() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.prefetchStartTime) {
            timing.prefetchStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 统计页面展现结束事件
     */
    public static void markViewEnd(Object view) {
        if (isDisabled()) {
            return;
        }
        // The same object must reach markViewStart, markViewEnd and reportPage so the codes match;
        // views with equal hashCode share an entry.
        String viewCode = view != null ? Integer.toHexString(view.hashCode()) : "null";
        viewEndTimes.put(viewCode, SystemClock.elapsedRealtime());
    }

    /**
     * 单次启动期间第一个 pv 上报
     */
    public static void reportPage(Object view) {
        if (isDisabled()) {
            return;
        }
        if (0 != timing.reportTime) {
            return;
        }
        String viewCode = view != null ? Integer.toHexString(view.hashCode()) : "null";
        // Start and end codes are both the reported view's code, and its times are taken from the
        // maps before reportLaunch reads them; the maps are cleared only afterwards.
        timing.reportTime = SystemClock.elapsedRealtime();
        timing.pageEndCode = viewCode;
        timing.pageStartCode = viewCode;
        timing.pageStartTime = resolveTime(viewStartTimes, viewCode);
        timing.pageEndTime = resolveTime(viewEndTimes, viewCode);
        reportLaunch();
        viewStartTimes.clear();
        viewEndTimes.clear();
    }

    /**
     * 统计页面展现开始事件
     */
    public static void markViewStart(Object view) {
        if (isDisabled()) {
            return;
        }
        String  viewCode = view != null ? Integer.toHexString(view.hashCode()) : "null";
        viewStartTimes.put(viewCode, SystemClock.elapsedRealtime());
    }

    /**
     * 开屏广告展现
     */
    public static void markSplashAdShown() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.splashAdShowTime) {
            timing.splashAdShowTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 广告请求返回
     */
    public static void markSplashLoadEnd() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.splashLoadEndTime) {
            timing.splashLoadEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 启动后第一个广告请求
     */
    public static void markSplashLoadStart() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.splashLoadStartTime) {
            timing.splashLoadStartTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 首次绘制
     */
    public static void markFirstDraw() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.firstDrawTime) {
            timing.firstDrawTime = SystemClock.elapsedRealtime();
            // splashAdShown becomes true here at first draw; markSplashAdShown only stamps the
            // show time.
            timing.splashAdShown = true;
        }
    }

    /**
     * 一次启动广告展现完成
     */
    public static void markSplashEnd() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.splashEndTime) {
            timing.splashEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 启动结束标识
     */
    public static void markAppSpendEnd() {
        if (isDisabled()) {
            return;
        }
        if (0 == timing.appSpendEndTime) {
            timing.appSpendEndTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Sets reported before sending, which disables every gated method; the page id is read at send
     * time and the launch id is shared with LaunchStats.
     */
    private static void reportLaunch() {
        if (isDisabled()) {
            return;
        }
        reported = true;
        ModelStat.create(AppContextHolder.get().getContext())
                .setEventGroup("99999")
                .setEventId("23129902")
                .put(LaunchTimings.KEY_LAUNCH_ID, LaunchStats.getLaunchId())
                .put(LaunchTimings.KEY_PAGE_ID, currentPageCode())
                .putLong(LaunchTimings.KEY_APP_SPEND_TIME, timing.getAppSpendTime())
                .putBoolean(LaunchTimings.KEY_SPLASH_AD_SHOW, timing.splashAdShown)
                .putLong(LaunchTimings.KEY_SPLASH_AD_LOAD_TIME, timing.getSplashAdLoadTime())
                .putLong(LaunchTimings.KEY_SPLASH_AD_SHOW_TIME, timing.getSplashAdShowTime())
                .putLong(LaunchTimings.KEY_SPLASH_SPEND_TIME, timing.getSplashSpendTime())
                .putLong(LaunchTimings.KEY_MAIN_TAB_LOAD_TIME, timing.getMainTabLoadTime())
                .putLong(LaunchTimings.KEY_MAIN_TAB_PREFETCH_ICON_TIME, timing.getMainTabPrefetchIconTime())
                .putLong(LaunchTimings.KEY_PAGE_SPEND_TIME, timing.getPageSpendTime())
                .put(LaunchTimings.KEY_PAGE_START_CODE, timing.pageStartCode)
                .put(LaunchTimings.KEY_PAGE_END_CODE, timing.pageEndCode)
                .putBoolean(LaunchTimings.KEY_LAUNCH_FROM_HOT,timing.launchFromHot)
                .putLong(LaunchTimings.KEY_TOTAL_TIME_PAGE_FIRST_DRAW, timing.getTotalTimeToFirstDraw())
                .putLong(LaunchTimings.KEY_TOTAL_TIME, timing.getTotalTime())
                .report();

    }

    public static boolean isDisabled() {
        // True when tracking is off for this build or the launch event has been sent.
        return !enabled || reported;
    }
}
