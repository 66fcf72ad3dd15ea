package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.EventClickData;
import com.rallerel.imgo.report.ReportUrls;

/**
 * Sends the SDK's click events to the event dispatcher. The context may be null.
 */
public class EventReporter extends ReportBase {

    public EventReporter(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlM();
    }

    public void report(EventClickData data) {
        if (data == null) {
            return;
        }
        reportClient.postParams(getEndpoint(), data.getRequestParams());
    }
}
