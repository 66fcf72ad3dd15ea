// Stand-in for the ad SDK's calendar module (com.ixtavio.cmn.third.calendar.api.CalendarTools),
// which is not in this tree. Calendar-linked (appointment) ads are reported as not supported.
package com.ixtavio.cmn.third.calendar.api;

import android.content.Context;

public final class CalendarTools {
    private CalendarTools() {
    }

    /** Always false: the calendar link feature is not available. */
    public static boolean isSupportInstantLinkAd(Context context) {
        return false;
    }
}
