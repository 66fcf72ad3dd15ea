package com.sh.playersdk.download;

/**
 * Result of adding a download task: the task's content id and an error code ("0000" when the
 * task was created).
 */
public interface OnCreateTaskCallback {

    void createTaskResult(String contentId, String errorCode);
}
