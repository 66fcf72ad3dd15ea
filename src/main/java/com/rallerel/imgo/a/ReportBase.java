package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;

/**
 * Base of the player's data reporters: the context they report for, the client they post
 * through, and the endpoint they post to (the data dispatcher unless a reporter names another).
 */
public class ReportBase {
    protected Context context;
    protected ReportClient reportClient;

    public ReportBase(Context context) {
        this.context = context;
        updateSender();
    }

    /** Where this reporter's records go. */
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlM();
    }

    /** Picks the client that posts the records. */
    public void updateSender() {
        this.reportClient = ReportClient.getInstance();
    }
}
