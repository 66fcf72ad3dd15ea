/*
 * Reports the video play start, with position 0, for the ad view bound when it runs, after the
 * brand strategy delay.
 */
package com.ixtavio.ca.core.monitor;

import com.ixtavio.ca.core.utils.StatMonitorUtilities;

class PlayReportTask implements Runnable {

    public final ExposureDetector detector;

    public PlayReportTask(ExposureDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        StatMonitorUtilities.reportVideoPlayStart(detector.monitor.context, detector.monitor.getAdViewInternal(), detector.monitor.feedAd.getNativeAd(), 0, null);
    }
}
