package com.cyvenor.ssp.downloadsdk;

/**
 * Result of a create-task request to the download manager: the task's content key and the
 * module's code ("200000" when created), or onOver when the request ended without a task.
 */
public interface OnCreateTaskCallback {
    void onStatusChanged(String taskId, int statusCode);

    void onOver(String taskId, String errorCode);

    void createTaskResult(String taskId, String errorCode);

    void createTaskResult(String taskId, String errorCode, String packageId);
}
