package com.rallerel.imgo.report;

import android.content.Context;

import com.rallerel.imgo.a.ReportBase;
import com.rallerel.imgo.net.RequestParams;

/**
 * Sends the big-data heartbeats of a play (BigDataHeartBeatData). Each create returns a new reporter.
 */
public class BigDataHeartReporter extends ReportBase {
    private BigDataHeartReporter(Context context) {
        super(context);
    }

    public static BigDataHeartReporter create(Context context) {
        return new BigDataHeartReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlO();
    }

    public void send(RequestParams params) {
        reportClient.postParams(getEndpoint(), params);
    }
}
