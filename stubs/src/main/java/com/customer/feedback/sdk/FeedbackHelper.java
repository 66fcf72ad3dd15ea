// Stand-in for the user feedback SDK's helper (not in this tree, served by no registry), of which
// the app's logger uses the log hooks: the SDK keeps the lines logged for upload and sends them
// with a feedback report. No feedback server is reached here: the lines are kept in memory, the
// newest MAX_LINES of them, and nothing is uploaded.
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
}
