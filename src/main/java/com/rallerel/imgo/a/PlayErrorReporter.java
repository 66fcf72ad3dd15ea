/*
 * Sends a playback error record, taken from the caller's PlayErrorData, to the S dispatcher URL;
 * instances come from the public constructor or create and keep no state of their own.
 */
package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.PlayErrorData;
import com.rallerel.imgo.report.ReportCallback;
import com.rallerel.imgo.report.ReportUrls;

public class PlayErrorReporter extends ReportBase {
    public PlayErrorReporter(Context context) {
        super(context);
    }

    public static PlayErrorReporter create(Context context) {
        return new PlayErrorReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlS();
    }

    /**
     * 发送播放异常信息
     */
    public void reportPlayError(PlayErrorData playErrorData) {
        // With a null callback, the caller never learns whether delivery succeeded or failed.
        reportClient.postJson(getEndpoint(), playErrorData.getRequestParams().toJson(), (ReportCallback) null);
    }
}
