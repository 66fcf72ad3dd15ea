/*
 * Runs one-time startup with the remote service. start stores the app's settings and launches
 * initThread, which fetches the service and sends those settings as JSON through init24.
 * runAfterInit puts work on AsyncExecutor, where it waits for initThread to finish before running.
 * The caller's thread is never blocked.
 */
package com.oplus.dcc.internal.base.aidl;

import com.oplus.dcc.aidl.IDccSdkAidl;
import com.oplus.dcc.internal.common.utils.AppLogger;
import com.oplus.dcc.internal.common.utils.AsyncExecutor;

import org.json.JSONObject;

public class DccInitHelper {
    private static final String TAG = "DccInitHelper";
    private static volatile DccInitHelper instance;

    private String region;
    private boolean enableRecommendation;
    private boolean enableAdvertising;
    private String packageName;

    /**
     * The thread is created once per instance, and a Java thread cannot be started twice. A second
     * start call therefore throws IllegalThreadStateException, which is caught and logged, so init
     * runs at most once.
     */
    private Thread initThread = new Thread(() -> this.runInitTask(), "initThread");

    private DccInitHelper() {}

    public static DccInitHelper getInstance() {
        if(instance == null){
            synchronized (DccInitHelper.class) {
                if(instance == null){
                    instance = new DccInitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * When the service cannot be found, init is skipped and only the end is logged. Errors from
     * JSON building or the remote call are caught and logged, so the thread never ends with an
     * exception.
     */
    private void runInitTask() {
        AppLogger.d(TAG, "init task start");
        IDccSdkAidl iDccSdkAidl = DccSdkAidlClientManager.getInstance().getAidlService();
        AppLogger.d(TAG, "init service end");
        if (iDccSdkAidl != null) {
            try {
                JSONObject jsonObject = new JSONObject()
                        .put("region", region)
                        .put("enableRecommendation", enableRecommendation)
                        .put("enableAdvertising", enableAdvertising)
                        .put("packageName", packageName)
                        .put("sdkVersion", "1.0.10");
                DccSdkAidlClientManager.getInstance().init24(jsonObject.toString());
            } catch (Exception e) {
                AppLogger.e(TAG, "notifyStartUp catch exception: " + e);
            } finally {
                AppLogger.d(TAG, "notifyStartUp over");
            }
        }
        AppLogger.d(TAG, "init task end");
    }

    /**
     * Joining a thread that was never started returns at once, so before start the runnable runs
     * without waiting. The finally block runs the runnable even when the wait is interrupted.
     */
    private void waitForInit(String source, Runnable runnable) {
        try {
            AppLogger.d(TAG, "waitInit source:" + source);
            initThread.join();
            AppLogger.d(TAG, "waitInit over source:" + source);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            runnable.run();
        }
    }

    /** The recommendation switch the app gave {@link #start}; false before it. */
    public boolean isRecommendationEnabled() {
        return enableRecommendation;
    }

    /**
     * The fields are set before initThread.start. Thread.start makes those writes visible to
     * runInitTask.
     */
    public synchronized void start(String region, boolean enableRecommendation, boolean enableAdvertising, String packageName){
        this.region = region;
        this.enableRecommendation = enableRecommendation;
        this.enableAdvertising = enableAdvertising;
        this.packageName = packageName;
        try {
            initThread.start();
        } catch (Throwable throwable) {
            AppLogger.e(TAG, "startInitThread err:", throwable);
        }
    }

    /**
     * Returns at once; the wait and the runnable both run on AsyncExecutor.
     */
    public void runAfterInit(Runnable runnable, String source){
        AsyncExecutor.execute(()->
                this.waitForInit(source, runnable)
        );
    }

}
