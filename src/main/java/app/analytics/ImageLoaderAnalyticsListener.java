/*
 * Takes image load start, success and failure events from the image library, writes a log line for
 * each, and reports it as a map of string params through StatisticReporter.reportNoop, using the
 * application context held by AppContextHolder. Cancellations are neither logged nor reported.
 */
package app.analytics;

import android.text.TextUtils;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.series.StatisticReporter;

import com.heytap.common.image.analyse.IImageAnalyticsListener;

import java.util.HashMap;
import java.util.Map;

public class ImageLoaderAnalyticsListener implements IImageAnalyticsListener {

    private static final String tag = "ImageLoaderAnalytics";

    private static final String urlKey = "url";
    private static final String statusKey = "status";
    private static final String mediaTypeKey = "mediaType";
    private static final String exceptionKey = "exception";
    private static final String startStatus = "start";
    private static final String successStatus = "success";
    private static final String failStatus = "fail";

    /**
     * url and status are always put, even when url is null. mediaType is added only when it is
     * non-empty, and the exception only when it is present, as its toString. Example: onSuccess
     * with an empty mediaType sends only url and status success.
     */
    private void report(String url, String status, String mediaType, Exception e) {
        Map<String, String> params = new HashMap<>();
        params.put(urlKey, url);
        params.put(statusKey, status);
        if (!TextUtils.isEmpty(mediaType)) {
            params.put(mediaTypeKey, mediaType);
        }
        if (e != null) {
            params.put(exceptionKey, e.toString());
        }
        StatisticReporter.reportNoop(AppContextHolder.getInstance().getContext(), params);
    }

    @Override
    public void onFailure(String url, String mediaType, Exception e) {
        YoliLog.error(tag, "onFailure mediaType:" + mediaType + ", url:" + url + ", e: " + e);
        report(url, failStatus, mediaType, e);
    }

    @Override
    public void onCancel(String url) {

    }

    @Override
    public void onLoadStart(String url) {
        YoliLog.debug(tag, "onLoadStart: " + url);
        // No media type is known at start, so the params hold only url and status start.
        report(url, startStatus, null, null);
    }

    @Override
    public void onSuccess(String url, String mediaType) {
        YoliLog.debug(tag, "onSuccess mediaType:" + mediaType + ", url:" + url);
        report(url, successStatus, mediaType, null);
    }
}
