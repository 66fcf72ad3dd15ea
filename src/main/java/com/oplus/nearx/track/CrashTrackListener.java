package com.oplus.nearx.track;

import app.tracking3.CrashRecordBuilder;

/**
 * A module registered with the crash tracker: on each crash it hands over the builder that makes
 * its crash record (the builder's filter decides whether the crash is the module's).
 */
public interface CrashTrackListener {
    CrashRecordBuilder getRecordBuilder();
}
