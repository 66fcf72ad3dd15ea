/*
 * Declares a listener for film download events in which every callback is a default method that
 * forwards to the inherited FilmDownloadTaskListener default with the same arguments. Implementers
 * can therefore override only the callbacks they need and keep the parent's behaviour for the
 * rest.
 */
package app.download2;

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 影视数据下载提供的监听器
 *
 */
public interface FilmDownloadListener2 extends FilmDownloadTaskListener {

    /**
     * 下载状态变化
     */
    @Override
    default void onTaskStateChanged(@Nullable FilmDownloadTaskInfo task, @Nullable String workId, @Nullable String workStatus) {
        // An Interface.super call runs the parent's default body directly; it compiles only
        // because the parent declares these methods as default.
        FilmDownloadTaskListener.super.onTaskStateChanged(task, workId, workStatus);
    }

    /**
     * 下载完成
     */
    @Override
    default void onTaskFinished(@NotNull FilmDownloadEntity task, @Nullable String videoId,
                                @Nullable String epId, @Nullable String localPlayPath,
                                @Nullable String fileDirectory) {
        FilmDownloadTaskListener.super.onTaskFinished(task, videoId, epId, localPlayPath, fileDirectory);
    }

    /**
     * 创建下载任务
     */
    @Override
    default void onEntityCreated(@NotNull FilmDownloadEntity entity) {
        FilmDownloadTaskListener.super.onEntityCreated(entity);
    }

    /**
     * 下载进度回调
     */
    @Override
    default void onTaskProgress(@NotNull FilmDownloadTaskInfo info) {
        FilmDownloadTaskListener.super.onTaskProgress(info);
    }

    /**
     * 删除下载任务
     */
    @Override
    default void onEntityRemoved(@NotNull FilmDownloadEntity entity) {
        FilmDownloadTaskListener.super.onEntityRemoved(entity);
    }
}
