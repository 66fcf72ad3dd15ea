package com.cyvenor.thirdsdk.playcore.callback;

import com.cyvenor.thirdsdk.playcore.view.ImgoPlayerView;
import com.rallerel.media.report.ReportParams;

/**
 * What the playback reporter reads from a player view: its report params, state before the first
 * frame, decode and source settings, and the buffering, seeking, stream, time cost and performance
 * figures it has gathered.
 */
public interface ImgoPlayerReportInterface {

    ReportParams getReportParams();

    String getErrorMsg();

    boolean isHardware();

    int getRenderType();

    String getTag();

    boolean isBeforeFirstFrame();

    int getCurrentPosition();

    int getDuration();

    boolean isCompletion();

    ImgoPlayerView.BufferingInfo getBufferingInfo();

    ImgoPlayerView.SeekingInfo getSeekingInfo();

    ImgoPlayerView.StreamInfo getStreamInfo();

    ImgoPlayerView.BufferTime getLastBufferTime();

    ImgoPlayerView.TimeCostInfo getTimeCostInfo();

    boolean isImgoSourceModuleOpen();

    int getDataSourceType();

    boolean isAccurateSeekEnable();

    ImgoPlayerView.PerformanceInfo getPerformanceInfo();

    String getPlayerVersion();
}
