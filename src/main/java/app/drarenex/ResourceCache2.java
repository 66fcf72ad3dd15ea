package app.drarenex;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * The play-statistics SDK that the SSP player reports its play starts and ends to (its "QmSdk"
 * mode). The vendor's collector is not part of this app, so events are only logged, and only
 * after the SDK was started with an app key and channel.
 */
public final class ResourceCache2 {
    private static final String TAG = "PlayStat";
    private static volatile String appKey;
    private static volatile String channel;

    private ResourceCache2() {
    }

    /** Starts the SDK for the application under an app key and channel. */
    public static void enqueue(Application application, String key, String channelName) {
        appKey = key;
        channel = channelName;
        Log.i(TAG, "started, channel " + channelName);
    }

    /** Records one play event ("startPlay", "endPlay"). */
    public static void removeResource(Context context, String event) {
        if (appKey == null) {
            return;
        }
        Log.i(TAG, "event " + event + " (channel " + channel + ")");
    }

    /** Drops the SDK's start (app key and channel) before TrackKit starts again; kept when the network may be used. */
    public static void clearCache(Application application, boolean networkAllowed) {
        if (!networkAllowed) {
            appKey = null;
            channel = null;
        }
    }
}
