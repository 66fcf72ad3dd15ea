/*
 * Stand-in for the NearX track 2.0 SDK (com.heytap.nearx.track), which no registry serves: the
 * tracking context of one app code, to which events are committed.
 */
package com.heytap.nearx.track;

import java.util.HashMap;
import java.util.Map;

public final class TrackContext {

    private static final Map<Integer, TrackContext> CONTEXTS = new HashMap<>();

    private final int appCode;

    private TrackContext(int appCode) {
        this.appCode = appCode;
    }

    /** The context of the given app code, one per code. */
    public static synchronized TrackContext get(int appCode) {
        TrackContext context = CONTEXTS.get(appCode);
        if (context == null) {
            context = new TrackContext(appCode);
            CONTEXTS.put(appCode, context);
        }
        return context;
    }

    public int getAppCode() {
        return appCode;
    }
}
