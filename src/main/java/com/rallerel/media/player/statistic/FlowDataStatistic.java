package com.rallerel.media.player.statistic;

/**
 * Counts the bytes a player downloaded, for its reports; a view may keep one across the players
 * it creates (bound to the player's lifecycle or not).
 */
public class FlowDataStatistic {
    private long totalBytes;
    private String logTag = "";
    private boolean bindPlayerLifecycle = true;

    public synchronized void addBytes(long bytes) {
        if (bytes > 0) {
            totalBytes += bytes;
        }
    }

    public synchronized long getTotalBytes() {
        return totalBytes;
    }

    public synchronized void reset() {
        totalBytes = 0;
    }

    public void setLogTag(String tag) {
        logTag = tag;
    }

    public String getLogTag() {
        return logTag;
    }

    /** Whether the count starts over with each player. */
    public boolean isBindPlayerLifecycle() {
        return bindPlayerLifecycle;
    }

    public void setBindPlayerLifecycle(boolean bind) {
        bindPlayerLifecycle = bind;
    }
}
