/*
 * Builds a SctrEventBean from a web page's JS parameters, logs its parameters and sends them
 * through the PlayerStatisticReporter singleton.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.SctrEventBean;
import com.cyvenor.data.aphone.core.util.Logger2;
import com.cyvenor.data.aphone.core.webview.BigDataSDKJSParameter;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

public class SctrEventReporter {

    public void reportSctrEvent(Context context, String eventId, BigDataSDKJSParameter bigDataSDKJSParameter) {
        try {
            SctrEventBean sctrEventBean = new SctrEventBean(context, bigDataSDKJSParameter);
            Logger2.log("BigDataSDK_new  SDK " + getClass().getSimpleName() + " (" + hashCode() + ")", "  SDK  AppPvEventReport()  pvEventBean:" + sctrEventBean.getSctrParams());
            // The event name is event_webview_ plus eventId, so share gives event_webview_share;
            // setEnabled(false) is chained before sendEvent.
            PlayerStatisticReporter.getInstance().setEnabled(false).sendEvent("event_webview_" + eventId, sctrEventBean.getSctrParams(), null);
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller gets no signal.
            e.printStackTrace();
        }
    }
}
