package com.rallerel.imgo.report;

import android.content.Context;

import com.rallerel.imgo.a.ReportBase;
import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;

/**
 * Reports the device's ad status (the ad option the host set), once per player report setup.
 * Each create returns a new reporter.
 */
public class AdStatusReporter extends ReportBase {
    private AdStatusReporter(Context context) {
        super(context);
    }

    public static AdStatusReporter create(Context context) {
        return new AdStatusReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlV();
    }

    public void report() {
        RequestParams params = new CommonData().createBaseRequestParams();
        params.put("act", "adstatus");
        params.put("adoption", AppInfo2.getAdOption());
        reportClient.postParams(getEndpoint(), params);
    }
}
