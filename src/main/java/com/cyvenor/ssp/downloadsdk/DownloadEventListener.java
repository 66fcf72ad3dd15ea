package com.cyvenor.ssp.downloadsdk;

/**
 * 下载同步事件
 */
public interface DownloadEventListener {

    /**
     * 下载错误
     * @param errCode 错误信息
     */
    public void onError( IDownloadManager mgr , final DownloadTaskInfo info, final String errCode );


    /**
     * 进度回调，包括基础信息
     */
    public void onProgressUpdate(IDownloadManager mgr , final DownloadTaskInfo info );

    /**
     * 状态改变回调
     */
    public void onStatusChanged( IDownloadManager mgr ,final DownloadTaskInfo info);

    /**
     * 异步接口收到的状态
     * @param contentId 内容id
     * @param info 内容信息
     * @param status 状态码
     */
    public void onStatus( String contentId , DownloadTaskInfo info, String status);
}
