/*
 * Runs WebView calls on the Android main thread from any thread. getUrlSync reads the URL directly
 * when already on the main thread. Otherwise it posts a task and blocks the caller on a shared
 * lock until the task marks its result done. evaluateJavascriptOnMainThread posts without waiting.
 * One shared instance, built lazily through a holder class, owns the main-looper Handler.
 */
package com.ixtavio.cmn.jsapi.apiimpl.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.api.IJsApiWebView;

/**
 * description:
 * <p>
 * 如果是子线程则通过 Handler 切换到主线程执行，并在锁上等待结果
 * 如果是主线程则直接进行调用，返回结果数据
 */
public class WebViewHelper {
    private static final String TAG = "WebViewHelper";
    /**
     * Shared monitor for every background getUrlSync call; each call waits on it for its own
     * SyncResult.
     */
    private Object lock = new Object();
    /**
     * 主线程的 Handler
     */
    private Handler mainHandler;

    /**
     * The JVM initializes the holder on the first getInstance call, giving one lazily created
     * instance.
     */
    private static class InstanceHolder {
        static WebViewHelper instance = new WebViewHelper();
    }

    public static WebViewHelper getInstance() {
        return WebViewHelper.InstanceHolder.instance;
    }

    private WebViewHelper() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 同步取值，子线程中会等待主线程返回
     */
    public String getUrlSync(IJsApiWebView jsApiWebView) {
        String url = "";
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                url = jsApiWebView.getUrl();
                return url == null ? "" : url;
            }
            // Holding the lock from post to wait ensures the task's notifyAll cannot fire before
            // this thread is waiting.
            synchronized (lock) {
                SyncResult syncResult = new SyncResult();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (jsApiWebView != null) {
                                syncResult.url = jsApiWebView.getUrl();
                            }
                        } catch (Throwable throwable) {
                        }

                        synchronized (lock) {
                            syncResult.done = true;
                            // 切换线程 通知等待数据可用
                            lock.notifyAll();
                        }
                    }
                });

                try {
                    // 阻塞直到线程返回结果
                    while (!syncResult.done) {
                        // wait releases the lock, letting the posted task take it to set done.
                        lock.wait();
                    }

                    url = syncResult.url;
                } catch (InterruptedException e) {
                    LogTool.e(TAG, "getUrl failed", e);
                    // Restores the interrupt flag; url stays at its initial empty string.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "getUrlSync", e);
        }

        // A null from getUrl, a null webview or a swallowed exception all end here as an empty
        // string.
        if (url == null) {
            url = "";
        }
        return url;
    }

    /*
     * 如果在主线程则立即执行，如果是在子线程则切换到主线程 执行
     */
    public void evaluateJavascriptOnMainThread(IJsApiWebView jsApiWebView, String javascript) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                jsApiWebView.evaluateJavascript(javascript);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            jsApiWebView.evaluateJavascript(javascript);
                        } catch (Throwable e) {
                            LogTool.w(TAG, "evaluateJavascriptOnMainThread", e);
                        }
                    }
                });
            }
        } catch (Throwable throwable) {
            LogTool.w(TAG, "evaluateJavascriptOnMainThread", throwable);
        }
    }

    private static class SyncResult {
        private boolean done = false;
        private String url;

        private SyncResult() {
        }
    }


}
