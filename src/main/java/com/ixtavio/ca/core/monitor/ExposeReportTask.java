/*
 * Sends the exposure start or end report for one state change on the background handler.
 */
package com.ixtavio.ca.core.monitor;

import android.view.View;

import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

class ExposeReportTask implements Runnable {

    public final ExposureDetector detector;
    public final int state;
    public final View view;
    public final FeedNativeAdImpl nativeAd;

    public ExposeReportTask(ExposureDetector detector, int state, View view, FeedNativeAdImpl nativeAd) {
        this.detector = detector;
        this.state = state;
        this.view = view;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        // Only states 1 and 2 send a report; any other value does nothing.
        if (state == 1) { // 曝光
            // Uses the view and ad captured when the state changed, not whatever is bound when
            // this runs.
            StatMonitorUtilities.reportExposeStart(detector.monitor.context, view, nativeAd, null);
        } else if (state == 2) { // 未曝光
            StatMonitorUtilities.reportExposeEnd(detector.monitor.context, view, nativeAd, null);
        }
    }
}
