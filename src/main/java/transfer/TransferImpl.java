/*
 * Implements Transfer by turning each call into a command for CmdService and by scheduling a local
 * download queue. The task builders create a Task. enqueueTask stores non-play tasks in tasks and
 * submits the add command that matches the task type. refreshTasks starts WAITING tasks while
 * runningCount stays under maxCount. Progress arrives through updateTasks, which updates each
 * matching task and frees its slot when it completes or fails. ScheduleTimer calls scheduleTasks
 * every second until pause stops the timer and clears the queue.
 */
package transfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.obrilor.proxy.FsProxyUtil;
import com.obrilor.proxy.FsTaskInfo;
import com.obrilor.proxy.FsTasksInfo;
import com.obrilor.video.config.FSDirMgmt;
import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.api.FSNative;
import com.obrilor.video.mobile.manage.Task;
import com.obrilor.video.mobile.manage.TransferConstants;
import com.obrilor.video.util.FSDir;
import com.obrilor.video.util.Utils;

import app.obrilor.sdk.DeviceIdProvider;
import app.obrilor.sdk.ObrilorLog;
import vendor.DeviceKeyProvider;
import stats.FlushScheduler;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class TransferImpl extends Transfer {

    public static String TAG = "NEW_P2P_DEBUG";

    /**
     * Set once by init and reused by reinit and reboot to rebuild the initialize command; while it
     * is null, resume, reinit and reboot return at once.
     */
    public Context context;
    public String downloadDir;
    public String localIp;
    public String extra;
    public int port;

    /**
     * Holds only non-play tasks, because enqueueTask adds a task only when isPlayTask() is false.
     * It is cleared on pause(). refreshTasks and deleteTask hold the instance lock, while findTask
     * does not lock by itself.
     */
    public ArrayList<Task> tasks = new ArrayList<>();

    /**
     * Number of tasks this class has set to DOWNLOADING and not yet released. refreshTasks raises
     * it; completion, stopTask and deleteTask lower it; pause resets it to zero.
     */
    public int runningCount = 0;
    /**
     * Upper limit for runningCount, set by setDownloadCountMax. With a value of 0 or less,
     * refreshTasks never starts a task.
     */
    public int maxCount;

    /**
     * Set by pause; resume uses it to decide whether to restart everything.
     */
    public boolean stop = false;
    /**
     * Guards init, so only the first call stores settings and starts the service. Later calls have
     * no effect, even when they pass different arguments.
     */
    public boolean init = false;

    @Override
    public void onStop() {
    }

    @Override
    public void trimCache(int size) {

        // Example: 16384 does nothing, while 16385 submits the CLEAR_CACHE config command through
        // clearCache.
        if (size > 16 * 1024) {
            clearCache();
        }

    }

    @Override
    public Context getContext() {
     return context;
 }

    @Override
    public String getDownloadDir() {
        return downloadDir;
    }

    @Override
    public void pause() {
        ObrilorLog.logInfo("[TransferImpl] onPause");
        stop = true;
        // The flush scheduler and the timer stop before CmdService is reset. Timer.cancel lets a
        // tick that is already running finish, but starts no more.
        FlushScheduler.getInstance().stop();
        ScheduleTimer.getInstance().stopTimer();
        CmdService.getInstance().reset();
        // The proxy and service are released on a separate thread, so pause returns without
        // waiting for that release.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FsProxyUtil.getInstance().releaseProxyAndService();
            }
        }).start();
        if (tasks != null) {
            // runningCount is reset with the list, since the dropped tasks no longer hold slots.
            tasks.clear();
            runningCount = 0;
        }
    }

    @Override
    public void resume() {
        // A null context means init never ran, so there is nothing to restart.
        if (context == null) {
            return;
        }
        // Restarts only when paused or when CmdService reports it is not running, so resuming a
        // running service does nothing. The flush scheduler, timer and command service restart
        // before reboot resubmits the initialize command.
        if (stop || !CmdService.getInstance().isRunning()) {
            ObrilorLog.logInfo("[TransferImpl] onResume");
            stop = false;
            FlushScheduler.getInstance().restart();
            ScheduleTimer.getInstance().restartTimer();
            CmdService.getInstance().restart();
            reboot();
        }
    }

    @Override
    public void releaseProxy() {
        FSNative.getInstance().releaseProxy();
    }

    @Override
    public void reinit() {

        FSLogcat.d(TAG, "Start ReInit Cmd");

        if (context == null) {
            return;
        }

        // Rebuilds the start arguments from the values init stored, with a freshly read device id;
        // broadcastIp keeps the StartParams default.
        StartParams startParams = new StartParams();
        startParams.macAddress = DeviceIdProvider.getFunDeviceId();
        startParams.localIp = localIp;
        startParams.tag = extra;
        startParams.port = port;

        FSLogcat.d(TAG, "Send REInit Cmd" + startParams.broadcastIp);

        // Falls back to the directory from DeviceKeyProvider when downloadDir was never set or is
        // empty.
        if (TextUtils.isEmpty(downloadDir)) {
            downloadDir = DeviceKeyProvider.getDownloadDir(context);
        }

        // The service starts before the initialize command is submitted. Unlike init, this takes
        // the dump directory from FSDirMgmt's DUMP_P2P path.
        CmdService.getInstance().start5(context);

        CmdService.getInstance().submit(new TransferCommands.InitializeCmd(context,
                startParams.macAddress, startParams.broadcastIp, downloadDir,
                startParams.localIp, startParams.port, FSDirMgmt.getInstance().getPath(FSDirMgmt.WorkDir.DUMP_P2P)
                , startParams.tag));

        TransferConstants.log("re start transfer******************************************");

    }

    @Override
    public synchronized void updateTasks(FsTasksInfo fsTasksInfo) {

        // A null report or an empty task list leaves every task unchanged.
        if (fsTasksInfo == null) {
            return;
        }

        if (Utils.isEmptyArray(fsTasksInfo.getTaskinfo_list())) {
            return;
        }

        // The instance lock is held for the whole loop, so refreshTasks, stopTask, deleteTask and
        // enqueueTask cannot interleave with one report.
        for (FsTaskInfo taskInfo : fsTasksInfo.getTaskinfo_list()) {
            updateTaskProgress(taskInfo);   // 更新 这个任务的进度
        }
    }

    public final Task findTask(String hashid) {

        // A null or empty hash returns null at once. Otherwise a linear scan in list order returns
        // the first match, compared ignoring case because buildTask stores hashes in lower case.
        if (TextUtils.isEmpty(hashid)) {
            return null;
        }
        Task task;
        for (int i = 0; i < tasks.size(); i++) {
            task = tasks.get(i);
            if (hashid.equalsIgnoreCase(task.hashid)) {
                return task;
            }
        }
        return null;
    }

    public final synchronized void updateTaskProgress(FsTaskInfo taskInfo) {

        // Reports for hashes not in tasks, such as play tasks that enqueueTask never adds, are
        // ignored.
        Task task = findTask(taskInfo.getInfohash());

        if (task != null) {

            //  更新完成百分比
            int progress = taskInfo.getDownload_progress() / 10;
            // The code treats download_progress as per mille: 555 gives 55 by integer division,
            // and 1000 gives 100.
            if (progress >= 0) {
                task.setProgress(progress);
            } else {
                TransferConstants.log("set progress failed");
            }

            // 更新网速
            task.setRate(taskInfo.getDownload_speed());
            // 更新 已经下载大小

            long downSize = (long) (taskInfo.getDownload_progress() * task.getFileSize() * 0.001f);
            // Example: progress 500 with a file size of 2,000,000 gives 1,000,000; a file size of
            // 0 gives 0.
            if (downSize >= 0) {
                task.setDownloadedSize(downSize);
            } else {
                TransferConstants.log("set downloadeSize failed");
            }

            // 更新 文件的路径
            String path = taskInfo.getFile_path();
            String filename = taskInfo.getFile_name();

            // 只有 .fc! 或 .mp4 文件才更新路径
            boolean updateFilePath = !TextUtils.isEmpty(path)
                    && !TextUtils.isEmpty(filename)
                    && (filename.endsWith(".fc!") || filename.endsWith(".mp4"));

            // Doubled slashes become single and a separator is added only when missing: "/sd//p2p"
            // with "a.mp4" gives "/sd/p2p/a.mp4", and "/sd/p2p/" gives the same result.
            if (updateFilePath) {
                String prefix = path.replace("//", "/");
                String url = prefix.endsWith("/") ? prefix + filename : prefix + "/" + filename;
                task.setFilePath(url);
            }

            // A task is completed only once. If it held a slot, the slot is freed and refreshTasks
            // runs before this task is marked COMPLETE; it does not restart this task, because
            // refreshTasks only starts WAITING tasks.
            if (progress == 100) {
                if (task.getStatus() != TransferConstants.TaskState.COMPLETE) {
                    TransferConstants.log("task complete."
                            + task.getMedianame() + task.getTaskname() + " status:"
                            + task.getStatus() + " type:" + task.getPlayDownloadState());
                    if (task.getStatus() == TransferConstants.TaskState.DOWNLOADING) {
                        runningCount--;
                        TransferConstants.log("--count." + runningCount);
                        refreshTasks();
                    }
                    task.setStatus(TransferConstants.TaskState.COMPLETE);
                }
            }

            // A last_error above 2 stops the task, releasing its slot if it was downloading, and
            // refreshTasks then fills that slot; the task stays in the list. stopTask and
            // refreshTasks take the same lock again, which Java allows for the thread that already
            // holds it.
            if (taskInfo.getLast_error() > 2) {
                FSLogcat.d(TAG, "Transfer stopNoLock" + task);
                stopTask(task.getHashid());

                refreshTasks();
            }
        }
    }


    public void clearCache() {
        TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.CLEAR_CACHE, 0);
        CmdService.getInstance().submit(cmd);
    }

    public final int ipToInt(String ipStr) {
        byte[] bytes = new byte[4];
        String[] items = ipStr.split("\\.");
        bytes[3] = (byte) (Integer.parseInt(items[0]) & 0XFF);
        bytes[2] = (byte) (Integer.parseInt(items[1]) & 0XFF);
        bytes[1] = (byte) (Integer.parseInt(items[2]) & 0XFF);
        bytes[0] = (byte) (Integer.parseInt(items[3]) & 0XFF);

        return ((bytes[0] << 24) & 0xFF000000) |
                ((bytes[1] << 16) & 0x00FF0000) |
                ((bytes[2] << 8) & 0x0000FF00) |
                ((bytes[3] << 0) & 0x000000FF);
    }

    @Override
    public void setNetworkType(String localIp, TransferConstants.NetWorkType netWorkType) {
        // The network code is submitted before the address. The localIp parameter shadows the
        // field of the same name, which this method leaves unchanged.
        TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.NETWORK, netWorkType.code);
        CmdService.getInstance().submit(cmd);
        cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.IP, ipToInt(localIp));
        CmdService.getInstance().submit(cmd);
    }


    public void refresh() {
        // Submits a cache-usage query; init calls this once, near its end.
        TransferCommands.QueryCacheUsedCmd cmd = new TransferCommands.QueryCacheUsedCmd();
        CmdService.getInstance().submit(cmd);
    }

    // 设置 cmd 为 p2p 任务水管
    @Override
    public void init(String p2pDir, String dumpDir,
                     int count, Context ctx, StartParams startParams) {

        // The flag is set before any other work, so every later call returns here even if the
        // first call did not finish.
        if (init) {
            return;
        }

        init = true;

        // Stored for reinit and reboot. dumpDir and the mac address are not kept; those methods
        // rebuild them from FSDirMgmt and DeviceIdProvider.
        this.context = ctx;
        this.localIp = startParams.localIp;
        this.port = startParams.port;
        this.extra = startParams.tag;
        this.downloadDir = p2pDir;

        // The command service starts before the initialize command is submitted; the count, timer,
        // cache query and speed level follow in that order.
        CmdService.getInstance().start5(ctx);

        //   发送一个初始化消息过去
        CmdService.getInstance().submit(new TransferCommands.InitializeCmd(ctx,
                startParams.macAddress, startParams.broadcastIp, downloadDir,
                startParams.localIp, startParams.port, dumpDir, startParams.tag));

        // This also sets maxCount, so refreshTasks has its limit before resumeTimer runs the first
        // scheduling pass.
        setDownloadCountMax(count);

        ScheduleTimer.getInstance().resumeTimer();

        FSLogcat.i("[TransferImpl] init:" + localIp);

        refresh();

        setDownloadSpeedLevel(8);
    }

    public void setDownloadSpeedLevel(int level) {
        // Submits the level as a DOWNLOAD_SPEED_LEVEL config value; init passes 8.
        TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.DOWNLOAD_SPEED_LEVEL, level);
        CmdService.getInstance().submit(cmd);
    }

    public final void reboot() {
        // Same rebuild as reinit, but without starting the service, because resume calls
        // CmdService.restart just before this.
        FSLogcat.d(TAG, "reboot >>>>>>>>>>>>>>>");
        if (context == null) {
            return;
        }

        StartParams startParams = new StartParams();
        startParams.macAddress = DeviceIdProvider.getFunDeviceId();
        startParams.localIp = localIp;
        startParams.tag = extra;
        startParams.port = port;

        if (TextUtils.isEmpty(downloadDir)) {
            downloadDir = DeviceKeyProvider.getDownloadDir(context);
        }

        CmdService.getInstance().submit(new TransferCommands.InitializeCmd(context,
                startParams.macAddress, startParams.broadcastIp, downloadDir,
                startParams.localIp, startParams.port, FSDirMgmt.getInstance().getPath(FSDirMgmt.WorkDir.DUMP_P2P)
                , startParams.tag));
    }


    @Override
    public void setDirectory(String p2pDir) {
        TransferCommands.SetDirectoryCmd cmd = new TransferCommands.SetDirectoryCmd(p2pDir);
        CmdService.getInstance().submit(cmd);
    }

    @Override
    public void setJniDebug(boolean enable) {
        FSLogcat.d("[setJniDebug]" + enable);
        FSNative.getInstance().setJniDebug(enable);
    }

    @Override
    public int getTaskIndex(String infoHash) {
        return FSNative.getInstance().getTaskIndex(infoHash);
    }

    @Override
    public String getRemoteUrl(String hash, String file_name) {

        // A null or empty hash logs an error and returns an empty string without calling native
        // code.
        if (TextUtils.isEmpty(hash)) {
            ObrilorLog.logErrorText("Get remote url fail : infoHash is null ");
            return "";
        }

        return FSNative.getInstance().getRemoteUrl(hash, file_name);
    }


    /**
     * 后台自动下载媒体
     *
     * @param hash   hash
     * @param cmcc   cmCode
     * @param title  视频标题
     * @param size   视频大小
     * @param times  视频时长
     * @param bitRate  清晰度
     * @param downloadPath 下载路径
     */
    @Override
    public void downloadMedia(String hash, String cid, String cmcc, String vt, String title,
                              long size, long times, String bitRate, String albumUrl, String downloadPath) {
        // Arguments shift on the way to buildMediaTask: cid becomes mediaType, cmcc becomes
        // cmCode, vt becomes cpCode, and title is both the media name and the task name. As a
        // non-play task it joins tasks and waits for refreshTasks.
        FSLogcat.d(TAG, "Download media " + hash + " mediaName" + title + " downloadPath " + downloadPath);
        Task task = buildMediaTask(hash, cid, cmcc, vt, title, title,
                size, times, bitRate, Task.TaskType.MEDIA_TASK, downloadPath);
        if (task == null) {
            return;
        }
        task.setPlayTask(false);
        task.setPreload(false);
        enqueueTask(task, null, null);
    }

    @Override
    public void createVideoTask(String playId, String hashid, String mediaUrl, String cpCode, String title,
                                long size, long times, String bitRate, String fileName, UrlCallback callback) {

        // Built as an mp4 VIDEO_TASK with vt "2" and an empty cmCode. As a play task it stays out
        // of tasks, and enqueueTask submits AddHttpTaskCmd with mediaUrl. Unlike playVideo,
        // playStart is not set.
        Task task = buildUniqueTask(playId, "mp4",
                hashid, "", cpCode, "2", title, fileName, size, times, bitRate,
                Task.TaskType.VIDEO_TASK);
        if (task == null) {
            return;
        }
        task.setPlayTask(true);
        task.setPreload(true);
        enqueueTask(task, mediaUrl, callback);
    }

    @Override
    public void playVideo(String playId, String infoHash, String mediaUrl, String cpCode, String title,
                          long size, long times, String bitRate, String fileName, UrlCallback callback) {


        FSLogcat.d(TAG, "Start play video" + infoHash + " mediaName" + title);
        // Same as createVideoTask, except that buildPlayTask also sets playStart.
        Task task = buildPlayTask(playId, "mp4",
                infoHash, "", cpCode, "2", title, fileName,
                size, times, bitRate, Task.TaskType.VIDEO_TASK);
        if (task == null) {
            return;
        }
        task.setPlayTask(true);
        task.setPreload(true);
        enqueueTask(task, mediaUrl, callback);
    }


    @Override
    public void setDownloadCountMax(int max) {

        // maxCount is kept locally for refreshTasks, and the same limit is sent to the native
        // side.
        maxCount = max;

        TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.DOWNLOADCOUNT_MAX, max);
        CmdService.getInstance().submit(cmd);
    }

    @Override
    public void createPlayTask(String playId, String mediaType, String hash, String cmCode, String cpCode, String title,
                               long size, long times, String bitRate, UrlCallback urlCallback) {

        ObrilorLog.logInfo("SDK create play task");

        // A MEDIA_TASK with vt "1", so enqueueTask attaches the callback and submits
        // AddVirtualTaskCmd.
        Task task = buildPlayTask(playId, mediaType, hash, cmCode, cpCode, "1", title, title,
                size, times, bitRate, Task.TaskType.MEDIA_TASK);
        if (task == null) {
            return;
        }
        task.setPlayTask(true);
        task.setPreload(true);
        enqueueTask(task, null, urlCallback);
    }

    @Override
    public void createOfflinePlayTask(String playId, String mediaType, String hash, String cmCode, String cpCode, String title,
                                      long size, long times, String bitRate, String cp, UrlCallback urlCallback) {

        ObrilorLog.logInfo("SDK create offline play task");

        // buildOfflineTask sets playId and playStart but not the play flags, so they are set here;
        // the download path is empty.
        Task task = buildOfflineTask(playId, mediaType, hash, cmCode, cpCode, "1", title, title,
                size, times, bitRate, Task.TaskType.MEDIA_TASK, "");
        if (task == null) {
            return;
        }
        task.setPlayTask(true);
        task.setPreload(true);
        enqueueTask(task, null, urlCallback);
    }

    @Override
    public void createPreloadTask(String playId, String mediaType, String hash, String cmCode, String cpCode, String title,
                                  long size, long times, String bitRate, UrlCallback urlCallback) {

        ObrilorLog.logInfo("SDK create preload task");
        // Same as createPlayTask, but playStart stays unset.
        Task task = buildUniqueTask(playId, mediaType, hash, cmCode, cpCode, "1", title, title,
                size, times, bitRate, Task.TaskType.MEDIA_TASK);
        if (task == null) {
            return;
        }
        task.setPlayTask(true);
        task.setPreload(true);
        enqueueTask(task, null, urlCallback);  // enqueueTask
    }

    @Override
    public void createMediaTask(String playId, String mediaType, String hash, String cmCode, String cpCode, String title,
                                long size, long times, String bitRate, UrlCallback urlCallback) {
        // Builds with buildTaskSimple and then sets the same four fields that buildPlayTask sets,
        // so the resulting task matches the one createPlayTask creates.
        Task task = buildTaskSimple(hash, mediaType, cmCode, cpCode, "1", title, title,
                size, times, bitRate, Task.TaskType.MEDIA_TASK, 1);
        if (task == null) {
            return;
        }
        task.setPreload(true);
        task.setPlayTask(true);
        task.uniqueId = playId;
        task.setPlayStart(true);
        enqueueTask(task, null, urlCallback);
    }

    @Override
    public void setUploadEnabled(boolean enable) {
        // Sends UPLOAD_SWITCH 1 to enable uploads and 0 to disable them.
        if (enable) {
            TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.UPLOAD_SWITCH, 1);
            CmdService.getInstance().submit(cmd);
        } else {
            TransferCommands.SetConfigCmd cmd = new TransferCommands.SetConfigCmd(TransferConstants.ConfigKey.UPLOAD_SWITCH, 0);
            CmdService.getInstance().submit(cmd);
        }
    }

    /**
     * 停止下载任务
     *
     * @param infoHash infoHash
     */
    @Override
    public synchronized void stopTask(String infoHash) {

        FSLogcat.d(TAG, "[stopDownloadTask] hashId = " + infoHash);
        // Only listed tasks, which are non-play tasks, can be stopped here. A slot is released
        // only for a downloadable task in DOWNLOADING. The task stays in the list and no other
        // task is started here, so updateTaskProgress follows this call with refreshTasks.
        if (TextUtils.isEmpty(infoHash)) {
            return;
        }

        Task task = findTask(infoHash);
        if (task == null) {
            return;
        }

        if (task.isDownloadable()) {
            if (task.getStatus() == TransferConstants.TaskState.DOWNLOADING) {
                runningCount--;
                TransferConstants.log("--count." + runningCount);
            }
            task.stopDownload();
        }
    }

    /**
     * 停止下载并删除任务
     *
     * @param hash infohash
     */
    @Override
    public synchronized void deleteTask(String hash) {

        FSLogcat.d(TAG, "[deleteTask]" + hash);
        // Only null is rejected here; an empty string reaches findTask, which returns null for it.
        if (hash == null) {
            return;
        }
        Task task = findTask(hash);
        if (task == null) {
            return;
        }

        // Releases the slot the same way stopTask does, clearing download start first. The task
        // then deletes itself, leaves the list, and refreshTasks fills the freed slot.
        if (task.isDownloadable()) {
            if (task.getStatus() == TransferConstants.TaskState.DOWNLOADING) {
                runningCount--;
                TransferConstants.log("--count." + runningCount);
            }
            task.setDownloadStart(false);
            task.stopDownload();
        }

        task.deleteTask(true);
        tasks.remove(task);

        refreshTasks();  // 更新正在执行的任务
    }

    /**
     * 下载文件
     *
     * @param infoHash 任务Hash
     */
    @Override
    public void startDownload(String infoHash, String fileName, TransferConstants.TaskManageKey[] eventTypes) {

        FSLogcat.d(TAG, "[startDownload] hashId = " + infoHash);

        // Only listed tasks are found, so play tasks are not. Submits one ManageTaskCmd with
        // STARTDOWNLOAD and changes neither the task status nor runningCount.
        if (TextUtils.isEmpty(infoHash)) {
            return;
        }

        Task task = findTask(infoHash);
        if (task == null) {
            return;
        }

        FSLogcat.d(TAG, "startDownload : " + task.getHashid() + " " +task.getMedianame());

        TransferCommands.ManageTaskCmd cmd = new TransferCommands.ManageTaskCmd(task, new TransferConstants.TaskManageKey[]{TransferConstants.TaskManageKey.STARTDOWNLOAD});
        CmdService.getInstance().submit(cmd);
    }

    /**
     * 定时任务 记得开启一个1秒的定时器
     */
    @Override
    public void scheduleTasks(boolean needQuery) {
        // Runs every second on the timer thread: refreshTasks first starts waiting tasks, then
        // RequestQueryCmd is submitted.
        refreshTasks();
        TransferCommands.RequestQueryCmd cmd = new TransferCommands.RequestQueryCmd();
        CmdService.getInstance().submit(cmd);
    }

    // 刷新正在下载的任务
    public final synchronized void refreshTasks() {

        // Example with maxCount 2 and runningCount 1: the first WAITING non-play task in list
        // order starts, the count becomes 2 and the method returns, so later waiting tasks wait
        // for the next pass. Tasks in any other state are only logged.
        TransferConstants.log("Schedule start --------------------------------------");

        // Checked before the loop as well, so a full queue returns without scanning the list.
        if (runningCount >= maxCount) {
            TransferConstants.log("Schedule. beyond max count");
            return;
        }


        Task task;
        for (int i = 0; i < tasks.size(); i++) {
            task = tasks.get(i);
            if (!task.isPlayTask() && task.getStatus() == TransferConstants.TaskState.WAITING) {
                task.setStatus(TransferConstants.TaskState.DOWNLOADING);
                task.startDownload();

                runningCount++;
                TransferConstants.log("++count." + runningCount);

                TransferConstants.log("Schedule begin task. "
                        + task.getMedianame() + task.getTaskname() + " status:"
                        + task.getStatus() + " type:" + task.getPlayDownloadState());
                if (runningCount >= maxCount) {
                    TransferConstants.log("Schedule. beyond max count");
                    return;
                }

            } else {
                TransferConstants.log("Schedule. should not start"
                        + task.getMedianame() + task.getTaskname() + " status:"
                        + task.getStatus() + " type:" + task.getPlayDownloadState());
            }
        }

    }


    /**
     * 将任务入队
     *
     * @param mediaUrl 媒体地址
     * @param callback 任务回调
     */
    public final synchronized void enqueueTask(Task task, String mediaUrl, UrlCallback callback) {

        // A null task returns before anything else. The download directory is created for every
        // other task, play tasks included.
        if (task == null) {
            return;
        }

        // 创建下载目录
        FSDir.createDirs(downloadDir);

        // A non-play task whose hash is already listed restarts the listed task and returns, so no
        // add command is submitted and the new Task object is discarded.
        if (!task.isPlayTask()) {
            Task taskInList = findTask(task.getHashid());   // 普通下载
            if (taskInList != null) {
                taskInList.startDownload();
                return;
            }
            tasks.add(task);
        }

        if (callback != null) {
            task.setPlayCallback(callback);
        }


        Command cmd  = null;
        // Play tasks get the playing commands: AddHttpTaskCmd with mediaUrl for VIDEO_TASK and
        // AddVirtualTaskCmd for MEDIA_TASK. Non-play tasks get the Silent variants, and LIVE_TASK
        // uses AddDownloadTaskCmd either way.
        switch (task.getType()) {
            case VIDEO_TASK: //
                if (task.isPlayTask()) {
                    cmd = new TransferCommands.AddHttpTaskCmd(task, mediaUrl);  //   启动播放
                } else {
                    // 普通下载
                    cmd = new TransferCommands.AddHttpTaskSilentCmd(task, mediaUrl);
                }
                break;
            case MEDIA_TASK:
                if (task.isPlayTask()) {
                    cmd = new TransferCommands.AddVirtualTaskCmd(task);  //　启动播放
                    FSLogcat.d(TAG, "Create VirtualPlayCmd" + task);
                } else {
                    cmd = new TransferCommands.AddVirtualTaskSilentCmd(task);  //　普通下载
                    FSLogcat.d(TAG, "Create VirtualDownloadCmd" + task);
                }

                break;
            case LIVE_TASK:
                cmd = new TransferCommands.AddDownloadTaskCmd(task);
                break;
            default:
                break;
        }

        if (cmd == null) {
            return;
        }

        CmdService.getInstance().submit(cmd);

        // Runs after the add command is submitted, so a newly listed task that is WAITING can
        // start within this same call if a slot is free.
        refreshTasks();
    }


    public final Task buildMediaTask(String hash, String mediaType, String cmCode,
                                String cpCode, String title, String taskName, long size,
                                long times, String bitRate, Task.TaskType type,
                                String downloadPath) {
        // Fixes vt to "1" and the play-download state to 16; every other builder in this class
        // passes 1.
        return buildTask(hash, mediaType, cmCode, cpCode,
                "1", title, taskName, size,
                times, bitRate, type, 16, downloadPath);
    }

    public final Task buildTaskSimple(String hash, String mediaType, String cmCode,
                                 String cpCode, String vt, String title, String taskName,
                                 long size, long times, String bitRate, Task.TaskType type,
                                 int state) {

        // Passes an empty download path; every caller in this class uses state 1.
        return buildTask(hash, mediaType, cmCode, cpCode, vt, title, taskName,
                size, times, bitRate, type, state, "");
    }

    public final Task buildOfflineTask(String playId, String mediaType, String hash, String cmCode,
                                  String cpCode, String vt, String title, String taskName,
                                  long size, long times, String bitRate, Task.TaskType type,
                                  String downloadPath) {
        Task task = buildTask(hash, mediaType, cmCode, cpCode, vt, title, taskName,
                size, times, bitRate, type, 1, downloadPath);

        if (task == null) {
            return null;
        }

        // Sets playId and playStart but leaves the play and preload flags to the caller.
        task.uniqueId = playId;
        task.setPlayStart(true);

        return task;
    }


    public final Task buildPlayTask(String playId, String mediaType, String hash,
                               String cmCode, String cpCode, String vt,
                               String title, String taskName, long size,
                               long times, String bitRate, Task.TaskType type) {

        Task task = buildTaskSimple(hash, mediaType, cmCode, cpCode, vt, title, taskName,
                size, times, bitRate, type, 1);
        if (task == null) {
            return null;
        }

        // Adds playId, playStart and both play flags, so enqueueTask keeps this task out of tasks.
        task.uniqueId = playId;
        task.setPlayStart(true);
        task.setPlayTask(true);
        task.setPreload(true);

        return task;
    }

    /**
     * 构建一个 Task
     */
    public final Task buildTask(String hash, String mediaType, String cmCode,
                           String cpCode, String vt, String title, String taskName,
                           long size, long times, String bitRate, Task.TaskType type,
                           int needPlay, String url) {

        // Returns null for a null or empty hash. Each caller passes that null back, and the public
        // methods then return without enqueueing.
        if (TextUtils.isEmpty(hash)) {
            return null;
        }

        Task task = new Task();
        // Stored in lower case so findTask matches whatever case a caller uses.
        task.setHashid(hash.toLowerCase());
        task.setMediaType(mediaType);
        task.setCmCode(cmCode);
        task.setCeCode(cpCode);
        task.setVt(vt);
        task.setMedianame(title);
        task.setTaskname(taskName);
        // Size and duration are set only when positive, so 0 or negative values leave the Task's
        // own defaults.
        if (size > 0)
            task.setFileSize(size);
        if (times > 0)
            task.setTimes(times);
        task.setClarityName(bitRate);
        task.setType(type);
        task.addPlayDownloadState(needPlay);
        task.setDownloadPath(url);
        return task;
    }

    public final Task buildUniqueTask(String playId, String mediaType, String hash, String cmCode,
                                 String cpCode, String vt, String title, String taskName,
                                 long size, long times, String bitRate, Task.TaskType type) {

        Task task = buildTaskSimple(hash, mediaType, cmCode, cpCode, vt, title, taskName,
                size, times, bitRate, type, 1);
        if (task == null) {
            return null;
        }

        // Like buildPlayTask, but without playStart.
        task.uniqueId = playId;
        task.setPlayTask(true);
        task.setPreload(true);

        return task;
    }


}
