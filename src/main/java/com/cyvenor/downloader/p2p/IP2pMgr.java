package com.cyvenor.downloader.p2p;

import android.content.Context;

/**
 * A P2P download engine as ImgoP2pMgr drives it: init/unInit, task create/run/delete by
 * ImgoP2pTask, the local proxy url and port that playback reads through, data reads, and the
 * engine's notify listeners. Int results are ImgoP2pMgr's E_NET_* codes.
 */
public interface IP2pMgr {

    /** Start-up settings handed to init. */
    class Config {
    }

    /** What the engine reports about one task (getTaskInfo). */
    class ImgoTaskInfo {
    }

    /** Receives the engine's notify messages (ImgoP2pMgr.CALLBACK_ID_*). */
    interface OnNotifyMsgListener {
    }

    void setPlaySpeed(int speed);

    void CleanCache();

    int init(Config config, Context context);

    void unInit();

    boolean hasInit();

    ImgoTaskInfo getTaskInfo(ImgoP2pTask task);

    int isTaskExist(ImgoP2pTask task);

    int runTask(ImgoP2pTask task);

    int createTask(ImgoP2pTask task);

    String getProxyUrl(ImgoP2pTask task);

    void SetVideoDuration(ImgoP2pTask task, int duration);

    void setNotifyListener(OnNotifyMsgListener listener);

    void addNotifyListener(OnNotifyMsgListener listener);

    void removeNotifyListener(OnNotifyMsgListener listener);

    int setApkType(int apkType);

    void setPlayingTimepoint(ImgoP2pTask task, int timepoint, boolean playing);

    void enableP2pDownload(boolean enable);

    long readData(ImgoP2pTask task, String hash, byte[] buffer, long length, long expectTime, long[] retFileSize, int[] reused);

    void enableP2pUpload(boolean enable);

    int startLog();

    int stopLog();

    int getHttpport();

    void setTaskPlayingStatus(ImgoP2pTask task, boolean playing);

    void deleteTask(ImgoP2pTask task);
}
