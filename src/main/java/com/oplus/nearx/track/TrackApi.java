package com.oplus.nearx.track;

import android.app.Application;
import android.util.Log;

import com.oplus.nearx.track.internal.remoteconfig.AppRemoteConfig;
import com.oplus.nearx.track.internal.upload.TrackUploadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The event tracker: one instance per app id ({@link #z(long)}), set up once per process with a
 * {@link c_2} (region, debug) through {@link #Z} or {@link #Y}, and per app id with its key and
 * secret ({@link #M(b_2)}). Events are kept in a bounded in-memory queue per app id together with
 * the app's custom head and user ids; there is no upload server here, so they are written to the
 * log (in debug mode) and stay on the device.
 */
public final class TrackApi {

    private static final String TAG = "TrackApi";
    private static final int MAX_EVENTS = 200;
    private static final long DEFAULT_APP_ID = 0L;

    private static final Map<Long, TrackApi> INSTANCES = new ConcurrentHashMap<>();

    private static volatile Application application;
    private static volatile c_2 globalConfig;

    /** Access to the trackers by app id. */
    public static final Registry y = new Registry();

    private final long appId;
    private volatile b_2 appConfig;
    private volatile JSONObject customHead = new JSONObject();
    private volatile String userId = "";
    private volatile String openId = "";
    private final Deque<JSONObject> events = new ArrayDeque<>();
    /** Stand-ins: the SDK's remote config and upload engine are not rebuilt (see stubs/). */
    private final AppRemoteConfig remoteConfig;
    private final TrackUploadManager uploadManager;

    private TrackApi(long appId) {
        this.appId = appId;
        this.remoteConfig = new AppRemoteConfig(appId);
        this.uploadManager = new TrackUploadManager(appId);
    }

    /** The app ids of the trackers that exist. */
    public static List<Long> appIds() {
        return new ArrayList<>(INSTANCES.keySet());
    }

    /** This app's remote config. */
    public AppRemoteConfig E() {
        return remoteConfig;
    }

    /** This app's upload manager. */
    public TrackUploadManager J() {
        return uploadManager;
    }

    /** The tracker of appId, created on first use. */
    public static TrackApi z(long appId) {
        TrackApi api = INSTANCES.get(appId);
        if (api == null) {
            TrackApi created = new TrackApi(appId);
            api = INSTANCES.putIfAbsent(appId, created);
            if (api == null) {
                api = created;
            }
        }
        return api;
    }

    /** Sets up tracking for the process; a later call replaces the region and flags. */
    public static void Z(Application app, c_2 config) {
        application = app;
        globalConfig = config;
        com.oplus.nearx.track.internal.common.content.TrackGlobalConfig.setContext(app);
    }

    /** The same as {@link #Z}. */
    public static void Y(Application app, c_2 config) {
        Z(app, config);
    }

    /** The process-wide settings, null before {@link #Z}. */
    public static c_2 getConfig() {
        return globalConfig;
    }

    public static boolean isInitialized() {
        return application != null && globalConfig != null;
    }

    public static TrackApi getInstance(long appId) {
        return z(appId);
    }

    /** The first tracker that was set up with an app config, else null. */
    public static TrackApi getDefaultInstance() {
        for (TrackApi api : INSTANCES.values()) {
            if (api.appConfig != null) {
                return api;
            }
        }
        return INSTANCES.get(DEFAULT_APP_ID);
    }

    /** Which crashes this tracker's module claims; null until set. */
    private volatile CrashFilter crashFilter;

    public CrashFilter getCrashFilter() {
        return crashFilter;
    }

    public void setCrashFilter(CrashFilter filter) {
        crashFilter = filter;
    }

    public long getAppId() {
        return appId;
    }

    /** Sets this app's key and secret. */
    public void M(b_2 config) {
        appConfig = config;
    }

    /** Sets the user's open id sent with every event. */
    public void R(String openId) {
        this.openId = openId == null ? "" : openId;
    }

    /** Sets the fields added to the head of every event of this app. */
    public void S(JSONObject head) {
        customHead = head == null ? new JSONObject() : head;
    }

    /** Sets the user id sent with every event. */
    public void W(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    /** The public fields sent with every event: app id, region, user ids and the custom head. */
    public JSONObject x() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", appId);
            c_2 config = globalConfig;
            json.put("region", config == null ? "" : config.region);
            json.put("userId", userId);
            json.put("openId", openId);
            JSONObject head = customHead;
            Iterator<String> keys = head.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, head.opt(key));
            }
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        return json;
    }

    /** Records an event of eventGroup/eventId with its properties. */
    public void e0(String eventGroup, String eventId, JSONObject properties) {
        c_2 settings = globalConfig;
        if (settings != null && !settings.enableTrack) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("eventGroup", eventGroup);
            event.put("eventId", eventId);
            event.put("time", System.currentTimeMillis());
            event.put("head", x());
            event.put("body", properties == null ? new JSONObject() : properties);
        } catch (JSONException ignored) {
            // keys are plain strings
        }
        synchronized (events) {
            if (events.size() >= MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(event);
        }
        c_2 config = globalConfig;
        if (config != null && config.debug) {
            Log.d(TAG, "track " + appId + ": " + event);
        }
    }

    /** Records an event whose properties are string pairs. */
    public void c0(String eventGroup, String eventId, Map<String, String> properties) {
        JSONObject json = new JSONObject();
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                try {
                    json.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                    // a null key is skipped
                }
            }
        }
        e0(eventGroup, eventId, json);
    }

    /** The same as {@link #e0}. */
    public void trackEvent(String eventGroup, String eventId, JSONObject properties) {
        e0(eventGroup, eventId, properties);
    }

    /** The events recorded for this app, oldest first. */
    public JSONObject[] getRecordedEvents() {
        synchronized (events) {
            return events.toArray(new JSONObject[0]);
        }
    }

    /** Access to the trackers by app id. */
    public static final class Registry {

        private Registry() {
        }

        /** The tracker of appId. */
        public TrackApi i(long appId) {
            return z(appId);
        }

        /** The default tracker, or null when none is set up. */
        public TrackApi j() {
            return getDefaultInstance();
        }
    }

    /** An app's tracking credentials; built with {@link a_2}. */
    public static final class b_2 {

        public final String appKey;
        public final String appSecret;

        private b_2(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public static final class a_2 {
            private final String appKey;
            private final String appSecret;

            public a_2(String appKey, String appSecret) {
                this.appKey = appKey == null ? "" : appKey;
                this.appSecret = appSecret == null ? "" : appSecret;
            }

            public b_2 a() {
                return new b_2(appKey, appSecret);
            }
        }
    }

    /** The process-wide tracking settings: region, debug logging and whether events are kept. */
    public static final class c_2 {

        public final String region;
        public final boolean debug;
        public final boolean enableTrack;
        /** The app's log hook, or null. */
        public final com.oplus.nearx.track.internal.utils.i_2 logger;

        private c_2(String region, boolean debug, boolean enableTrack,
                    com.oplus.nearx.track.internal.utils.i_2 logger) {
            this.region = region;
            this.debug = debug;
            this.enableTrack = enableTrack;
            this.logger = logger;
        }

        public static final class a_2 {
            private final String region;
            private boolean debug;
            private boolean enableTrack = true;
            private com.oplus.nearx.track.internal.utils.i_2 logger;

            public a_2(String region) {
                this.region = region == null ? "" : region;
            }

            /** Debug logging of every event. */
            public a_2 d(boolean debug) {
                this.debug = debug;
                return this;
            }

            /** Whether events are recorded at all. */
            public a_2 e(boolean enable) {
                this.enableTrack = enable;
                return this;
            }

            /** The log hook that SDK log lines go through. */
            public a_2 t(com.oplus.nearx.track.internal.utils.i_2 logger) {
                this.logger = logger;
                return this;
            }

            public c_2 a() {
                return new c_2(region, debug, enableTrack, logger);
            }
        }
    }
}
