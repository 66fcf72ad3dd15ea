package com.cyvenor.ssp.downloadsdk;

import java.util.List;

/**
 * 下载管理接口
 */
public interface IDownloadManager {

    /**
     * 下载管理初始化
     *
     * @param cxt DlPluginContext
     */
    public String init(DlPluginContext cxt, final DownloadEventListener listener);


    /**
     * 验证视频本地文件是否存在
     *
     * @return 本地文件是否存在
     */
    public boolean checkFile(String videoId);


    /**
     * 设置视频配置信息
     *
     * @return 状态
     */
    public String setConfig(int key, String val);


    /**
     * 是否支持下载
     */
    public boolean isSupportDownload();

    /**
     * 下载任务任务操作
     *
     * @param taskId 任务id
     * @param url    值
     */
    public String setTaskOption(String taskId, int id, String url);

    /**
     * 查询下载任务
     *
     * @param taskId 任务id
     */
    public String getTaskOption(String taskId, int id);

    /**
     * 开始下载
     *
     * @param videoID   视频id
     * @param def       清晰度
     */
    public void startDownload(final String videoID, final String def,
                              final String vodCp, final String vodPay,
                              final OnCreateTaskCallback callback);

    /**
     * 创建下载任务，不会自动开始，需要调用resumeDownload才能开始下载
     *
     * @param videoID   视频id
     * @param def       清晰度
     */
    public void createTaskWaitResume(String videoID, String def,
                                     String vodCp, String vodPay,
                                     OnCreateTaskCallback callback);

    /**
     * 下载任务列表
     *
     * @param taskStatus 下载状态
     * @return 满足状态的数组
     */
    public List<DownloadTaskInfo> getDownloadTasks(int taskStatus);

    /**
     * 获取当前正在下载的任务数
     */
    public int getConcurrentTaskCount(String status);

    /**
     * 查询下载任务信息
     *
     * @param videoID 视频id
     * @return DownloadTaskInfo
     */
    public DownloadTaskInfo getDownloadTask(String videoID);


    /**
     * 删除任务
     *
     * @param contentID 任务列表
     */
    public void deleteDownloadTask(List<String> contentID);

    /**
     * 继续下载任务
     *
     * @param contentID 任务列表
     * @param token     token值
     */
    public void resumeDownload(List<String> contentID, String token);

    /**
     * 暂停下载任务
     *
     * @param mCurSelTasks 任务列表
     */
    public void pauseDownload(List<String> mCurSelTasks);

    /**
     * 释放资源
     */
    public void release();

    /**
     * 设置文件路径
     */
    public void setFilePath(String path);

    /**
     * 获取视频配置信息
     */
    public String getConfig(int key);

    /**
     * 获取sdk版本
     */
    public String getVersion();

}
