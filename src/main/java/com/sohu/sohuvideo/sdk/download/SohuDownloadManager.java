/*
 * Keeps a single-instance download queue for videos in which at most one download runs at a time.
 * Each task's state is persisted in a DownloadTable row keyed by content id. createTask validates
 * JSON input, fetches video details and stores a new row in state 3 without starting it.
 * resumeTask then hands the row to startDownload, which either runs it through TaskExecutor as
 * mRunningTask or parks it in mWaitTasks. After a completion, an error, a single pause or a
 * delete, mRunningTask is cleared and startNext promotes one waiting entry. Observers are told
 * through the notify methods, all of which hold the mObservers lock and most of which post to the
 * UI thread.
 */
package com.sohu.sohuvideo.sdk.download;

import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import com.sohu.valsaro.sdk.download.SohuDownloadObserver;
import com.sohu.valsaro.sdk.download.DownloadTable;
import android.text.TextUtils;

import com.sh.playersdk.IPluginContext;
import com.sh.playersdk.download.OnCreateTaskCallback;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.valsaro.sdk.net.entity.VideoInfo;
import com.sohu.sohuvideo.sdk.net.protocol.VideoInfoProtocol;
import com.sohu.sohuvideo.sdk.playmanager.datasource.H265Util;
import com.sohu.sohuvideo.sdk.solib.SoLibManager;
import com.sohu.sohuvideo.sdk.statistic.StatisticHelper;
import com.sohu.valsaro.sdk.util.CdnUtil;
import com.sohu.valsaro.sdk.util.FileUtil;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.StringUtil;
import com.sohu.valsaro.sdk.util.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜狐视频下载任务管理
 */
public class SohuDownloadManager {

    private static final String TAG = "SohuDownloadManager";

    /**
     * Created lazily by getInstance under the class lock and never reset, not even by destroy.
     */
    private static SohuDownloadManager mInstance;

    /**
     * The register, unregister and notify paths synchronize on this list itself while reading or
     * changing it.
     */
    private List<SohuDownloadObserver> mObservers;

    /**
     * Tasks queued behind mRunningTask, keyed by content id, so one id has at most one waiting
     * entry.
     */
    private Map<String, AbstractDownloadTask> mWaitTasks;

    /**
     * The single active download, or null when idle. startDownload executes a task only when this
     * is null. The pause, delete, error, completion and removeCurrentTask paths set it back to
     * null.
     */
    private AbstractDownloadTask mRunningTask;

    /**
     * The shared persistent store: getAllTasks and getTaskByContentId read it, and every state
     * change made here is written to it.
     */
    public DownloadTable mDownloadTable;

    /**
     * Order matters here. ContextManager.init runs first so later ContextManager.getAppContext
     * calls, as in createTask, find it. The table must exist before checkRunning reads it, and
     * checkRunning runs before any task can be started.
     */
    private SohuDownloadManager(IPluginContext app, String appSign) {
        ContextManager.init(app,appSign);
        mDownloadTable = DownloadTable.getInstatnce(app.getAppContext());
        mObservers = new ArrayList<>();
        mWaitTasks = Collections.synchronizedMap(new HashMap<String, AbstractDownloadTask>());
        initTaskExecutor();
        initAdSkd();
        checkRunning();
        mRunningTask = null;
    }

    /**
     * 判断数据中是否有处于开始或运行状态的任务，有则重置为暂停
     */
    private void checkRunning() {
        
        LogManager.i(TAG, "checkRunning()");
        
        List<SohuDownloadInfo> infoList = mDownloadTable.findAll();
        for (SohuDownloadInfo info : infoList) {
            int downloadState = info.getDownloadState();
            // A freshly built manager has no running or waiting task, so rows left in state 1 or 2
            // are reset to 3 and written back one at a time. Rows in any other state are left
            // untouched.
            if (downloadState == 1 ||
                    downloadState == 2) {
                
                LogManager.i(TAG, "checkRunning(), info.getDownloadState()=" + info.getDownloadState());
                
                info.setDownloadState(3);

                mDownloadTable.updtateDownloadInfo(info);
            }
        }
    }

    /**
     * 获取下载管理的实例 
     */
    public static synchronized SohuDownloadManager getInstance(IPluginContext app, String appSign) {
        // Returns null only when no instance exists yet and app is null. Once an instance exists,
        // later arguments are ignored, so the first appSign is kept.
        if (mInstance == null) {
            if (app == null) {
                LogManager.w(TAG, "SohuDownloadManager(),  context is null");
                return null;
            }
            mInstance = new SohuDownloadManager(app, appSign);
        }
        return mInstance;
    }

    /**
     * 初始化task执行器
     */
    private void initTaskExecutor() {
        
        LogManager.i(TAG, "initTaskExecutor()");
        
        // 每次保证只下载只有一个任务
        TaskExecutor.getInstance().setDownloadPoolSize(1);
    }

    /**
     * 开始下载
     * 
     * @param info
     * @param isNewTask 是否是新建的任务
     */
    private void startDownload(SohuDownloadInfo info, boolean isNewTask) {
        
        // With isNewTask true, the method only records the task and sends onAdd: the row is
        // written as 1, immediately rewritten as 3, and nothing is executed. With false, the task
        // runs at once if mRunningTask is null; otherwise it is queued and observers get onWait.
        LogManager.i(TAG, 
                "startDownload(), info=" + info + ", isNew=" + isNewTask);
        
        info.setDownloadState(1);
        mDownloadTable.updtateDownloadInfo(info);
        // 新建的通知添加
        if (isNewTask) {
            notifyAdd(info);
        }

        AbstractDownloadTask downloadTask;
        // The task class is chosen again on every start rather than taken from the stored type. A
        // row created as type 1 becomes type 2, with definition forced to 2, if the player library
        // is not supported at that moment.
        if (SoLibManager.getInstance().isSupportSohuPlayer()) {
            
            LogManager.i(TAG, "startDownload(), isSupport=true");
            
            info.setType(1);
            downloadTask = new M3u8DownloadTask(info, SohuDownloadManager.this, isNewTask);
        } else {
            
            LogManager.w(TAG, "startDownload(), isSupport=false");
            
            info.setType(2);
            info.setDefinition(2);
            downloadTask = new CommonDownloadTask(info, SohuDownloadManager.this, isNewTask);
        }

        // 开始时从等待队列中移除
        if (mWaitTasks.containsKey(info.getContent_id())) {
            
            LogManager.i(TAG, "startDownload(), mWaitTasks containsKey Content_id=" 
                    + info.getContent_id());
            
            // The freshly built task object supersedes any queued one for this id. startNext
            // relies on this, because it passes only the row and the old queued object is dropped
            // here.
            mWaitTasks.remove(info.getContent_id());
        }

        // 新建的任务只置为等待状态
        if (isNewTask) {
            
            LogManager.i(TAG, "startDownload(), is NewTask ~~wait");
            
            // For a new task, the state 1 written above is overwritten with 3 and the built task
            // object is discarded, so the row waits for resumeTask.
            info.setDownloadState(3);

            LogManager.i(TAG, "startDownload(), is NewTask wait info.getContent_id()" +
                    info.getContent_id());

            // 更新数据库
            mDownloadTable.updtateDownloadInfo(info);
            
        } else {
            // 如果当前没有任务正在执行
            if (mRunningTask == null) {
                
                LogManager.i(TAG, "startDownload(), mRunningTask is null ~~add");
                
                // Assigned before the executor call, so any later startDownload queues behind this
                // task instead of starting.
                mRunningTask = downloadTask;
                LogManager.i(TAG, "startDownload(), mRunningTask = downloadTask info.getContent_id()" +
                        info.getContent_id());
                
                TaskExecutor.getInstance().executeDownloadTask(downloadTask);
            } else {
                // 加入等待队列
                
                LogManager.i(TAG, "startDownload(), mRunningTask is not null ~~wait");
                
                // Keyed by content id, so resuming an id that is already waiting replaces its
                // entry instead of adding a second one.
                mWaitTasks.put(info.getContent_id(), downloadTask);
                
                LogManager.i(TAG, "startDownload(), mWaitTasks.put info.getContent_id()" + 
                        info.getContent_id());

                notifyWait(info);
            }
        }
    }

    /**
     * 启动下一个下载
     */
    private void startNext() {
        
        LogManager.i(TAG, "startNext()");
        
        // Does nothing while a download is running. Keys are copied into a HashSet because
        // startDownload removes the chosen key from mWaitTasks inside the loop. The pick follows
        // hash-set iteration order, not the order in which tasks were queued.
        if (mRunningTask == null && mWaitTasks != null && mWaitTasks.size() > 0) {
            // 从等待队列里取出一个可用的下载
            
            LogManager.i(TAG, "startNext(), mWaitTasks.size()=" + mWaitTasks.size());
            
            Set<String> waittingKeySet = new HashSet<String>(mWaitTasks.keySet());
            for (String waittingKey : waittingKeySet) {
                // The row is reread from the table and rebuilt by startDownload. A key whose row
                // no longer exists is skipped and stays in mWaitTasks.
                SohuDownloadInfo info = getTaskByContentId(waittingKey);
                if (info != null) {
                    startDownload(info, false);
                    break;
                }
            }
        } else if (mRunningTask != null) {
            LogManager.w(TAG, "startNext(), but mRunningTask is runnig");
        }
    }

    /**
     * 添加任务
     * 
     * @param mediaInfo
     * @param callback 返回结果时使用
     */
    public void createTask(String mediaInfo, String taskInfo, String extInfo, OnCreateTaskCallback callback) {

        // Every path reports exactly one callback: 0000 on success, otherwise one of the result
        // codes below. Only JSONException is caught, so other runtime failures reach the caller
        // with no callback at all.
        LogManager.i(TAG, "createTask(), mediaInfo=" + mediaInfo 
                + ", --- taskInfo=" + taskInfo + ", --- extInfo=" + extInfo);

        try {
            long vid = 0;
            int site = 0;
            String saveDir = null;
            String contentId = null;
            int definition;
            int priority;
            long limitSpeed;

            JSONObject objMeidiaInfo = new JSONObject(mediaInfo);
            // vid and site arrive as strings and are converted through StringUtil. Together with
            // CONTENTID they must be positive or non-empty, or the call ends with 6402.
            vid = StringUtil.stringToLong(objMeidiaInfo.optString("vid"));
            site = StringUtil.stringToInt(objMeidiaInfo.optString("site"));

            JSONObject objTaskInfo = new JSONObject(taskInfo);
            saveDir = objTaskInfo.optString("PATH");
            definition = objTaskInfo.optInt("DEFINITION");
            priority = objTaskInfo.optInt("PRIORITY");
            limitSpeed = objTaskInfo.optInt("LIMIT_SPEED");
            contentId = objTaskInfo.optString("CONTENTID");
            
            // 参数校验
            if (vid <= 0 || site <= 0 || TextUtils.isEmpty(contentId)) {
                
                LogManager.w(TAG, "createTask(), but vid=" + vid 
                        + ", site=" + site + ", contentId=" + contentId);
                
                callback.createTaskResult(contentId, "6402");
                return;
            }

            // Maps the requested DEFINITION to the stored value: 2 stays 2, 3 becomes 4, 4 becomes
            // 8. Anything else, including a missing key for which optInt gives 0, becomes 1. For
            // example, DEFINITION 3 is stored as 4 before the player-dependent cap below.
            switch (definition) {
                case 2:
                    definition = 2;
                    break;
                case 3:
                    definition = 4;
                    break;
                case 4:
                    definition = 8;
                    break;
                default:
                    definition = 1;
                    break;
            }
            
            LogManager.i(TAG, "createTask(), definitiond=" + definition);

            // 如果任务中包括 vid site content_id 则不添加
            List<SohuDownloadInfo> allTasks = getAllTasks();
            // Every stored row is checked, whatever its state. Either the same vid and site, or
            // the same content id, rejects the request with 6501, and the loop stops at the first
            // match.
            for (SohuDownloadInfo downloadInfo : allTasks) {
                if (downloadInfo.getVid() == vid && downloadInfo.getSite() == site) {
                    // 重复下载
                    
                    LogManager.w(TAG, "createTask(), but vid=" 
                            + vid + ", site=" + site + " is exist");
                    
                    callback.createTaskResult(contentId, "6501");
                    return;
                }
                if (downloadInfo.getContent_id().equals(contentId)) {
                    
                    LogManager.w(TAG, "createTask(), but Content_id=" + contentId);
                    
                    callback.createTaskResult(contentId, "6501");
                    return;
                }
            }

            SohuDownloadInfo taskInfoTemp = new SohuDownloadInfo(vid, site);

            taskInfoTemp.setSaveDir(saveDir);
            taskInfoTemp.setDefinition(definition);
            taskInfoTemp.setPriority(priority);
            taskInfoTemp.setLimitSpeed(limitSpeed);
            LogManager.i(TAG, "contentId=" + contentId);
            taskInfoTemp.setContent_id(contentId);
            taskInfoTemp.setExtra(extInfo);

            // 到媒体查询库获取详情信息
            VideoInfo chosenVideo = new VideoInfoProtocol(vid, site).request(ContextManager.getAppContext());
            // A null result and a positive error code both count as a lookup failure, reported as
            // 6101. The request returns before anything is written to the table.
            if (chosenVideo == null || chosenVideo.getErrorCode() > 0) {
                // 如果未获取到数据，返回获取媒体库信息失败
                
                LogManager.w(TAG, "createTask(), but videoinfo is null");
                
                callback.createTaskResult(contentId, "6101");
                return;
            }

            if (SoLibManager.getInstance().isSupportSohuPlayer()) {
                
                LogManager.i(TAG, "createTask(), isSupportSohuPlayer, true -- m3u8");
                
                taskInfoTemp.setType(1);
                // 清晰度不超过可下载的上限
                int toplimitDefinition = H265Util.getToplimitDefinition();
                // Caps the mapped definition at the H265Util limit: for example, a requested 8
                // with a limit of 4 is stored as 4, while 2 stays 2. The two H265Util fill calls
                // then take the download data from chosenVideo.
                taskInfoTemp.setDefinition(definition > toplimitDefinition ? toplimitDefinition : definition);
                H265Util.fillDownloadUrl(taskInfoTemp, chosenVideo);
                H265Util.fillDefautDownloadUrl(taskInfoTemp, chosenVideo);
            } else {
                
                LogManager.i(TAG, "createTask(), isSupportSohuPlayer, false -- mp4");
                
                taskInfoTemp.setType(2);
                // 填充CDN加速参数、下载URL
                taskInfoTemp.setDownloadUrl(CdnUtil.fillCdnparameter(chosenVideo.getDownload_url(), true));
                // 填充下载文件大小
                taskInfoTemp.setTotal_size(chosenVideo.getFile_size_mobile());
                // The mp4 path ignores the requested definition and always stores 2.
                taskInfoTemp.setDefinition(2);
            }

            // 查看是否能下载
            if (TextUtils.isEmpty(taskInfoTemp.getDownloadUrl()) || taskInfoTemp.getTotal_size() == 0) {
                // 没有任何可下载地址和文件大小，直接返回新建任务失败
                
                LogManager.e(TAG, "createTask(), 没有任何地址可选");
                
                // Either an empty URL or a zero total size ends the request with 6006, whichever
                // branch above filled them.
                callback.createTaskResult(contentId, "6006");
                return;
            }

            // An explicit PATH wins. Otherwise getDefaultSaveDir builds one, and an empty result
            // there leads to 6401 below.
            if (TextUtils.isEmpty(taskInfoTemp.getSaveDir())) {
                taskInfoTemp.setSaveDir(getDefaultSaveDir(vid, site));
            }

            if (TextUtils.isEmpty(taskInfoTemp.getSaveDir())) {
                
                LogManager.e(TAG, "createTask(), 没有下载目录！！！");
                
                // 存储目录不存在，返回下载目录不存在 
                callback.createTaskResult(contentId, "6401");
                return;
            }


            // 填充视频详情信息
            taskInfoTemp.setAid(chosenVideo.getAid());
            taskInfoTemp.setVideoName(chosenVideo.getVideo_name());
            taskInfoTemp.setTv_id(chosenVideo.getTv_id());
            taskInfoTemp.setCate_code(chosenVideo.getCate_code());
            taskInfoTemp.setArea_id(chosenVideo.getArea_id());
            taskInfoTemp.setCid(chosenVideo.getCid());
            taskInfoTemp.setTotal_duration(chosenVideo.getTotal_duration());

            // Only a positive id from add counts as a successful insert; any other value ends with
            // 6502.
            long taskId = mDownloadTable.add(taskInfoTemp);
            taskInfoTemp.setTaskId(taskId);
            if(taskId > 0) {
                
                LogManager.i(TAG, "createTask(), creat success taskId=" + taskId);
                
                //如果在等待队列，则移除
                if (mWaitTasks.containsKey(taskInfoTemp.getContent_id())) {
                    
                    LogManager.i(TAG, "createTask(), mWaitTasks containsKey Content_id=" 
                            + taskInfoTemp.getContent_id());
                    
                    mWaitTasks.remove(taskInfoTemp.getContent_id());
                }
                
                // The new row ends in state 3 and is not started here. It runs only after
                // resumeTask, which accepts state 3. The callback reports the stored content id.
                taskInfoTemp.setDownloadState(3);
                mDownloadTable.updtateDownloadInfo(taskInfoTemp);
                
                callback.createTaskResult(taskInfoTemp.getContent_id() + "", "0000");
                
                StatisticHelper.sendUserActionLog(35012, vid + "", site + "", "");
                
                // 新建任务不在此启动
            }else {
                // 数据库添加失败，返回创建失败
                
                LogManager.w(TAG, "createTask(), but insert error, taskId=" + taskId);
                
                callback.createTaskResult(contentId, "6502");
            }

        } catch (JSONException e) {
            
            LogManager.w(TAG, "createTask(), but JSONException");
            
            // The content id may not have been parsed yet, so an empty string is reported with
            // 6402.
            callback.createTaskResult("", "6402");
        }
    }

    /**
     * 删除任务
     * 
     * @param contentId
     */
    public void deleteTask(String contentId) {

        LogManager.i(TAG, "deleteTask(), contentId=" + contentId);
        
        // The loop keeps the last row whose content id matches, since it never breaks. An unknown
        // id returns without any notification.
        SohuDownloadInfo delelteInfo = null;
        List<SohuDownloadInfo> allTasks = getAllTasks();
        for(SohuDownloadInfo taskInfo : allTasks) {
            if(taskInfo.getContent_id().equals(contentId)) {
                delelteInfo = taskInfo;
            }
        }
        if (delelteInfo == null) {
            
            LogManager.w(TAG, "deleteTask(), but delelteInfo is null");
            
            return;
        }
        
        LogManager.i(TAG, "deleteTask(), delelteInfo.state=" + delelteInfo.getDownloadState());
        

        // 存在在运行队列，停止下载，删除列表
        if (delelteInfo.getDownloadState() == 2
                || (mRunningTask != null && contentId.equals(mRunningTask.getContentId()))) {
            // Deleting the active download goes through the task's remove() and frees the slot
            // before startNext. In this branch the method itself neither deletes files or the row
            // nor sends onRemoved.
            if (mRunningTask != null) {
                mRunningTask.remove();
                removeAd(delelteInfo.getVid());
                mRunningTask = null;
                // 启动队列中下一个下载
                startNext();
            }
        } else if (delelteInfo.getDownloadState() == 1) {
            // 在等待队列中，删除列表
            if (mWaitTasks.containsKey(contentId)) {
                // A state-1 row is deleted only while it is still queued. A state-1 row with no
                // waiting entry is left unchanged.
                mWaitTasks.remove(contentId);
                // 删除已经下载的文件
                FileUtil.deleteFile(new File(delelteInfo.getSaveDir()));
                removeAd(delelteInfo.getVid());
                // 删除数据库中的记录
                mDownloadTable.removeDownloadInfoByContentId(contentId);
                //通知监听删除的
                notifyRemoved(delelteInfo);

            }
        } else {
            // 删除已经下载的文件
            FileUtil.deleteFile(new File(delelteInfo.getSaveDir()));
            // For rows in any other state, the save directory has just been deleted; the row is
            // dropped next and onRemoved is posted last.
            removeAd(delelteInfo.getVid());
            // 删除数据库中的记录
            mDownloadTable.removeDownloadInfoByContentId(contentId);
            //通知监听删除的
            notifyRemoved(delelteInfo);
        }
    }

    /**
     * 退出时内存回收处理
     */
    public void destroy() {
        // Only drops observers and queued tasks. mRunningTask is not cancelled and the singleton
        // stays, so getInstance keeps returning this same object.
        mObservers.clear();
        mWaitTasks.clear();
    }

    /**
     * 获取全部的下载任务列表
     * 
     * @return
     */
    public List<SohuDownloadInfo> getAllTasks() {
        
        LogManager.w(TAG, "getAllTasks()");
        // Reads every row from the table on each call; the manager keeps no cached copy of the
        // list.
        return mDownloadTable.findAll();
    }
    
    /**
     * 获取已完成的下载任务列表
     * 
     * @return
     */
    public List<SohuDownloadInfo> getCompletedTasks() {
        List<SohuDownloadInfo> allTasks = getAllTasks();
        
        List<SohuDownloadInfo> completedTasks = new ArrayList<SohuDownloadInfo>(); 
        
        for(int i = 0; i < allTasks.size(); i++) {
            SohuDownloadInfo downloadInfo = allTasks.get(i);
            // Only state 4 counts here; getUncompletedTasks returns the complement.
            if(downloadInfo.getDownloadState() == 4) {
                completedTasks.add(downloadInfo);
            }
        }
        
        return completedTasks;
    }

    /**
     * 默认的下载路径
     */
    public String getDefaultSaveDir(long vid, int site) {

        LogManager.i(TAG, "getDefaultSaveDir()");

        String defaultSdCardPath = PlayerSettings.gettDefaultDownloadPath();
        
        LogManager.i(TAG, "getDefaultSaveDir, saveDir=" + defaultSdCardPath);

        // Returns an empty string when no default path is configured, which createTask turns into
        // 6401. Otherwise a separator is added if missing: for example, base /data/dl with vid 123
        // and site 1 gives /data/dl/123_1/.
        if (TextUtils.isEmpty(defaultSdCardPath)) {
            return "";
        } else {
            if(!defaultSdCardPath.endsWith(File.separator)) {
                defaultSdCardPath += File.separator; 
            }
            return defaultSdCardPath + vid + "_" + site + "/";

        }
    }
    
    /**
     * 获取未完成的下载任务列表
     * 
     * @return
     */
    public List<SohuDownloadInfo> getUncompletedTasks() {

        List<SohuDownloadInfo> allTasks = getAllTasks();
        
        // Removes state-4 rows in place from the list getAllTasks returned. j-- keeps the index on
        // the element that shifted down: for example, states [4, 4, 2] remove index 0 twice and
        // keep [2].
        for(int j = 0; j < allTasks.size(); j++) {
            if(allTasks.get(j).getDownloadState() == 4) {
                allTasks.remove(j);
                j--;
            }
        }
        
        return allTasks;
    }

    /**
     * 下载任务中添加
     * 
     * @param task
     */
    public void notifyAdd(final SohuDownloadInfo task) {
        // Unlike most notify methods, this one calls observers synchronously on the caller's
        // thread.
        synchronized (mObservers) {
            for (SohuDownloadObserver downloadObserver : mObservers) {
                
                LogManager.i(TAG, "downloadObserver.onAdd");
                
                downloadObserver.onAdd(task);
            }
        }
    }

    /**
     * 通知出错
     */
    public void notifyErrorCode(final SohuDownloadInfo info, final int errorCode) {
        
        // Codes 1, 9, 18 and 6 set state 6. Codes 5, 11, 12 and 13 set state 5. Any other code
        // leaves the state as it was. The change is made only on the in-memory info and is not
        // written to the table here.
        LogManager.i(TAG, "notifyErrorCode() errorCode ? " + errorCode);
        if (info != null) {
            
            LogManager.i(TAG, "notifyErrorCode() info.getContent_id()" + info.getContent_id());
            
        }
        //先更新数据，后回调更新UI
        if (errorCode == 1
                || errorCode == 9
                || errorCode == 18) {            
            info.setDownloadState(6);
        } else if (errorCode == 5) {
            info.setDownloadState(5);
        } else if (errorCode == 6) {
            info.setDownloadState(6);
        } else if (errorCode == 11 || errorCode == 12 || errorCode == 13) {
            info.setDownloadState(5);
        }
        // The running task is cancelled and cleared whatever info refers to, which frees the slot
        // for the startNext call posted below.
        if (mRunningTask != null) {
            mRunningTask.cancel();
            mRunningTask = null;
            
            LogManager.i(TAG, "mRunningTask.cancel() mRunningTask = null;");
            
        }
        // Observers run on the UI thread after the state change above, so onError sees the updated
        // state.
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        
                        LogManager.i(TAG, "downloadObserver.onError");
                        
                        observer.onError(info, errorCode);
                    }
                    // startNext is called once after the observers are notified, whether or not
                    // any observer is registered.
                    startNext();
                }
            }
        });

    }

    /**
     * 通知等待
     * 
     * @param task
     */
    public void notifyWait(final SohuDownloadInfo task) {
        // Runs synchronously on the caller's thread, like notifyAdd; startDownload calls it right
        // after queuing a task.
        synchronized (mObservers) {
            for (SohuDownloadObserver downloadObserver : mObservers) {
                
                LogManager.i(TAG, "downloadObserver.onWait");
                
                downloadObserver.onWait(task);
            }
        }
    }

    /**
     * 先停运行队列，再停等待队列
     */
    public void pauseAllTasks() {
        
        LogManager.i(TAG, "pauseAllTasks()");
        
        // Nothing is started afterwards. The running task is cancelled and set to 3, then every
        // waiting entry is removed and set to 3, so both the slot and the queue end empty.
        SohuDownloadInfo pauseInfo = null;
        // 停止运行队列
        if (mRunningTask != null && mRunningTask.getDownloadInfo() != null) {
            
            LogManager.i(TAG, "pauseAllTasks() running task ," + 
                    "contentId=" + mRunningTask.getDownloadInfo().getContent_id());
            LogManager.i(TAG, "pauseAllTasks() running task ," + 
                    "taskId=" + mRunningTask.getDownloadInfo().getTaskId());
            
            mRunningTask.cancel();
            
            LogManager.i(TAG, "pauseAllTasks() mRunningTask.cancel()");
            
            pauseInfo = mRunningTask.getDownloadInfo();
            pauseInfo.setDownloadState(3);
            mDownloadTable.updtateDownloadInfo(pauseInfo);
            notifyPause(pauseInfo);
            mRunningTask = null;
        }
        // 停止等待队列
        Set<String> waittingKeySet = new HashSet<String>(mWaitTasks.keySet());
        for (String waittingKey : waittingKeySet) {
            
            LogManager.i(TAG, "pauseAllTasks() waitting task ,contentId=" + waittingKey);
            
            AbstractDownloadTask task = mWaitTasks.remove(waittingKey);
            if (task == null) {
                
                LogManager.w(TAG, "pauseAllTasks() waitting task , " 
                        + "but task is null, contentId=" + waittingKey);
                
                continue;
            }
            pauseInfo = task.getDownloadInfo();
            pauseInfo.setDownloadState(3);
            mDownloadTable.updtateDownloadInfo(pauseInfo);
            notifyPause(pauseInfo);
        }
    }

    /**
     * 停止下载
     * 
     * @param contentId
     */
    public void pauseTask(final String contentId) {

        // Pausing the running task frees the slot and starts another waiting task through
        // startNext; pausing a waiting task only dequeues it. An id found in neither place is
        // ignored, whatever its stored state.
        LogManager.i(TAG, "pauseTask(), contentId=" + contentId);
        
        SohuDownloadInfo pauseInfo = null;
        // 存在正在执行的队列
        if (mRunningTask != null && mRunningTask.getContentId().equals(contentId)) {
            
            LogManager.i(TAG, "pauseTask() running task ," + 
                    "contentId=" + mRunningTask.getDownloadInfo().getContent_id());
            LogManager.i(TAG, "pauseTask() running task ," + 
                    "taskId=" + mRunningTask.getDownloadInfo().getTaskId());
            
            // 停用正在运行的队列
            mRunningTask.cancel();
            
            LogManager.i(TAG, "pauseTask() mRunningTask.cancel()");
            
            pauseInfo = mRunningTask.getDownloadInfo();
            pauseInfo.setDownloadState(3);
            mDownloadTable.updtateDownloadInfo(pauseInfo);
            notifyPause(pauseInfo);
            mRunningTask = null;
            
            // 启动队列中下一个下载
            startNext();
        } else if (mWaitTasks.containsKey(contentId)) {
            // 在等待队列中
            
            LogManager.i(TAG, "pauseTask() waitting task, contentId=" + contentId);
            
            // 停用等待队列
            AbstractDownloadTask task = mWaitTasks.get(contentId);
            // A null entry ends the method without changing the row or the queue.
            if (task == null) {
                
                LogManager.w(TAG, "pauseTask() waitting task , but task is null, contentId=" + contentId);
                
                return;
            }
            mWaitTasks.remove(contentId);
            pauseInfo = task.getDownloadInfo();
            pauseInfo.setDownloadState(3);
            mDownloadTable.updtateDownloadInfo(pauseInfo);
            notifyPause(pauseInfo);
        }
    }

    /**
     * 指定的downloadObserver加入通知监听中
     * 
     * @param downloadObserver
     * @return true为添加成功，false为添加失败
     */
    public boolean registerSohuDownloadObserver(SohuDownloadObserver downloadObserver) {
        
        LogManager.i(TAG, 
                "registerSohuDownloadObserver(), observer=" + downloadObserver);
        
        if (downloadObserver == null) {
            return false;
        }
        synchronized (mObservers) {
            // Duplicates are refused, so each observer is called at most once per event.
            if (mObservers.contains(downloadObserver)) {
                // 已经存在
                return false;
            } else {
                // 可添加
                return mObservers.add(downloadObserver);
            }
        }

    }

    /**
     * 如正在运行的是指定的任务，则清除其引用
     * 
     * @param contentId
     * @return
     */
    public AbstractDownloadTask removeCurrentTask(String contentId) {

        LogManager.i(TAG, "remove task, contentId=" + contentId + ", from currentTasks");
        
        // Clears the reference only when the ids match. It does not cancel, dequeue or start the
        // next task, and it always returns null.
        if (mRunningTask != null && mRunningTask.getContentId().equals(contentId)) {
            mRunningTask = null;
        }

        return null;
    }

    /**
     * 继续下载
     * 
     * @param contentId
     */
    public void resumeTask(String contentId) {
        LogManager.i(TAG, "resumeTask(), contentId=" + contentId);
        
        SohuDownloadInfo info = getTaskByContentId(contentId);
        if (info == null) {
            
            LogManager.w(TAG, "resumeTask(), but info is null, contentId=" + contentId);
            
            return;
        }
        // States 3, 5 and 1 are resumable. Other states, such as 2 or 4, are only logged.
        if (info.getDownloadState() == 3 
                || info.getDownloadState() == 5
                || info.getDownloadState() == 1) {
            startDownload(info, false);
        } else {
            
            LogManager.w(TAG, "resumeTask(), but info is not STOPPED or FAILED or WAITTING, contentId=" + contentId);
            
        }

    }

    /**
     * 已经注册指定的downloadObserver删除
     * 
     * @param downloadObserver
     * @return true为删除成功，false为删除失败
     */
    public boolean unregisterDownloadObserver(SohuDownloadObserver downloadObserver) {
        
        LogManager.i(TAG, "unregisterDownloadObserver()");
        
        // Returns whatever List.remove reports, which is false when the observer was not
        // registered.
        if (downloadObserver == null) {
            return false;
        }
        synchronized (mObservers) {
            return mObservers.remove(downloadObserver);
        }
    }

    /**
     * Called from the constructor; it only logs.
     */
    private void initAdSkd() {
        LogManager.i(TAG, "initAdSkd()");
    }

    /**
     * Called by deleteTask; it has no effect.
     */
    public void removeAd(final long vid) {
        // 无需处理
    }

    /**
     * Reads the stored row rather than an in-memory task object, so the result reflects only what
     * has been written to the table.
     */
    public SohuDownloadInfo getTaskByContentId(String contentId) {
        return mDownloadTable.getDownloadInfoByContentId(contentId);
    }

    /**
     * Posts to the UI thread. The table row is not updated by this method.
     */
    public void notifyCompleted(final SohuDownloadInfo task) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onCompleted");
                        observer.onCompleted(task);
                    }
                    // Clearing the running task here, on the UI thread, is what lets startNext
                    // launch the next waiting task after a completion; it runs once whether or
                    // not any observer is registered.
                    mRunningTask = null;
                    startNext();
                }
            }
        });
    }

    /**
     * pauseTask and pauseAllTasks call this after storing state 3, so observers see the persisted
     * state.
     */
    public void notifyPause(final SohuDownloadInfo task) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onPause");
                        observer.onPause(task);
                    }
                }
            }
        });

    }

    /**
     * Only posts observer callbacks; nothing is stored or queued here.
     */
    public void notifyProgress(final SohuDownloadInfo task) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onProgress");
                        observer.onProgress(task);
                    }
                }
            }
        });
    }

    /**
     * deleteTask posts this after dropping the row, so observers receive an info object whose row
     * no longer exists.
     */
    public void notifyRemoved(final SohuDownloadInfo info) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onRemoved");
                        observer.onRemoved(info);
                    }
                }
            }
        });

    }

    /**
     * Reports through onStart, the same callback notifyStart uses, so observers cannot tell the
     * two apart.
     */
    public void notifyResume(final SohuDownloadInfo task) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onResume");
                        observer.onStart(task);
                    }
                }
            }
        });
    }

    /**
     * Posts onStart to every registered observer on the UI thread.
     */
    public void notifyStart(final SohuDownloadInfo task) {
        TaskExecutor.getInstance().executeOnUIThread(new Runnable() {
            
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (SohuDownloadObserver observer : mObservers) {
                        LogManager.i(TAG, "downloadObserver.onStart");
                        observer.onStart(task);
                    }
                }
            }
        });
    }
}
