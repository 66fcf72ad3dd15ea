// Stand-in for the account centre SDK's statistic events (com.platform.sdk.center), which this build does not carry: the identity view's events go to the dispatchers the app registered; the rest report nothing.
package com.platform.sdk.center.statistic;

import android.content.Context;

import com.heytap.usercenter.accountsdk.UCDispatcherManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The account centre widgets' statistics events, handed to the dispatchers the app registered
 * with {@link UCDispatcherManager}. The tree does not name the events: each is named after what it
 * reports.
 */
public final class AcStatisticMethod {

    private static final String SYSTEM_ID = "account_center";
    private static final String LOG_TAG = "106";

    private AcStatisticMethod() {
    }

    /** Would report that the card's reminder line with this id was tapped. */
    public static void avatarShow(Context context, String id) {
    }

    /** The identity guide bar was shown with this text. */
    public static void identityViewShow(Context context, String guideText) {
        Map<String, String> params = new HashMap<>();
        params.put("guide_text", guideText);
        UCDispatcherManager.getInstance().onStatistics(SYSTEM_ID, LOG_TAG, "identity_view_show", params);
    }

    /** The identity guide bar's button was tapped: "1" confirm, "0" dismiss. */
    public static void identityClick(Context context, String guideText, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("guide_text", guideText);
        params.put("type", type);
        UCDispatcherManager.getInstance().onStatistics(SYSTEM_ID, LOG_TAG, "identity_view_click", params);
    }
}
