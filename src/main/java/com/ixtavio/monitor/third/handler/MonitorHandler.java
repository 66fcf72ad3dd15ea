package com.ixtavio.monitor.third.handler;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 第三方监测的工作线程：所有监测调用按投递顺序在这一个线程上执行，不占用调用方线程。
 */
public final class MonitorHandler {
    private static final String THREAD_NAME = "ad_third_monitor";

    private static volatile Handler sHandler;

    private MonitorHandler() {
    }

    public static Handler getHandler() {
        if (sHandler == null) {
            synchronized (MonitorHandler.class) {
                if (sHandler == null) {
                    HandlerThread thread = new HandlerThread(THREAD_NAME);
                    thread.start();
                    sHandler = new Handler(thread.getLooper());
                }
            }
        }
        return sHandler;
    }
}
