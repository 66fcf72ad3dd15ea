/*
 * Logs how long after init each handled callback arrives, tagging each entry with a fixed step
 * label, and sends three steps (requestVideoDataStart, End and Error) to FilmDetailReportManager.
 * startTime, set by init, is the base for every duration. requestStartTime, set by onSpeedChange,
 * is the base for the extra take value sent by onUnlock. So init must run first, and onSpeedChange
 * must run before onUnlock, for the numbers to be meaningful.
 */
package analytics;

import app.film.report.FilmDetailReportManager;
import app.log4.YoliLog;
import app.player2.LifecycleListener;

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean;

/**
 * 详情页相关打点
 */
public class DetailAnalyticsReporter implements LifecycleListener {

    public static final String TAG = "DetailAnalytics";
    public static final String EVENT_REQUEST_VIDEO_DATA_START = "requestVideoDataStart";
    public static final String EVENT_REQUEST_VIDEO_DATA_END = "requestVideoDataEnd";
    public static final String EVENT_REQUEST_VIDEO_DATA_ERROR = "requestVideoDataError";

    /**
     * Both fields hold System.currentTimeMillis values and stay 0 until set, so a duration
     * computed before init equals the whole epoch-millisecond clock.
     */
    private long startTime = 0L;
    private long requestStartTime = 0L;

    @Override
    public void init() {
        startTime = System.currentTimeMillis();
        YoliLog.info(TAG, "init");
    }

    /**
     * Logs only, under the label requestVideoDataTimeout; nothing goes to the report manager.
     */
    @Override
    public void onError(String sId) {
        YoliLog.info(TAG, "requestVideoDataTimeout, duration: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onStop(String sId) {
        YoliLog.info(TAG, "loadListStart, duration: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onBuffering(String sId) {
        YoliLog.info(TAG, "loadListError, duration: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Marks the start of the video data request: it stores the time for onUnlock's take and
     * reports the time elapsed since init.
     */
    @Override
    public void onSpeedChange(String sId) {
        requestStartTime = System.currentTimeMillis();
        long duration = requestStartTime - startTime;
        YoliLog.info(TAG, EVENT_REQUEST_VIDEO_DATA_START + ", duration: " + duration);
        FilmDetailReportManager.reportPlayStep(sId, EVENT_REQUEST_VIDEO_DATA_START, duration, null);
    }

    @Override
    public void onVolumeChange(String sId) {
        YoliLog.info(TAG, "parseListEnd, duration: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onBrightnessChange(String sId) {
        YoliLog.info(TAG, "parseListStart, duration: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onLock(String sId) {
        YoliLog.info(TAG, "loadListTimeout, duration: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Example: init at 1000 ms, onSpeedChange at 1300 and onUnlock at 1800 give duration 800 and
     * take 500. Without an earlier onSpeedChange, take equals the raw clock value.
     */
    @Override
    public void onUnlock(String sId, Object data) {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long take = endTime - requestStartTime;
        YoliLog.info(TAG, EVENT_REQUEST_VIDEO_DATA_END + ", duration: " + duration + ", take: " + take);
        // The payload is passed on only when it is a VideoDetailBean; any other type, or null, is
        // reported as null.
        FilmDetailReportManager.reportPlayStepWithTake(sId, EVENT_REQUEST_VIDEO_DATA_END, duration, take,
                (data != null && data instanceof VideoDetailBean) ? ((VideoDetailBean) data) : null);
    }

    /**
     * Reported as requestVideoDataError, with the duration measured from init rather than from the
     * request start.
     */
    @Override
    public void onClose(String sId) {
        long duration = System.currentTimeMillis() - startTime;
        YoliLog.info(TAG, EVENT_REQUEST_VIDEO_DATA_ERROR + ", duration: " + duration);
        FilmDetailReportManager.reportPlayStep(sId, EVENT_REQUEST_VIDEO_DATA_ERROR, duration, null);
    }

    @Override
    public void onFullscreen(String sId) {
        YoliLog.info(TAG, "loadListEnd, duration: " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Log-only, like the other list steps; only onSpeedChange, onUnlock and onClose send reports.
     */
    @Override
    public void onMute(String sId) {
        YoliLog.info(TAG, "renderListStart, duration: " + (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onUnmute(String sId) {
        YoliLog.info(TAG, "renderListEnd, duration: " + (System.currentTimeMillis() - startTime));
    }
}
