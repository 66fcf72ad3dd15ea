// Stand-in for the vendor push SDK's entry class (com.heytap.msp.push, not in this tree, served by
// no registry). It registers nothing: the device push service is absent, so push is reported as
// unsupported and statistics are dropped.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.mode.MessageStat;

import java.util.List;

public final class HeytapPushManager {
    private static boolean sInited;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
        sInited = true;
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void statisticMessage(Context context, List<MessageStat> messageStats) {
        // no push service to report to
    }
}
