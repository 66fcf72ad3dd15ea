/*
 * Sends ad exposure and click tracking URLs through the shared Countly instance. init turns
 * Countly logging off and starts it with a remote configuration URL. The report methods skip a
 * null or empty URL or list, pass each URL through withSuffix, and hand it to onExpose or onClick
 * with an empty callback, so the outcome is never seen. Each Countly call other than
 * sharedInstance sits in a try block that prints and swallows any Throwable.
 */
package com.teltenix.conversion;

import android.content.Context;
import android.text.TextUtils;

import cn.com.custommma.mobile.tracking.api.Countly;
import cn.com.custommma.mobile.tracking.viewability.origin.CallBack;

import com.renvivel.mgutil.SourceKitLogger;

import java.util.List;

public final class CountlyReporter {
    public static void init(Context context) {
        SourceKitLogger.d("mma_log", "mma_init");
        Countly countly = Countly.sharedInstance();
        try {
            countly.setLogState(false);
            countly.init(context, "http://mobile.adstats.example/mmasdk_v2.xml");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportExpose(String url, boolean isFullScreen) {
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        Countly countly = Countly.sharedInstance();
        try {
            // Both callback methods are empty, so the success or failure of a report is discarded.
            countly.onExpose(withSuffix(url, isFullScreen), null, 1, new CallBack() {
                @Override
                public void onSuccess(String msg) {
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reportExposeList(List<String> urls, boolean isFullScreen) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Countly countly = Countly.sharedInstance();
        // Each URL gets its own try block, so a failure on one entry does not stop the remaining
        // entries from being reported.
        for (String url : urls) {
            try {
                countly.onExpose(withSuffix(url, isFullScreen), null, 1, new CallBack() {
                    @Override
                    public void onSuccess(String msg) {
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    public static void reportClick(String url, boolean isFullScreen) {
        if (url == null || TextUtils.isEmpty(url)) {
            return;
        }
        Countly countly = Countly.sharedInstance();
        try {
            countly.onClick(withSuffix(url, isFullScreen), new CallBack() {
                @Override
                public void onSuccess(String msg) {
                }

                @Override
                public void onFailed(String msg) {
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static String getVersion() {
        return "1";
    }

    /**
     * Appends the suffix with no separator when full screen, e.g. "a?x=1" becomes
     * "a?x=1trackmkmgtv"; otherwise the URL is returned unchanged.
     */
    private static String withSuffix(String url, boolean isFullScreen) {
        if (isFullScreen) {
            return url + "trackmkmgtv";
        }
        return url;
    }
}
