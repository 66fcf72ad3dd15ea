/*
 * Mutable pair of longs, a play progress and a video length; nothing here checks one against the
 * other or converts units.
 */
package com.heytap.mid_kit.common.taskcenter.awards.bean;

public class ProgressBean {
    private long progress;
    private long videoLength;

    public long getProgress() {
        return progress;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }
}
