/*
 * Holds the action and package that identify the remote DCC service to bind to, plus the action
 * names that callers pass to invokeAction or invokeActionBlock to pick which remote operation
 * runs.
 */
package com.oplus.dcc.internal.base.aidl;

public class DccAidlConstants {
    public static String SERVICE_ACTION = "com.oplus.dcc.ACTION_DCC_SERVICE";
    public static final String SERVICE_PACKAGE = "com.oplus.statistics.rom";
    public static final String ACTION_LOAD_RECOMMENDATIONS = "loadRecommendations";
    public static final String ACTION_RANK_RECOMMENDATIONS = "rankRecommendations";
    public static final String ACTION_CUSTOM_AUDIENCE = "customAudience";
    public static final String ACTION_GET_RECOMMENDATION_CLOUD_CONFIG = "getRecommendationCloudConfig";
    public static final String ACTION_NOTIFY_STARTUP = "notifyStartUp";
    public static final String ACTION_UPDATE_SERVICE_PERMISSIONS = "updateServicePermissions";
    public static final String ACTION_NOTIFY_SWITCH_TEST_MODE = "notifySwitchTestMode";

    private DccAidlConstants() {}
}
