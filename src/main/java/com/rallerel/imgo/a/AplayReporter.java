/*
 * Sends "aplay" play events for on-demand and live playback through one shared reporter.
 * getInstance builds it once under double-checked locking, and both report methods tag the data
 * with act "aplay", turn its base request params into JSON and post them through reportClient with
 * no callback. The two paths differ only in target: on-demand posts to getEndpoint, live to
 * getServerUrl.
 */
package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.LiveAPlayData;
import com.rallerel.imgo.data.VodAPlayData;
import com.rallerel.imgo.report.ReportCallback;
import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.report.ReportUrls;

public class AplayReporter extends ReportBase {
    private static volatile AplayReporter sharedInstance;

    private AplayReporter(Context context) {
        super(context);
        this.context = context;
    }

    public static AplayReporter getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (AplayReporter.class) {
                if (sharedInstance == null) {
                    // The application context is kept instead of the caller's, so the singleton
                    // holds no Activity; context arguments on later calls are ignored.
                    sharedInstance = new AplayReporter(context.getApplicationContext());
                }
            }
        }
        return sharedInstance;
    }

    public void reportVodPlay(VodAPlayData reportData) {
        if (reportData == null) {
            return;
        }
        reportData.setAct("aplay");
        reportClient.postJson(getEndpoint(), reportData.createBaseRequestParams().toJson(), (ReportCallback) null);
    }

    // hw-event
    public void reportLivePlay(LiveAPlayData reportData) {
        if (reportData == null) {
            return;
        }
        reportData.setAct("aplay");
        reportClient.postJson(getServerUrl(), reportData.createBaseRequestParams().toJson(), (ReportCallback) null);
    }

    public String getServerUrl() {
        return "https://hw-event.log.example/dispatcher.do";
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlN();
    }

    @Override
    public void updateSender() {
        // Swaps the client used by both report methods for the shared ReportClient instance.
        this.reportClient = ReportClient.getInstance();
    }
}
