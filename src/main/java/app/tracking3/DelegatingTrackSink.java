/*
 * Returns true as soon as one sink accepts the record, and false only when both report failure.
 */
package app.tracking3;

import com.oplus.nearx.track.TrackSink;

import app.crashstore.CrashEntity;

/**
 * Gives the business sink the first chance, then falls back to NearMeTrackSink.
 */
public class DelegatingTrackSink extends TrackSink {
    @Override
    public boolean track(CrashEntity crashEntity) {
        // Read on every call, so a business sink assigned after construction is still used.
        TrackSink bizTrackSink = TrackSink.businessSink;
        if (bizTrackSink != null) {
            boolean result = bizTrackSink.track(crashEntity);
            if (result) {
                return true;
            }
        }
        if (NearMeTrackSink.getShared().track(crashEntity)) {
            return true;
        }
        return false;
    }
}
