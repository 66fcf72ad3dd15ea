// Stand-in for the track SDK's upload manager (com.oplus.nearx.track.internal.upload, an outside SDK
// no registry serves; what TrackApi.J() returns). The SDK's upload engine is not rebuilt: s().c()
// schedules nothing and only logs the request.
package com.oplus.nearx.track.internal.upload;

import android.util.Log;

public final class TrackUploadManager {
    private final long appId;
    private final Scheduler scheduler = new Scheduler();

    public TrackUploadManager(long appId) {
        this.appId = appId;
    }

    public Scheduler s() {
        return scheduler;
    }

    public final class Scheduler {
        /** A config upload of key with result, under code, after delay ms: not scheduled (no engine). */
        public void c(int code, long delay, String key, int result) {
            Log.d("TrackUploadManager", "app " + appId + ": upload " + code + " of " + key + "=" + result
                    + " after " + delay + " ms not scheduled (no upload engine)");
        }
    }
}
