/*
 * Mutable holder for one task's state as returned by MgP2pMgr.getTaskInfo. DownloadHlsManager
 * reads fileSize, downloadSize, httpSpeed, vipSpeed and trialTime from it into a DownloadRecord,
 * and toString prints every field for logging.
 */
package com.cyvenor.downloader.p2p.mg;

public class MGTaskInfo {

    public int taskType;
    /**
     * Stays null until set, while cdnIP starts as an empty string, so the two print differently in
     * toString when unset.
     */
    public String keyID;
    public long cdnDownloadBytes;
    /**
     * byte
     */
    public long fileSize;
    /**
     * Copied into a record's complete size only when it is positive.
     */
    public long downloadSize;
    /**
     * check MD5
     * 0,1
     **/
    public int checkMD5Success;
    public int taskID;
    /**
     * http speed
     **/
    public int httpSpeed;
    /**
     * p2p speed
     **/
    public int vipSpeed;
    /**
     * num ts segment
     **/
    public int totalTsNum;
    /**
     * playable ts num
     **/
    public int playableTsNum;
    /**
     * Download playable time
     **/
    public int playableTime;
    /**
     * Trial play time
     **/
    public int trialTime;
    /**
     * CDN IP
     **/
    public String cdnIP = "";

    /**
     * Lists the fields in a fixed order, starting with taskID, for log output.
     */
    @Override
    public String toString() {
        return "MGTaskInfo{" +
                "taskID=" + taskID +
                ", taskType=" + taskType +
                ", keyID=\'" + keyID +
                ", httpSpeed=" + httpSpeed +
                ", vipSpeed=" + vipSpeed +
                ", cdnDownloadBytes=" + cdnDownloadBytes +
                ", totalTsNum=" + totalTsNum +
                ", playableTsNum=" + playableTsNum +
                ", playableTime=" + playableTime +
                ", fileSize=" + fileSize +
                ", downloadSize=" + downloadSize +
                ", checkMD5Success=" + checkMD5Success +
                ", trialTime=" + trialTime +
                ", cdnIP=" + cdnIP +
                '}';
            }

}
