package com.ixtavio.feed.api;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.DownloadTrack;

import java.util.List;

/**
 * 广告下载管理器
 */
public abstract class Downloader {

    /**
     * 监听下载进度变化
     */
    public abstract void addDownloadListener(DownloadListener downloadListener);

    /**
     * 删除下载监听
     */
    public abstract void removeDownloadListener(DownloadListener downloadListener);

    /**
     * 恢复下载
     *
     * @param downloadId 下载 id
     */
    public abstract void resumeDownload(String downloadId);

    /**
     * 恢复下载
     *
     * @param downloadId   下载 id
     * @param showTipsToast true:显示， false:不显示
     */
    public abstract void resumeDownload(final String downloadId, final boolean showTipsToast);

    /**
     * 删除下载
     *
     * @param downloadId 下载 id
     */
    public abstract void removeDownload(final String downloadId);

    /**
     * 暂停下载
     *
     * @param downloadId 下载 id
     */
    public abstract void pauseDownload(String downloadId);


    /**
     * 判断是否有下载任务
     *
     * @param downloadId 下载 id
     * @return true:存在下载任务， false:不存在下载任务
     */
    public abstract boolean hasDownload(String downloadId);

    /**
     * 查询下载信息
     *
     * @param callback 回调
     */
    public abstract void queryDownloadInfos(DownloadInfosCallback callback);

    /**
     * 控制是否需要接收下载市场返回的下载进度变化
     *
     * @param needDownloadListener 是否需要市场触发下载进度变化回调
     */
    public abstract void needMarketDownloaderListener(boolean needDownloadListener);

    /**
     * Only the info-changed and removed callbacks must be implemented; the track callback defaults
     * to doing nothing.
     */
    public abstract static class DownloadListener {

        /**
         * 下载任务详细变化回调
         *
         * @param downloadInfo 下载任务数据
         */
        public abstract void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo);

        /**
         * 下载任务被移除任务回调
         *
         * @param downloadInfo 下载任务数据
         */
        public abstract void onDownloadInfoRemoved(@NonNull DownloadInfo downloadInfo);

        /**
         * 下载跟踪信息变化回调
         *
         * @param downloadTrack 下载任务数据
         */
        public void onDownloadTrackChanged(@NonNull DownloadTrack downloadTrack) {

        }
    }

    /**
     * Receives the result of queryDownloadInfos, which takes this callback instead of returning
     * the list, so the result may arrive later.
     */
    public abstract static class DownloadInfosCallback {

        /**
         * 下载信息回调
         *
         * @param downloadInfos 下载信息集合
         */
        public abstract void onDownloadInfos(List<DownloadInfo> downloadInfos);
    }
}
