package com.rallerel.imgo.report;

import android.content.Context;

import com.rallerel.imgo.a.ReportBase;
import com.rallerel.imgo.data.CommonData;
import com.rallerel.imgo.net.RequestParams;

/**
 * Reports the play session's suuid, so the server can join the play's records. Each create
 * returns a new reporter.
 */
public class SuuidReporter extends ReportBase {
    private SuuidReporter(Context context) {
        super(context);
    }

    public static SuuidReporter create(Context context) {
        return new SuuidReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlQ();
    }

    public void report(String suuid) {
        RequestParams params = new CommonData().createBaseRequestParams();
        params.put("act", "suuid");
        params.put("suuid", suuid);
        reportClient.postParams(getEndpoint(), params);
    }
}
