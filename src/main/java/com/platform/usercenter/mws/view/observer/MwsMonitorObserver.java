package com.platform.usercenter.mws.view.observer;

import android.os.SystemClock;

import com.platform.usercenter.mws.view.MwsMelvoMexFragment;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.lang.ref.WeakReference;

/**
 * Watches an account web page from its view's creation to its end: before the page goes, logs
 * the address it shows and how long it was open.
 */
public class MwsMonitorObserver {

    private static final String TAG = "MwsMonitorObserver";

    private final WeakReference<MwsMelvoMexFragment> fragmentRef;
    private final long createdAt = SystemClock.elapsedRealtime();

    public MwsMonitorObserver(MwsMelvoMexFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /** Called while the page still holds its web view, just before its view is destroyed. */
    public void onPreDestroy() {
        MwsMelvoMexFragment fragment = fragmentRef.get();
        String url = fragment == null || fragment.mWebView == null ? "" : fragment.mWebView.getUrl();
        UCLogUtil.i(TAG, "page " + url + " open for " + (SystemClock.elapsedRealtime() - createdAt) + "ms");
    }
}
