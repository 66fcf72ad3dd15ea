package com.rallerel.media.drm.cbcs;

/**
 * Shared record of how CBCS provisioning went, so the next session can tell whether the last one
 * failed. Stands in for the native media engine's strategy class.
 */
public class CbcsDrmStrategy {
    private static volatile int sSuccessCount = 0;
    private static volatile int sErrorCount = 0;
    private static volatile boolean sLastFailed = false;

    public static synchronized void notifySuccess() {
        sSuccessCount++;
        sLastFailed = false;
    }

    public static synchronized void notifyError() {
        sErrorCount++;
        sLastFailed = true;
    }

    public static boolean isLastFailed() {
        return sLastFailed;
    }
}
