package com.rallerel.imgo.report;

import android.content.Context;

import com.rallerel.imgo.a.ReportBase;
import com.rallerel.imgo.net.RequestParams;

/**
 * Sends the buffering records of a play (BigDataBufferData). Each create returns a new reporter.
 */
public class BufferReporter extends ReportBase {
    private BufferReporter(Context context) {
        super(context);
    }

    public static BufferReporter create(Context context) {
        return new BufferReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlP();
    }

    public void send(RequestParams params) {
        reportClient.postParams(getEndpoint(), params);
    }
}
