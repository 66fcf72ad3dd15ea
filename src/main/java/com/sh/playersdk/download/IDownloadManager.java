package com.sh.playersdk.download;

import com.sh.playersdk.IPluginContext;

import java.util.List;

/**
 * Download side of the player SDK as the host uses it: set up with the host's context and event
 * listener, then tasks are created, paused, resumed, deleted and queried by content id.
 */
public interface IDownloadManager {

    String getVersion();

    boolean isSupportDownload();

    /** Sets up the manager; returns an error code, or an empty/"0000" code on success. */
    String init(IPluginContext pluginContext, DownloadEventListener listener, String config);

    void release();

    void createTask(String mediaInfo, String taskInfo, String extInfo, OnCreateTaskCallback callback);

    String getConfig(int key);

    String setConfig(int key, String value);

    void pauseTask(List<String> contentIds);

    void resumeTask(List<String> contentIds);

    String setTaskOption(String contentId, int key, String value);

    String getTaskOption(String contentId, int key);

    void deleteTask(List<String> contentIds);

    DownloadInfo getDownloadTask(String contentId);

    List<DownloadInfo> getDownloadTasks(int type);
}
