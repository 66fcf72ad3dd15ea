package com.cyvenor.thirdsdk.datareport.playreport;

import com.rallerel.imgo.BaseApplication;
import com.cyvenor.thirdsdk.playcore.callback.ImgoPlayerReportInterface;

/**
 * One play stream's report session, owned by PlaybackReporter: reports the stream's start, its
 * errors and its end (with the events counted meanwhile) through a ReportRequestSender, until
 * released.
 */
class StreamReportSession {
    /** Stages sent in the "s" field. */
    private static final int STAGE_START = 0;
    private static final int STAGE_ERROR = 1;
    private static final int STAGE_END = 2;

    public boolean p2pMode;

    private final boolean p2p;
    private final String url;
    private final boolean multiLine;
    private final int channelType;
    private final int streamType;
    private final ImgoPlayerReportInterface playerInterface;
    private final String sourceTag;
    private final String reportType;
    private final ReportRequestSender sender;
    private String extra = "";
    private int eventCount;
    private boolean released;

    StreamReportSession(boolean p2p, String url, boolean multiLine, int channelType, int streamType,
                        ImgoPlayerReportInterface playerInterface, String sourceTag, String reportType) {
        this.p2p = p2p;
        this.url = url;
        this.multiLine = multiLine;
        this.channelType = channelType;
        this.streamType = streamType;
        this.playerInterface = playerInterface;
        this.sourceTag = sourceTag == null ? "" : sourceTag;
        this.reportType = reportType;
        this.sender = ReportRequestSender.create(BaseApplication.getContext());
    }

    public void setExtra(String extra) {
        this.extra = extra == null ? "" : extra;
    }

    public void start() {
        send(STAGE_START, "", 0);
    }

    /** Counts one event of the stream (a buffering or seek), reported with the session's end. */
    public void recordEvent() {
        eventCount++;
    }

    public void reportError(String code) {
        reportError(url, code);
    }

    public void reportError(String errorUrl, String code) {
        if (released) {
            return;
        }
        sender.sendReport(STAGE_ERROR, -1, channelType, code, extra, 1, p2pMode || p2p ? 1 : 0, streamType,
                sourceTag, errorUrl, multiLine, playerType(), type());
    }

    public void stop(String extra) {
        setExtra(extra);
        send(STAGE_END, String.valueOf(eventCount), 0);
        released = true;
    }

    /** Ends the session without a report. */
    public void release() {
        released = true;
    }

    private void send(int stage, String code, int result) {
        if (released) {
            return;
        }
        sender.sendReport(stage, 0, channelType, code, extra, result, p2pMode || p2p ? 1 : 0, streamType,
                sourceTag, url, multiLine, playerType(), type());
    }

    private int playerType() {
        return playerInterface != null && playerInterface.isHardware() ? 1 : 0;
    }

    private int type() {
        try {
            return Integer.parseInt(reportType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
