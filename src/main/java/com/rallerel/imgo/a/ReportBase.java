package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;

/**
 * Base of the imgo reporters: the context they were made with and the shared ReportClient that
 * posts their reports. Each reporter names its own endpoint; the default is the data dispatcher.
 */
public class ReportBase {
    protected Context context;
    protected ReportClient reportClient;

    public ReportBase(Context context) {
        this.context = context;
        updateSender();
    }

    /** Where this reporter's reports go. */
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlM();
    }

    /** Takes the shared report client. */
    public void updateSender() {
        this.reportClient = ReportClient.getInstance();
    }
}
