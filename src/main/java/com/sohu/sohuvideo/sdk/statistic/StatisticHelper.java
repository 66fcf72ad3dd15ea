package com.sohu.sohuvideo.sdk.statistic;

import com.sohu.valsaro.sdk.statistic.StatisticItem;
import com.sohu.valsaro.sdk.util.LogManager;

/**
 * User-action statistics of the player SDK. The SDK has no statistics server of its own here, so
 * the records are written to the SDK's log, one line each.
 */
public final class StatisticHelper {
    private static final String TAG = "StatisticHelper";

    private StatisticHelper() {
    }

    /** Records a user action: its id and up to three values (vid, site, extra). */
    public static void sendUserActionLog(int actionId, String value1, String value2, String value3) {
        LogManager.d(TAG, "action=" + actionId + " v1=" + value1 + " v2=" + value2 + " v3=" + value3);
    }

    /** Records that the SDK was set up for this user (the "append users" record). */
    public static void sendAppendUsersLog() {
        LogManager.d(TAG, "append users");
    }

    /** Records a filled statistic item (a play log): its type and the parameters it reports. */
    public static void log(StatisticItem item) {
        if (item == null) {
            return;
        }
        item.fillParams();
        LogManager.d(TAG, "item type=" + item.getItemType() + " params=" + item.getParams());
    }
}
