package com.sh.playersdk.download;

/**
 * State of one download task of the player SDK, as handed to the host's listeners.
 * status: 0 downloading, 1 paused, 2 waiting, 3 finished, 4 failed, 5 other.
 * resolution: the definition level (1..4). Sizes in KB, speed in bytes per second.
 * extra: the host's own JSON given when the task was added.
 */
public class DownloadInfo {
    public String contentId;
    public int status;
    public long speed;
    public long doneSize;
    public long totalSize;
    public int resolution;
    public int priority;
    public String extra;
    public String path;

    @Override
    public String toString() {
        return "DownloadInfo{contentId=" + contentId + ", status=" + status + ", speed=" + speed
                + ", doneSize=" + doneSize + ", totalSize=" + totalSize + ", resolution=" + resolution
                + ", priority=" + priority + ", path=" + path + "}";
    }
}
