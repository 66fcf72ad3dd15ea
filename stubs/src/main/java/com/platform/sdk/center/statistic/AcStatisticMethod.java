// Stand-in for the account centre SDK's statistic events (com.platform.sdk.center), which this build does not carry: nothing is reported.
package com.platform.sdk.center.statistic;

import android.content.Context;

public final class AcStatisticMethod {

    private AcStatisticMethod() {
    }

    /** Would report that the card's reminder line with this id was tapped. */
    public static void avatarShow(Context context, String id) {
    }
}
