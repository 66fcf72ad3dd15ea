/*
 * Sets up the tracking SDK once per process and registers business id, key and secret pairs with
 * it. Calls to registerApp that arrive before init are queued in pendingInits, and init flushes
 * that queue before it sets INITIALIZED. Because init, registerApp and flushPendingInits all lock
 * the class, no registration can fall between the flush and the flag being set. The logger
 * override only lets SDK output through to YoliLog when DEBUG is on or the tag contains
 * "Track.Core". setUserId and setExtraInfo send the same value to both the short-video and the
 * long-video business ids.
 */
package com.heytap.yoli.component.statistic_api.stat;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oplus.nearx.track.TrackApi;
import com.oplus.nearx.track.internal.utils.b_2;
import com.oplus.nearx.track.internal.utils.i_2;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class StatProxy {
    private static final String TAG = "StatProxy";

    private static final String HEYTAP_PACKAGE = "com.heytap.yoli";
    private static final String COLOROS_PACKAGE = "com.coloros.yoli";

    /**
     * Holds credentials from registerApp calls made before init, in call order. Repeated calls
     * with the same id are all kept and all replayed.
     */
    private static final ArrayList<BusinessCredentials> pendingInits = new ArrayList<>();

    public static boolean INITIALIZED = false;
    public static boolean DEBUG = false;

    /**
     * Each override passes a message to YoliLog only when DEBUG is set or the tag contains
     * "Track.Core", and always returns true. If a throwable is given, its message is logged again
     * as a separate error line.
     */
    private static i_2 logger = new i_2() {
        @Override
        public boolean v(@NonNull String tag, @NonNull String s, @Nullable Throwable throwable, @NonNull Object... objects) {
            if (DEBUG || tag.contains("Track.Core")) {
                YoliLog.verbose(tag, s, objects);
                if (throwable != null) {
                    YoliLog.error(tag, "[TAG] error: " + throwable.getMessage());
                }
            }
            return true;
        }

        @Override
        public boolean d(@NonNull String tag, @NonNull String s, @Nullable Throwable throwable, @NonNull Object... objects) {
            if (DEBUG || tag.contains("Track.Core")) {
                // Upload tags are promoted from debug to info. For example, d with tag
                // "Track.Core.TrackUpload" logs through YoliLog.info even when DEBUG is false.
                if (tag.contains("Track.Core.TrackUpload")) {
                    YoliLog.info(tag, s, objects);
                } else {
                    YoliLog.debug(tag, s, objects);
                }
                if (throwable != null) {
                    YoliLog.error(tag, "[TAG] error: " + throwable.getMessage());
                }
            }
            return true;
        }

        @Override
        public boolean i(@NonNull String tag, @NonNull String s, @Nullable Throwable throwable, @NonNull Object... objects) {
            if (DEBUG || tag.contains("Track.Core")) {
                YoliLog.info(tag, s, objects);
                if (throwable != null) {
                    YoliLog.error(tag, "[TAG] error: " + throwable.getMessage());
                }
            }
            return true;
        }

        @Override
        public boolean w(@NonNull String tag, @NonNull String s, @Nullable Throwable throwable, @NonNull Object... objects) {
            if (DEBUG || tag.contains("Track.Core")) {
                YoliLog.warn(tag, s, objects);
                if (throwable != null) {
                    YoliLog.error(tag, "[TAG] error: " + throwable.getMessage());
                }
            }
            return true;
        }

        @Override
        public boolean e(@NonNull String tag, @NonNull String s, @Nullable Throwable throwable, @NonNull Object... objects) {
            if (DEBUG || tag.contains("Track.Core")) {
                YoliLog.error(tag, s, objects);
                if (throwable != null) {
                    YoliLog.error(tag, "[TAG] error: " + throwable.getMessage());
                }
            }
            return true;
        }
    };

    /**
     * 注册业务keys
     */
    private static void registerAppKeys(long id, String key, String secret) {
        // Both the built-in businesses and the queued credentials go through this path, so all id
        // registration runs these same two calls.
        TrackApi.b_2 keyConfig = new TrackApi.b_2.a_2(key, secret).a();
        TrackApi.z(id).M(keyConfig);
    }

    /**
     * Repeat calls are no-ops once INITIALIZED is true, so the debug flag from the first
     * successful call stays in force.
     */
    public static synchronized void init(Context context, boolean debug) {
        if (!INITIALIZED) {
            DEBUG = debug;
            b_2.b(Track.BusinessID.SHORT_VEDIO.getId());
            String region = com.oplus.nearx.track.e_2.b.b();
            TrackApi.c_2 config = new TrackApi.c_2.a_2(region)
                    .e(true)
                    .d(true)
                    .t(logger)
                    .a();

            // The context must be the Application itself; passing an Activity or another Context
            // fails this cast with a ClassCastException.
            TrackApi.Y((Application) context, config);

            String packageName = context.getPackageName();
            // Only one of the two short-video credentials is registered, picked by package name.
            // Any other package name registers neither and gets only LONG_VEDIO and UC.
            if (HEYTAP_PACKAGE.equals(packageName)) {
                registerBusiness(Track.Business.SHORT_VEDIO_HEYTAP);
            } else if (COLOROS_PACKAGE.equals(packageName)) {
                registerBusiness(Track.Business.SHORT_VEDIO_COLOROS);
            }

            registerBusiness(Track.Business.LONG_VEDIO);
            registerBusiness(Track.Business.UC);

            // Queued credentials are replayed before INITIALIZED becomes true. Any registerApp
            // call that arrives after this point registers at once instead of joining the queue.
            flushPendingInits();

            INITIALIZED = true;

            StageModelState.INSTANCE.upload();
        }
    }

    /**
     * 3.0 后续初始化用
     */
    public static synchronized void registerApp(long id, String key, String secret) {
        // Before init the credentials are stored and replayed later. After init they are
        // registered immediately.
        if (INITIALIZED) {
            registerAppKeys(id, key, secret);
        } else {
            pendingInits.add(new BusinessCredentials(id, key, secret));
            YoliLog.info(TAG, String.format(Locale.US, "3.0 later init! AppId = %1$d;", id));
        }
    }

    private static synchronized void flushPendingInits() {
        for (BusinessCredentials pend : pendingInits) {
            registerAppKeys(pend.getId(), pend.getKey(), pend.getSecret());
        }
        // The queue is emptied after replay so a credential is not registered twice.
        pendingInits.clear();
    }

    /**
     * 为短视频和长视频业务设置extra参数
     */
    public static void setExtraInfo(JSONObject jsonObject) {
        // The same JSONObject instance is handed to both business ids.
        setBusinessExtraInfo(Track.BusinessID.SHORT_VEDIO, jsonObject);
        setBusinessExtraInfo(Track.BusinessID.LONG_VEDIO, jsonObject);
    }

    public static void setUserId(String userId) {
        YoliLog.debug(TAG, "set userID : " + userId);
        setUserIdForBusiness(Track.BusinessID.SHORT_VEDIO.getId(), userId);
        setUserIdForBusiness(Track.BusinessID.LONG_VEDIO.getId(), userId);
    }

    public static void registerBusiness(Track.Business business) {
        registerAppKeys(business.getId(), business.getKey(), business.getSecret());
    }

    private static void setBusinessExtraInfo(Track.BusinessID businessID, JSONObject jsonObject) {
        TrackApi trackApi = TrackApi.z(businessID.getId());
        trackApi.S(jsonObject);
    }

    private static void setUserIdForBusiness(long id, String userId) {
        TrackApi trackApi = TrackApi.z(id);
        trackApi.W(userId);
    }
}
