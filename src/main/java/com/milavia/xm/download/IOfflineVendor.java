/*
 * Defines the contract for an offline video downloader: adding a task from an ExtraMediaInfo,
 * starting, stopping and removing tasks, listing them, capping concurrent downloads, and reporting
 * progress, status and errors to an OnOfflineListener. Tasks are addressed either by an
 * OfflineObject or by its downloadId string. Task state is given by the STATUS_ codes below.
 */
package com.milavia.xm.download;

import java.util.List;

public interface IOfflineVendor {

    /**
     * Status codes carried in OfflineObject.status and passed to onStatusChanged. 0 marks a
     * finished task, and 1 to 6 cover the unfinished states.
     */
    int STATUS_COMPLETED = 0;
    int STATUS_UNCOMPLETED_STOP = 1;
    int STATUS_UNCOMPLETED_WAIT = 2;
    int STATUS_UNCOMPLETED_GOING = 3;
    int STATUS_UNCOMPLETED_FAILED = 4;
    int STATUS_UNCOMPLETED_STARTING = 5;
    int STATUS_UNCOMPLETED_DEFAULT = 6;


    /**
     * Returns the task id. OfflineVendorImpl returns an empty string, or null from its internal
     * path, when no task could be set up.
     */
    String addDownloadTask(ExtraMediaInfo info,String allowedDir);

    void setProgressListener(IOfflineVendor.OnOfflineListener listener);


    /**
     * Takes the task's downloadId from the object; a null object becomes an empty id.
     */
    boolean startOrStopTask(IOfflineVendor.OfflineObject object);

    boolean startOrStopTask(IOfflineVendor.OfflineObject object, String extras);

    /**
     * 停止一个下载任务
     */
    boolean stopTask(String downloadId);

    /**
     * 开始一个下载任务
     */
    boolean startTask(String downloadId);

    /**
     * 停止所有下载
     */
    boolean stopAll();

    /**
     * 开始所有下载
     */
    boolean startAll(int type);

    boolean startAll(int type, String extras);

    /**
     * 退出
     */
    void quit(boolean notify);

    /**
     * 清除任务
     */
    void clearTask();

    /**
     * 移除任务
     */
    void removeTask(List<IOfflineVendor.OfflineObject> objs);

    /**
     * 返回所有任务
     */
    List<IOfflineVendor.OfflineObject> getAllTask();


    /**
     * 返回已完成的任务
     */
    List<IOfflineVendor.OfflineObject> getCompletedTask();

    /**
     * 返回未完成的任务
     */
    List<IOfflineVendor.OfflineObject> getUncompletedTask();

    /**
     * 设置最大任务数
     */
    void setMaxDownloadCount(int max);

    /**
     * 获得最大下载任务数
     */
    int getMaxDownloadCount();

    /**
     * Base record for one task, extended by FsOfflineObject.
     */
    class OfflineObject {
        public String downloadId; // 每个下载任务的ID
        public String extras;
        public int status;
        public long size;
        public long done;
        public int resolution;
        public String path;
        public long downloadSpeed;

        public OfflineObject() {
        }

        /**
         * Sets every field except downloadSpeed, which stays 0.
         */
        public OfflineObject(String downloadId, int resolution, String path, long size, long done, int status, String extras) {
            this.downloadId = downloadId;
            this.status = status;
            this.path = path;
            this.size = size;
            this.done = done;
            this.resolution = resolution;
            this.extras = extras;
        }
    }

    interface OnOfflineListener {

        /**
         * 进度回调
         */
        void onProgress(IOfflineVendor.OfflineObject obj, long done, long total);

        /**
         * status is one of the STATUS_ codes above.
         */
        void onStatusChanged(IOfflineVendor.OfflineObject obj, int status);

        /**
         * errCode is one of the FSError codes passed by OfflineVendorImpl.
         */
        void onError(IOfflineVendor.OfflineObject obj, int errCode);

    }
}
