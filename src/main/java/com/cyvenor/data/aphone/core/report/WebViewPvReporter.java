/*
 * Builds a PvEventBean from a web page's JS parameters, logs its parameters and sends them through
 * the PlayerStatisticReporter singleton as a web page view.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.PvEventBean;
import com.cyvenor.data.aphone.core.util.Logger2;
import com.cyvenor.data.aphone.core.webview.BigDataSDKJSParameter;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

public class WebViewPvReporter {

    public void reportWebViewPv(Context context, String pageType, String pavId, BigDataSDKJSParameter bigDataSDKJSParameter) {
        try {
            PvEventBean pvEventBean = new PvEventBean(context, bigDataSDKJSParameter);
            Logger2.log("BigDataSDK_new  SDK " + getClass().getSimpleName() + " (" + hashCode() + ")", "  SDK  AppPvEventReport()  pvEventBean:" + pvEventBean.getPvParams());
            // pageType completes the event name, so home gives event_webview_home;
            // setEnabled(false) is chained before sendEvent.
            PlayerStatisticReporter.getInstance().setEnabled(false).sendEvent("event_webview_" + pageType, pvEventBean.getPvParams(), null);
        } catch (Exception e) {
            // Any failure while building, logging or sending is printed and swallowed.
            e.printStackTrace();
        }
    }
}
