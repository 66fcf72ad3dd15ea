/*
 * Stand-in for the Douyin live plugin API (com.bytedance.android.live.base.api /
 * com.bytedance.android.openliveplugin), which no registry serves. The plugin is never loaded:
 * init reports failure, no live room service or live view is given, so the app shows no live ad.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;

public final class LivePluginHelper {
    private LivePluginHelper() {
    }

    /** The plugin is not part of this build: init fails at once. */
    public static void init(Application application, String appKey, ILiveHostContextParam.Builder builder,
                            ILiveInitCallback callback, boolean debug) {
        if (callback != null) {
            callback.onLiveInitFailed("live plugin is not part of this build");
        }
    }

    public static boolean isLiveInited() {
        return false;
    }

    public static IOuterLiveRoomService getLiveRoomService() {
        return null;
    }
}
