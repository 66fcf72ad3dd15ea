// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.monitor;

/** What a playback reported when it ended; the stand-in fills in only url, state and position. */
public class Report {
    public int mediaContentType;
    public long renderedFirstFrameTimeMs;
    public long aliveDuration;
    public int rendererSupport;
    public String videoMimeType;
    public String audioMimeType;
    public String errorRenderer;
    public int errorCode;
    public float videoFLR;
    public float audioFLR;
    public boolean hitPreCache;
    public long totalBytesTransferred;
    public String mediaUrl;
    public int currentPlaybackState;
    public long currentPlaybackPositionMs;
    public long totalBufferedDurationMs;

    public int getMediaContentType() { return mediaContentType; }
    public long getRenderedFirstFrameTimeMs() { return renderedFirstFrameTimeMs; }
    public long getAliveDuration() { return aliveDuration; }
    public int getRendererSupport() { return rendererSupport; }
    public String getVideoMimeType() { return videoMimeType; }
    public String getAudioMimeType() { return audioMimeType; }
    public String getErrorRenderer() { return errorRenderer; }
    public int getErrorCode() { return errorCode; }
    public float getVideoFLR() { return videoFLR; }
    public float getAudioFLR() { return audioFLR; }
    public boolean isHitPreCache() { return hitPreCache; }
    public long getTotalBytesTransferred() { return totalBytesTransferred; }
    public String getMediaUrl() { return mediaUrl; }
    public int getCurrentPlaybackState() { return currentPlaybackState; }
    public long getCurrentPlaybackPositionMs() { return currentPlaybackPositionMs; }
    public long getTotalBufferedDurationMs() { return totalBufferedDurationMs; }

    @Override
    public String toString() {
        return "Report{url=" + mediaUrl + ", state=" + currentPlaybackState + ", position="
                + currentPlaybackPositionMs + ", errorCode=" + errorCode + "}";
    }
}
