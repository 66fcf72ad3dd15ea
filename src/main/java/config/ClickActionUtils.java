package config;

import com.oplus.dcc.internal.base.aidl.DccInitHelper;

/**
 * The DCC SDK's config switch for the usage-stats request (biz.usagestats, beside
 * biz.recommendation): the usage stats feed the recommendations, so the switch is the
 * recommendation switch the app gave the SDK's start ({@link DccInitHelper#start}).
 */
public final class ClickActionUtils {

    private ClickActionUtils() {
    }

    public static boolean isEnabled() {
        return DccInitHelper.getInstance().isRecommendationEnabled();
    }
}
