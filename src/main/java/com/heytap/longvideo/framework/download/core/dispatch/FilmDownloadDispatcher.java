/*
 * Schedules film downloads with two lists: a waiting queue drained from the front and a running
 * queue capped at maxDownloadCount. Entries are matched by sid and vid, so the add methods never
 * put the same film in either list twice. Public methods change the queues and then call
 * dispatchOnMainThread, which runs processWaitingQueue through AppExecutors.runOnMainThread. Each
 * pass moves one waiting entry to running and starts it on the download engine, then schedules
 * another pass while slots remain. Engine callbacks registered in the constructor drop running
 * entries when a task stops or its creation is rejected, which frees slots for later passes.
 */
package com.heytap.longvideo.framework.download.core.dispatch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo;
import com.heytap.longvideo.framework.download.core.FilmDownloadScheduler;
import com.heytap.longvideo.protocols.download.PauseType;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.component.extendskt.BlockDebugKitKt;

import app.download2.FilmDownloadEntityListener;
import app.download2.FilmDownloadListener;
import app.download2.FilmDownloadListener2;
import app.log4.YoliLog;
import film.download.FilmDownloadStrategyManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 控制视频下载的调度，管理等待队列和运行队列
 */
public class FilmDownloadDispatcher implements FilmDownloadScheduler {
    public static final String LOG_TAG = "FilmDownloadDispatch";

    /**
     * Receives every start, pause and delete request made by this class, and reports task events
     * back through taskCallback.
     */
    private FilmDownloadStrategyManager downloadEngine;

    // 最大同时下载数
    private int maxDownloadCount = 1;

    // 等待队列
    private final CopyOnWriteArrayList<FilmDownloadEntity> waitingQueue
            = new CopyOnWriteArrayList<>();

    // 运行队列
    private final CopyOnWriteArrayList<FilmDownloadEntity> runningQueue
            = new CopyOnWriteArrayList<>();

    // 下载回调
    private FilmDownloadListener taskCallback = new FilmDownloadListener2() {

        // Any report whose content id matches a running entry removes that entry, whatever the
        // status, but no pass is scheduled here; a null task is only logged.
        @Override
        public void onTaskStateChanged(
                @Nullable FilmDownloadTaskInfo task,
                @Nullable String error,
                String detail
        ) {
            if (task == null) {
                YoliLog.error(LOG_TAG, "FilmDownloadDispatch.onError filmDownloadTaskInfo is null");
                return;
            }

            YoliLog.info(LOG_TAG,
                    "FilmDownloadDispatch.onError-, status: " + task.getStatus()
                            + " , size: " + runningQueue.size() + " , error:" + error
            );
            // The content id is compared with the taskId stored by onTaskFinished, so an entry
            // whose taskId is still empty is never found here.
            FilmDownloadEntity entity = findRunningByTaskId(task.getContentId());
            if (entity != null) {
                runningQueue.remove(entity);
            }
        }

        // Reports task creation for an entry found in the running queue by sid and vid; a film
        // that is no longer running is ignored.
        @Override
        public void onTaskFinished(
                @NonNull FilmDownloadEntity entity,
                @Nullable String taskId,
                @Nullable String errorCode,
                String message,
                @Nullable String extra
        ) {
            FilmDownloadEntity runningEntity
                    = findRunningBySidVid(entity.getSid(), entity.getVid());
            YoliLog.info(LOG_TAG,
                    "FilmDownloadDispatch.createTaskResult-, size: " + runningQueue.size()
                            + " , error:" + errorCode + ", task id: " + taskId
            );
            if (runningEntity == null) {
                return;
            }

            // Only this errorCode keeps the entry running and stores taskId for later lookups by
            // findRunningByTaskId; any other code clears the id, frees the slot and schedules a
            // pass so the next waiting entry can start.
            if (TextUtils.equals("200000", errorCode)) {
                runningEntity.setTaskId(taskId);
            } else {
                runningEntity.setTaskId("");
                runningQueue.remove(runningEntity);
                dispatchOnMainThread();
                YoliLog.info(LOG_TAG, "create error, size: " + runningQueue.size());
            }
            YoliLog.info(LOG_TAG,
                    "FilmDownloadDispatch.createTaskResult+, size: " + runningQueue.size()
                            + " , error:" + errorCode
            );
        }

        // Reacts to the reported status: pause, finish, failure or exception frees the matching
        // running slot and schedules a pass, while any other status leaves both queues unchanged.
        @Override
        public void onTaskFailed(@NonNull FilmDownloadTaskInfo info, @Nullable String taskId) {
            YoliLog.info(LOG_TAG,
                    "FilmDownloadDispatch.onStatusChanged-, status: " + info.getStatus()
                            + ",running size: " + runningQueue.size()
                            + " , task id:" + info.getContentId()
            );
            FilmDownloadEntity entity = findRunningByTaskId(info.getContentId());
            switch (info.getStatus()) {
                case PAUSE:
                case FINISHED:
                case FAILED:
                case EXCEPTION:
                    // removeFromRunning returns early on the null given when no running entry has
                    // this id, and the pass is scheduled in either case.
                    removeFromRunning(entity);
                    dispatchOnMainThread();
                    break;
                default:
                    break;
            }

            YoliLog.info(LOG_TAG,
                    "FilmDownloadDispatch.onStatusChanged+, running size: " + runningQueue.size()
            );
        }

        @Override
        public void onTaskProgress(@NonNull FilmDownloadTaskInfo info) {
        }
    };

    /**
     * Told about each entity passed to addAllToWaiting; when it is null those notices are skipped.
     */
    private FilmDownloadEntityListener dispatchListener;

    /**
     * The callback is registered with the engine at once, so engine events can reach the queues
     * from construction on.
     */
    public FilmDownloadDispatcher(
            FilmDownloadStrategyManager downloadEngine,
            FilmDownloadEntityListener listener
    ) {
        this.downloadEngine = downloadEngine;
        dispatchListener = listener;
        registerCallback();
    }

    /**
     * 暂停下载中的下载
     *
     * @param pauseCount
     */
    private void stopRunningTasks(int pauseCount) {
        // Called from setMaxDownloadCount with running size minus the new limit, so zero or less
        // means the running queue already fits.
        if (pauseCount <= 0) {
            // 排除异常
            return;
        }
        for (int i = 0; i < pauseCount; i++) {
            // Each step takes the head of running and puts it at the head of waiting, which
            // reverses the order: running [A, B, C] with pauseCount 2 leaves waiting starting [B,
            // A] and running [C]. The entry leaves runningQueue first so the duplicate check in
            // addToWaitingAt does not reject it.
            FilmDownloadEntity entity = runningQueue.remove(0);
            // 放回等待队列首位
            addToWaitingAt(0, entity);
            // The error code is set before pauseTask, using this fixed pause type rather than a
            // caller-given one as pauseAll does.
            entity.setErrorCode(String.valueOf(PauseType.Companion.getPauseTypeEight()));
            downloadEngine.pauseTask(entity);
        }
    }

    /**
     * 处理下载队列
     * 将等待队列的任务放到运行队列，并开始下载
     */
    private void processWaitingQueue() {
        // Starts at most one task per call and then schedules another pass while slots remain.
        // With maxDownloadCount 3, nothing running and five entries waiting, three passes each
        // start one entry, and the third schedules nothing more because the running size has
        // reached 3.
        YoliLog.info(LOG_TAG,
                "FilmDownloadDispatch.processDownloadTask-, waiting size: " + waitingQueue.size());
        // 如果等待队列里没有数据，则返回
        if (waitingQueue.isEmpty()) {
            YoliLog.info(LOG_TAG, "mWaitingQueue is empty!");
            return;
        }

        // When the limit is zero or less, or the running queue is full, the head of the waiting
        // queue stays where it is.
        if (runningQueue.size() >= maxDownloadCount) {
            YoliLog.info(LOG_TAG, "Running queue is full!");
            return;
        }

        // 第一个数据出队列
        FilmDownloadEntity filmDownloadEntity = waitingQueue.remove(0);
        YoliLog.info(LOG_TAG, "mWaitingQueue first element: " + filmDownloadEntity);
        // 加入运行队列
        if (runningQueue.add(filmDownloadEntity)) {
            // 开始下载
            long t = System.currentTimeMillis();
            downloadEngine.startDownload(filmDownloadEntity);
            YoliLog.debug(
                    LOG_TAG,
                    "FilmDownloadDispatch startDownload cost:" + (System.currentTimeMillis() - t)
            );
        } else {
            // add 失败
            YoliLog.info(LOG_TAG, " element add failed! take into waiting queue! ");
            addToWaitingAt(0, filmDownloadEntity);
            return;
        }

        YoliLog.info(LOG_TAG,
                "FilmDownloadDispatch.processDownloadTask+, waiting size: " + waitingQueue.size());
        if (runningQueue.size() < maxDownloadCount) {
            dispatchOnMainThread();
        }
    }

    /**
     * 下载运行列表中去除该任务
     *
     * @param entity
     */
    private void removeFromRunning(FilmDownloadEntity entity) {
        // Matches by sid and vid rather than by object identity, so a different object for the
        // same film still removes the queued one.
        if (entity == null) {
            return;
        }
        FilmDownloadEntity runningEntity
                = findRunningBySidVid(entity.getSid(), entity.getVid());
        if (runningEntity != null) {
            runningQueue.remove(runningEntity);
        }
    }

    /**
     * 下载等待列表中去除该任务
     *
     * @param entity
     */
    private void removeFromWaiting(FilmDownloadEntity entity) {
        // Uses the same sid and vid match as removeFromRunning, but on the waiting queue.
        if (entity == null) {
            return;
        }
        FilmDownloadEntity waitingEntity
                = findWaitingBySidVid(entity.getSid(), entity.getVid());
        if (waitingEntity != null) {
            waitingQueue.remove(waitingEntity);
        }
    }

    /**
     * 下载正在运行的队列同步给下载引擎
     */
    private void syncDownloadStrategy() {
        YoliLog.info(LOG_TAG, "FilmDownloadDispatch.syncDownloadStrategy, running size: "
                + runningQueue.size());
        downloadEngine.syncRunningTasks(runningQueue);
    }

    /**
     * 插入到等待队列指定位置
     *
     * @param index
     * @param entity
     */
    private void addToWaitingAt(int index, FilmDownloadEntity entity) {
        // Inserts only when the film is in neither queue; a film already waiting keeps its old
        // position, so callers that want it at the front must remove it from waiting first.
        if (entity == null) {
            return;
        }
        FilmDownloadEntity inWaitingQueue
                = findWaitingBySidVid(entity.getSid(), entity.getVid());
        FilmDownloadEntity inRunningQueue
                = findRunningBySidVid(entity.getSid(), entity.getVid());
        if (inWaitingQueue == null && inRunningQueue == null) {
            waitingQueue.add(index, entity);
        }
    }

    /**
     * 加入等待列表中
     *
     * @param entity
     */
    private void addToWaitingIfAbsent(FilmDownloadEntity entity) {
        // Follows the same duplicate rule as addToWaitingAt but appends at the tail.
        if (entity == null) {
            return;
        }
        FilmDownloadEntity inWaitingQueue
                = findWaitingBySidVid(entity.getSid(), entity.getVid());
        FilmDownloadEntity inRunningQueue
                = findRunningBySidVid(entity.getSid(), entity.getVid());
        if (inWaitingQueue == null && inRunningQueue == null) {
            waitingQueue.add(entity);
        }
    }

    /**
     * 根据TaskId 查找任务数据
     *
     * @param taskId
     * @return
     */
    private FilmDownloadEntity findRunningByTaskId(String taskId) {
        for (FilmDownloadEntity task : runningQueue) {
            // A null or empty taskId never matches, so an entry whose taskId was cleared to empty
            // cannot be found by an empty id.
            if (!TextUtils.isEmpty(taskId) && TextUtils.equals(task.getTaskId(), taskId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 根据 sid vid 查找运行数据
     *
     * @param sid
     * @param vid
     * @return
     */
    private FilmDownloadEntity findRunningBySidVid(
            String sid,
            String vid
    ) {
        for (FilmDownloadEntity task : runningQueue) {
            // TextUtils.equals treats two nulls as equal, so an entry with a null sid or vid
            // matches a query that passes null for the same field.
            if (TextUtils.equals(task.getSid(), sid) &&
                    TextUtils.equals(task.getVid(), vid)) {
                return task;
            }
        }
        return null;
    }

    /**
     * 根据等待队列中查询数据
     *
     * @param sid
     * @param vid
     * @return
     */
    private FilmDownloadEntity findWaitingBySidVid(String sid, String vid) {
        if (waitingQueue != null && !waitingQueue.isEmpty()) {
            for (FilmDownloadEntity task : waitingQueue) {
                if (task != null && TextUtils.equals(task.getSid(), sid) &&
                        TextUtils.equals(task.getVid(), vid)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * 设置最大同时下载数
     *
     * @param count
     */
    public void setMaxDownloadCount(int count) {
        YoliLog.debug(
                LOG_TAG,
                "setMaxDownloadCount count:" + count
                        + ", RunningSize:"
                        + runningQueue.size()
        );
        if (count == maxDownloadCount) {
            return;
        }

        // Raising the limit schedules a pass to fill the new slots, and lowering it pauses the
        // surplus at once. With three running and a new count of 1, pauseCount is 2 and the first
        // two running entries go back to waiting. With an old limit of 3, one running and a new
        // count of 2, pauseCount is -1 and nothing is paused.
        if (count > maxDownloadCount) {
            // 立即启动下一个下载
            maxDownloadCount = count;
            dispatchOnMainThread();
        } else {
            int pauseCount = runningQueue.size() - count;
            maxDownloadCount = count;
            stopRunningTasks(pauseCount);
        }
    }

    /**
     * 获取所有的下载任务数据
     *
     * @return
     */
    public List<FilmDownloadEntity> getAllTasks() {
        // Builds a new list with the waiting entries first, in queue order, then the running
        // entries; adding to or removing from it does not change the queues.
        List<FilmDownloadEntity> taskList = new ArrayList<>();
        taskList.addAll(waitingQueue);
        taskList.addAll(runningQueue);
        return taskList;
    }

    /**
     * 判断此资源是否在下载
     *
     * @param key
     * @return
     */
    @Override
    public boolean isSourceDownloading(String key) {
        // Checks only the running queue and compares the source field rather than sid and vid.
        for (FilmDownloadEntity entity : runningQueue) {
            if (TextUtils.equals(key, entity.getSource())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 优先下载
     *
     * @param entity
     */
    @Override
    public void prioritize(FilmDownloadEntity entity) {
        if (entity == null) {
            YoliLog.debug(
                    LOG_TAG,
                    "entity is null"
            );
            return;
        }
        // A film that is already running is left where it is and only logged.
        FilmDownloadEntity entityNow
                = findRunningBySidVid(entity.getSid(), entity.getVid());
        if (entityNow != null) {
            BlockDebugKitKt.logBlock(
                    LOG_TAG,
                    () -> buildDuplicateMessage(entity)
            );
            return;
        }
        // Removing it from waiting first lets addToWaitingAt move it to the front; otherwise the
        // duplicate check would keep its old position.
        removeFromWaiting(entity);
        // 运行队列已满时，暂停第一个运行任务并放回等待队列
        if (runningQueue.size() >= maxDownloadCount) {
            // Both inserts use index 0, so the prioritized entity ends up first and the displaced
            // task second: with A at the head of running and waiting [X, Y], waiting becomes
            // [entity, A, X, Y]. The pass scheduled below then starts the entity in A's freed
            // slot.
            FilmDownloadEntity removedEntity = runningQueue.remove(0);
            addToWaitingAt(0, removedEntity);
            addToWaitingAt(0, entity);
            removedEntity.setErrorCode(String.valueOf(PauseType.Companion.getPauseTypeEight()));
            downloadEngine.pauseTask(removedEntity);
        } else {
            addToWaitingAt(0, entity);
        }
        dispatchOnMainThread();
    }

    /**
     * 全部暂停
     *
     * @param manualPause
     */
    @Override
    public void pauseAll(@PauseType int manualPause) {
        // 复制当前下载队列
        CopyOnWriteArrayList<FilmDownloadEntity> runningQueueSnapshot
                = new CopyOnWriteArrayList<>(
                runningQueue);
        // 复制当前等待队列
        CopyOnWriteArrayList<FilmDownloadEntity> waitingQueueSnapshot
                = new CopyOnWriteArrayList<>(
                waitingQueue);
        // Both queues are emptied before any pauseTask call, so a pass that runs afterwards finds
        // nothing waiting and starts nothing. Waiting entries are paused as well, each tagged with
        // the caller's pause type.
        waitingQueue.clear();
        runningQueue.clear();
        // 暂停运行队列
        for (FilmDownloadEntity entity : runningQueueSnapshot) {
            entity.setErrorCode(String.valueOf(manualPause));
            downloadEngine.pauseTask(entity);
        }
        runningQueueSnapshot.clear();
        // 暂停等待队列
        for (FilmDownloadEntity entity : waitingQueueSnapshot) {
            entity.setErrorCode(String.valueOf(manualPause));
            downloadEngine.pauseTask(entity);
        }
        waitingQueueSnapshot.clear();
    }

    /**
     * 全部加入等待队列
     *
     * @param content
     */
    @Override
    public void addAllToWaiting(List<FilmDownloadEntity> content) {
        if (content == null || content.size() == 0) {
            // 异常
            return;
        }

        // Unlike addBatchToWaiting, each entity is reported to dispatchListener, including those
        // skipped as duplicates, and a single pass is scheduled after the loop.
        for (FilmDownloadEntity entity : content) {
            addToWaitingIfAbsent(entity);
            if (dispatchListener != null) {
                dispatchListener.onEntityChanged(entity);
            }
        }
        dispatchOnMainThread();
    }

    /**
     * 单个加入等待管理
     *
     * @param entity
     */
    @Override
    public void addToWaiting(FilmDownloadEntity entity) {
        if (entity == null) {
            return;
        }
        // A duplicate is ignored, but a pass is still scheduled.
        addToWaitingIfAbsent(entity);
        dispatchOnMainThread();
    }

    /**
     * 全部进行挪出管理
     *
     * @param content
     */
    @Override
    public void removeAll(List<FilmDownloadEntity> content) {
        if (content == null || content.size() == 0) {
            return;
        }

        // Each entry leaves both queues and is deleted on the engine; one pass after the loop
        // refills any slots that were freed.
        for (FilmDownloadEntity task : content) {
            // 从正在下载队列中删除
            removeFromRunning(task);
            removeFromWaiting(task);
            downloadEngine.deleteTask(task);
        }
        dispatchOnMainThread();
    }

    /**
     * 停止某个下载
     *
     * @param task
     */
    @Override
    public void cancelTask(FilmDownloadEntity task) {
        // 从运行队列中删除
        removeFromRunning(task);
        // 从等待队列中删除
        removeFromWaiting(task);
        // Unlike removeTask, the task is paused rather than deleted and no pass is scheduled here,
        // so a freed running slot stays empty until another call or an engine callback schedules
        // one.
        downloadEngine.pauseTask(task);
    }

    /**
     * 删除任务
     *
     * @param task
     */
    @Override
    public void removeTask(FilmDownloadEntity task) {
        if (task == null) {
            return;
        }
        // 从运行队列中删除
        removeFromRunning(task);
        // 从等待队列中删除
        removeFromWaiting(task);
        // The task is deleted on the engine, and then a pass refills the freed slot.
        downloadEngine.deleteTask(task);
        dispatchOnMainThread();
    }

    /**
     * 将所有需要下载的任务增加到等待队列中
     *
     * @param content
     */
    @Override
    public void addBatchToWaiting(List<FilmDownloadEntity> content) {
        if (content == null || content.size() == 0) {
            // 异常
            return;
        }

        // Appends in list order and skips films already in either queue; dispatchListener is not
        // told about them.
        for (FilmDownloadEntity entity : content) {
            addToWaitingIfAbsent(entity);
        }

        dispatchOnMainThread();
    }

    /**
     * 初始化注册下载回调
     */
    private void registerCallback() {
        downloadEngine.registerListener(taskCallback);
    }

    /**
     * 等待队列popup
     *
     * @param dispatcher
     */
    public static void runProcessWaitingQueue(FilmDownloadDispatcher dispatcher) {
        // Runs a pass directly on the calling thread, while dispatchNow goes through the
        // main-thread executor.
        dispatcher.processWaitingQueue();
    }

    public static FilmDownloadEntity findRunningBySidVidOf(FilmDownloadDispatcher dispatcher,
                                                           String sid, String vid) {
        return dispatcher.findRunningBySidVid(sid, vid);
    }

    public static void dispatchNow(FilmDownloadDispatcher dispatcher) {
        dispatcher.dispatchOnMainThread();
    }

    public static FilmDownloadEntity findRunningByTaskIdOf(FilmDownloadDispatcher dispatcher, String contentId) {
        return dispatcher.findRunningByTaskId(contentId);
    }

    public static void removeRunningOf(FilmDownloadDispatcher dispatcher, FilmDownloadEntity entity) {
        dispatcher.removeFromRunning(entity);
    }

    /**
     * Returns the live running queue itself, not a copy, so changes made by a caller alter the
     * dispatcher's slot count directly.
     */
    public static CopyOnWriteArrayList getRunningQueueOf(FilmDownloadDispatcher dispatcher) {
        return dispatcher.runningQueue;
    }

    /**
     * Every pass in this class starts here, handing processWaitingQueue to
     * AppExecutors.runOnMainThread instead of calling it inline.
     */
    private void dispatchOnMainThread() {
        AppExecutors.runOnMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        runProcessWaitingQueue(FilmDownloadDispatcher.this);
                    }
                }
        );
    }

    private static String buildDuplicateMessage(FilmDownloadEntity entity) {
        return entity + "已存在下载列表中";
    }

    @Override
    public boolean canDownload(@NonNull FilmDownloadEntity filmDownloadEntity) {
        // Returns the engine's isTaskRunning answer for the entity; a null argument gives false.
        if (filmDownloadEntity == null) {
            return false;
        }
        return downloadEngine.isTaskRunning(filmDownloadEntity);
    }

    @Override
    public boolean hasRunningTasks() {
        // Counts only the running queue, so entries waiting for a slot do not make this true.
        return !runningQueue.isEmpty();
    }
}
