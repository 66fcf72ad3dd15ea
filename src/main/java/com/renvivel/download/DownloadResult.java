/*
 * Carries one download's outcome to the main-thread handler: URL, task id, file path and a
 * percentage progress, plus the error and value inherited from TaskResult2; setUrl and setProgress
 * return this so calls can be chained.
 */
package com.renvivel.download;

import com.renvivel.task.TaskResult2;

/**
 * 下载结果
 */

public class DownloadResult extends TaskResult2<String>{
    public String taskId;
    public String url;
    public String filePath;
    private int progress;

    public String getUrl() {
        return url;
    }

    public String getTaskId() {
        return taskId;
    }

    public DownloadResult setUrl(String url) {
        this.url = url;
        return this;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public DownloadResult setProgress(int progress) {
        this.progress = progress;
        return this;
    }


    public int getProgress() {
        return progress;
    }
}
