/*
 * Posts a Wi-Fi status record to the R dispatcher URL; each create call returns a new reporter,
 * and each report builds a fresh BigDataWifiData, so nothing carries over between reports.
 */
package com.rallerel.imgo.a;

import android.content.Context;

import com.rallerel.imgo.data.BigDataWifiData;
import com.rallerel.imgo.report.ReportCallback;
import com.rallerel.imgo.report.ReportUrls;

public class BigDataWifiReporter extends ReportBase {
    private BigDataWifiReporter(Context context) {
        super(context);
    }

    public static BigDataWifiReporter create(Context context) {
        return new BigDataWifiReporter(context);
    }

    @Override
    public String getEndpoint() {
        return ReportUrls.getDispatcherUrlR();
    }

    /**
     * 上报大数据记录用户WIFI状况
     */
    public void reportBigDataWifi() {
        BigDataWifiData bigDataWifiData = new BigDataWifiData();
        // A null callback means the outcome of the post is not observed here.
        reportClient.postJson(getEndpoint(), bigDataWifiData.getRequestParams().toJson(), (ReportCallback) null);
    }
}
