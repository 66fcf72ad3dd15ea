/*
 * Runnable that runs one exposure check, kept as a single reusable instance so the detector can
 * cancel it.
 */
package com.ixtavio.ca.core.monitor;

class ExposeCheckTask implements Runnable {

    public final ExposureDetector detector;

    public ExposeCheckTask(ExposureDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        detector.checkExposure();
    }
}
