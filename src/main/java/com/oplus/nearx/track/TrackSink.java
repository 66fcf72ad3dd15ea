package com.oplus.nearx.track;

import app.crashstore.CrashEntity;

/**
 * Where the tracking SDK hands a crash record. The app may set a business sink, which a
 * delegating sink asks first.
 */
public abstract class TrackSink {

    /** The app's own sink, or null when it has none. */
    public static volatile TrackSink businessSink;

    /** Sends the record; true when it was taken. */
    public abstract boolean track(CrashEntity crashEntity);
}
