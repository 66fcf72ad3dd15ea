package com.rallerel.media.global;

/**
 * Build constants of the media player SDK: whether it is built for a TV (OTT) box, and how the
 * player's reports leave the process.
 */
public class Constants {

    /** Where a report goes: a broadcast to other apps, or a local broadcast inside the app. */
    public enum ReportWay {
        SELF, BROADCAST
    }

    /** This app is a phone app, not a TV box build. */
    public static final boolean FOR_OTT = false;

    /** Reports stay inside the app. */
    public static final ReportWay REPORT_WAY = ReportWay.SELF;
}
