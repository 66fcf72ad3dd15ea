package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtavio.ca.mixadpb.api.MixAdRequest;

/**
 * Remembers where the last live splash request asked for ads (module, channel, system, scene and
 * positions), so that the cache prefetch (CacheAdLoader) asks for the same positions.
 */
public final class BaseLoaderUtils {
    private static final String PREFS = "splash_config";
    private static final String KEY = "cacheAdRequest";

    private BaseLoaderUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void reportRequest(Context context, MixAdRequest request) {
        if (context == null || request == null || request.posId == null) {
            return;
        }
        CacheAdRequest cacheAdRequest = new CacheAdRequest();
        cacheAdRequest.setPosIds(request.posId);
        cacheAdRequest.setModuleId(request.moduleId);
        cacheAdRequest.setChannel(request.channel);
        cacheAdRequest.setSystemId(request.systemId);
        cacheAdRequest.setScenesId(request.scenesId);
        prefs(context).edit().putString(KEY, cacheAdRequest.toJson().toString()).apply();
    }

    /** The last live request's positions, or null when no request was made yet. */
    public static CacheAdRequest getCacheAdRequest(Context context) {
        return CacheAdRequest.fromJson(prefs(context).getString(KEY, null));
    }
}
