package com.oplus.nearx.track.internal.common.content;

import android.content.Context;

/**
 * The application context that tracking was set up with (TrackApi.Z), null before.
 */
public class TrackGlobalConfig {

    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
