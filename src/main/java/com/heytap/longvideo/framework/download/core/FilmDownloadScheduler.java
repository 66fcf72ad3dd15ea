/*
 * Declares the operations a film download scheduler offers: checking what is downloading,
 * reordering, pausing, queueing, cancelling and deleting entries. FilmDownloadDispatcher
 * implements it with a waiting queue and a running queue capped by a count, and its comments
 * describe how each call changes those queues.
 */
package com.heytap.longvideo.framework.download.core;

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.protocols.download.PauseType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilmDownloadScheduler {

    /**
     * 某个视频是否正在下载
     *
     * @param source
     * @return
     */
    boolean isSourceDownloading(String source);


    /**
     * 优先下载
     *
     * @param entity
     */
    void prioritize(FilmDownloadEntity entity);

    /**
     * 全部暂停
     *
     * @param manualPause
     */
    void pauseAll(@PauseType int manualPause);

    /**
     * 全部加入等待队列
     *
     * @param content
     */
    void addAllToWaiting(List<FilmDownloadEntity> content);

    /**
     * 单个加入等待队列
     *
     * @param entity
     */
    void addToWaiting(FilmDownloadEntity entity);


    /**
     * In the dispatcher this looks only at running entries; entries still waiting for a slot do
     * not count.
     */
    boolean hasRunningTasks();

    /**
     * The dispatcher answers by asking its download engine whether the task is running, not by
     * checking its own queues.
     */
    boolean canDownload(@NotNull FilmDownloadEntity filmDownloadEntity);

    void removeAll(List<FilmDownloadEntity> content);

    /**
     * In the dispatcher the task leaves both queues and is paused on the engine, while removeTask
     * deletes it instead.
     */
    void cancelTask(FilmDownloadEntity task);

    /**
     * 删除任务
     *
     * @param task
     */
    void removeTask(FilmDownloadEntity task);

    /**
     * 将所有需要下载的任务增加到等待队列中
     *
     * @param waitingDownloadVideo
     */
    void addBatchToWaiting(List<FilmDownloadEntity> waitingDownloadVideo);
}
