/*
 * Process-wide static configuration: a few public string constants plus a running flag shared by
 * all threads.
 */
package com.cyvenor.downloader;

public class DownloadConfig {

    public static String blankText = "";
    public static String showFreeServiceDialogAction = "com.cyvenor.broadcast.SHOW_FREE_SERVICE_DIALOG";
    public static String descUrlExtraKey = "intent_data_descurl";

    private static String blankHint = "";
    private static String blankLabel = "";
    /**
     * volatile, so a setRunning call on one thread is seen by isRunning on another; nothing here
     * makes check-then-set atomic.
     */
    private static volatile boolean running = false;
    private static boolean enabled = true;

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean running) {
        DownloadConfig.running = running;
    }
}
