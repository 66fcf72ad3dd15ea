package app.drarenex;

import android.app.Application;
import android.util.Log;

/**
 * The TrackKit SDK's state, set up by SdkInitTask in order: the core (app id, channel, whether the
 * network may be used, the response parser), then its modules, then tracking.
 */
public final class AppStats {
    private static final String TAG = "TrackKit";

    private static volatile String appId;
    private static volatile String channelId;
    private static volatile boolean networkAllowed;
    private static volatile ResponseParser parser;
    private static volatile boolean modulesStarted;
    private static volatile boolean trackingStarted;

    private AppStats() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void initSdk(Application application, String id, String channel, boolean network, ResponseParser responseParser) {
        appId = id;
        channelId = channel;
        networkAllowed = network;
        parser = responseParser;
    }

    public static void initModules(Application application) {
        modulesStarted = appId != null;
    }

    public static void initTracking(Application application) {
        trackingStarted = modulesStarted;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static boolean isNetworkAllowed() {
        return networkAllowed;
    }

    public static ResponseParser getParser() {
        return parser;
    }

    public static boolean isTrackingStarted() {
        return trackingStarted;
    }
}
