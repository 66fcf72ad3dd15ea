// Stand-in for the user feedback SDK's helper (not in this tree, served by no registry), of which
// the app's logger uses the log hooks: the SDK keeps the lines logged for upload and sends them
// with a feedback report. No feedback server is reached here: the lines are kept in memory, the
// newest MAX_LINES of them, and nothing is uploaded. The settings the feedback service hands it (user id,
// account, country, orientation, theme colour) are kept; a log upload reports failure to its listener.
package com.customer.feedback.sdk;

import android.content.Context;

import java.util.ArrayDeque;

public final class FeedbackHelper {
    private static final int MAX_LINES = 500;
    private static volatile FeedbackHelper sInstance;

    private final ArrayDeque<String> lines = new ArrayDeque<>();

    private FeedbackHelper() {
    }

    public static FeedbackHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FeedbackHelper.class) {
                if (sInstance == null) {
                    sInstance = new FeedbackHelper();
                }
            }
        }
        return sInstance;
    }

    private synchronized void keep(String level, String message) {
        if (lines.size() >= MAX_LINES) {
            lines.pollFirst();
        }
        lines.addLast(level + "/" + message);
    }

    public void fbLogV(String message) {
        keep("V", message);
    }

    public void fbLogD(String message) {
        keep("D", message);
    }

    public void fbLogI(String message) {
        keep("I", message);
    }

    public void fbLogW(String message) {
        keep("W", message);
    }

    public void fbLogE(String message) {
        keep("E", message);
    }

    /** Told whether the feedback logs were sent. */
    public interface UploadListener {
        void onUploaded(boolean isSuccess);
    }

    private static volatile String sId;
    private static volatile boolean sNetworkUserAgree;
    private static volatile int sDataSavedCountry;
    private static volatile String sUserAccountName;
    private static volatile String sUserAccountId;
    private static volatile int sThemeColor;
    private volatile int commonOrientationType;

    public static String getId() {
        return sId;
    }

    public static void setId(String id) {
        sId = id;
    }

    public static void setNetworkUserAgree(boolean agree) {
        sNetworkUserAgree = agree;
    }

    public static void setDataSavedCountry(int country) {
        sDataSavedCountry = country;
    }

    public static void setUserAccountName(String name) {
        sUserAccountName = name;
    }

    public static void setUserAccountID(String id) {
        sUserAccountId = id;
    }

    public static void setThemeColor(int color) {
        sThemeColor = color;
    }

    public void setCommonOrientationType(int orientationType) {
        commonOrientationType = orientationType;
    }

    /** No feedback server is reached here: the upload fails at once. */
    public void openFeedBackUpLog(Context context, UploadListener listener) {
        if (listener != null) {
            listener.onUploaded(false);
        }
    }
}
