package com.cyvenor.downloader.statistics.report;

import android.content.Context;

import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;
import com.rallerel.imgo.util.AppInfo2;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a download task's url and CDN results (the request for the real url, the download's
 * end, its errors) to the data dispatcher, one form post a report.
 */
public class StatisticsReporter {

    private final Context context;

    private StatisticsReporter(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static StatisticsReporter create(Context context) {
        return new StatisticsReporter(context);
    }

    /**
     * @param step        1 the download url request, 2 the end of a download, 3 a CDN result
     * @param retryId     which automatic retry this is
     * @param errorCode   the error code of the step
     * @param result      the step's result (a message key or connection count)
     * @param url         the url the step requested
     * @param secondCount the second connection's count or message
     * @param errorCode2  the second request's error code
     * @param extra       the step's details, already joined
     * @param doneSize    the bytes downloaded so far (-1 when unknown)
     * @param definition  the task's definition
     * @param isRedirect  whether the url was a redirect
     * @param lastError   the last error message
     */
    public void report(int step, int retryId, String errorCode, int result, String url, int secondCount,
                       String errorCode2, String extra, long doneSize, int definition, boolean isRedirect,
                       String lastError) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "download");
        params.put("step", String.valueOf(step));
        params.put("retry", String.valueOf(retryId));
        params.put("ec", errorCode == null ? "" : errorCode);
        params.put("result", String.valueOf(result));
        params.put("url", url == null ? "" : url);
        params.put("cnt", String.valueOf(secondCount));
        params.put("ec2", errorCode2 == null ? "" : errorCode2);
        params.put("ext", extra == null ? "" : extra);
        params.put("size", String.valueOf(doneSize));
        params.put("def", String.valueOf(definition));
        params.put("redirect", isRedirect ? "1" : "0");
        params.put("lastErr", lastError == null ? "" : lastError);
        params.put("did", AppInfo2.getDeviceId() == null ? "" : AppInfo2.getDeviceId());
        params.put("ver", AppInfo2.getAppVersion() == null ? "" : AppInfo2.getAppVersion());
        ReportClient.getInstance().postMap(ReportUrls.getDispatcherUrlM(), params);
    }

    /** A CDN result: reported as {@link #report} does, under the CDN step it names. */
    public void reportCdn(int step, int retryId, String errorCode, int result, String url, int secondCount,
                          String errorCode2, String extra, long doneSize, int definition, boolean isRedirect,
                          String lastError) {
        report(step, retryId, errorCode, result, url, secondCount, errorCode2, extra, doneSize, definition,
                isRedirect, lastError);
    }
}
