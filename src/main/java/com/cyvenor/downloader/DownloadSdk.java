/*
 * Singleton that keeps one static queue of download and playback tasks and schedules them against
 * a parallel limit. init checks the config, clamps that limit, brings up the HLS layer and starts
 * a 10-second state timer; deleteTask, startTask, pauseTask and resumeTask return -1 before init
 * has run. startTask either reuses a queued task with the same video id and definition or builds a
 * new DownloadTask, and registers the caller's listener by task id and the task id by content id.
 * The inner TaskListener receives the task callbacks, forwards them to those listeners, writes
 * some records back to the database and calls startNextTask to fill free slots. Records pass
 * between the database form DownloadInfo2 and the task form DownloadRecord through two reused
 * instances.
 */
package com.cyvenor.downloader;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import com.rallerel.imgo.log.logger.Logger2;
import com.rallerel.imgo.util.LogUtil2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.cyvenor.downloader.database.DownloadDatabaseManager;
import com.cyvenor.downloader.database.DownloadInfo2;
import com.cyvenor.downloader.dir.DownloadDirManager;
import com.cyvenor.downloader.listener.DownloadTask;
import com.cyvenor.downloader.listener.DownloadTaskListener;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.p2p.MGP2pLoader;
import com.cyvenor.downloader.p2p.mg.DownloadHlsManager;
import com.cyvenor.downloader.util.AppState;
import com.cyvenor.downloader.util.DownloadLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadSdk {
	/**
	 * Set by init and cleared by deInit. canStartDownload reads maxDownloadTaskNum from it, so
	 * scheduling needs init to have run.
	 */
	public static com.cyvenor.downloader.util.DownloadConfig config = null;
	private boolean started = false, stopped = false;
	private Context context;
	/**
	 * Overwritten in init from NetworkUtil2.getNetworkKind and by pushEvent2 for events 0, 1 and
	 * 2.
	 */
	public static int networkStatus = 2;
	/**
	 * Static queue shared by every path in this class, and most loops lock the list itself.
	 * CopyOnWriteArrayList iterates over a snapshot, so loops can remove a task and re-add it at
	 * index 0 without failing. Index 0 holds the task that was started most recently.
	 */
	private static CopyOnWriteArrayList<DownloadTask> tasks = new CopyOnWriteArrayList<DownloadTask>();
	/**
	 * Caller listeners keyed by task id. putListener keeps the first listener stored for an id.
	 */
	private HashMap<Integer, DownloadTaskListener> listeners = new HashMap<Integer, DownloadTaskListener>();
	/**
	 * Keys are record content ids. putTaskId refuses a key or a task id that is already present,
	 * so each content id and task id appear at most once.
	 */
	private HashMap<String, Integer> taskIdByUrl = new HashMap<String, Integer>();
	/**
	 * Bumped by each generateTaskId call and shared by both task types.
	 */
	private static int taskIdSeed = 0;
	private static DownloadSdk instance = null;
	private Timer stateTimer = null;
	/**
	 * Last app-state event that pushEvent2 accepted (7 or 8). It starts at 8.
	 */
	public static int appState = 8;
	/**
	 * Last screen-state event that pushEvent2 accepted (13 or 14). It starts at 13.
	 */
	public static int screenState = 13;
	/**
	 * Starts true. getPlayUrl and the type-11 branch of startTask set it back to true when a
	 * media-type-1 task is met while it is false.
	 */
	private static boolean hlsEnabled = true;
	/**
	 * Passed as the config argument every time DownloadHlsManager.downloaderInitialize is called
	 * here.
	 */
	private static String hlsConfig = "";
    /**
     * Static gate checked by most public methods. deInit clears it, so init can run again.
     */
    private static boolean initialized = false;
    private static int retryCount = 1;
    /**
     * Set by event 22 and cleared by event 23 in handleUserDownloadFlow.
     */
    public static boolean userDownloadFlow = false;
    /**
     * Single output object of toTaskInfo. Each call overwrites its fields.
     */
    private DownloadRecord taskInfoCache = null;
    private DownloadInfo2 recordCache = null;
	
	private DownloadSdk(){
		
	}
	
	/**
	 * Finds the first task with this id that is not type 11 and calls blockTask on it, unless its
	 * record status is already 3. It returns 0 whether or not a task matched.
	 */
	private int blockTaskById(int taskID) {
		if (!initialized) {
			DownloadLog.log("[downloaderBlockTask]download sdk not init, return");
			return -1;
		}
		DownloadLog.log("[downloaderBlockTask]downloader taskID: " + taskID + ", block task");
		
		synchronized (tasks) {
			for(DownloadTask task : tasks){
				if(task == null){
					continue;
				}
				
				if(task.getTaskId() != taskID){
					continue;
				}
				
				if(11 == task.getTaskStatus()){
					continue;
				}
				
				if(task.getDownloadInfo().getStatus().intValue() == 3){
					LogUtil2.info("DownloadSDK_1.8.5", "[downloaderBlockTask]Task is already block, videoID: " + task.getDownloadInfo().getVideoId());
					return 0;
				}
				task.blockTask();
				DownloadLog.log("[downloaderBlockTask] block success, videoID: " + task.getDownloadInfo().getVideoId());
				break;
			}
		}
		return 0;
	}
	
	/**
	 * Tears down the HLS layer, stops the state timer, clears config and resets initialized, so a
	 * later init() loads everything again.
	 */
	public int deInit(){
		if (!initialized) {
			DownloadLog.log("download sdk not init, return");
			return 0;
		}
    	DownloadLog.log("downloader deInit success");
    	if(hlsEnabled){
    		DownloadHlsManager.getInstance().downloaderDeinitialize();
    	}
    	if(stateTimer != null){
    		stateTimer.cancel();
    		stateTimer = null;
    	}
    	// The task list, the listener map and the content-id map are left as they are, so queued
    	// tasks are still there after the next init.
    	initialized = false;
    	if(config != null){
    		config = null;
    	}
        return 0;
	}
	
	/**
	 * Removes the matching task from the database, the content-id map, the queue and the listener
	 * map, then lets the task delete itself. It returns 0 also when no task has this id.
	 */
	public int deleteTask(final int taskID) {
		if (!initialized) {
			DownloadLog.log("[downloaderDeleteTask]download sdk not init, return");
			return -1;
		}
		
		DownloadLog.log("[downloaderDeleteTask]downloader taskID: " + taskID + ", delete task");
		
		synchronized (tasks) {
			for(DownloadTask task : tasks){
				if(task == null){
					continue;
				}
				if(task.getTaskId() != taskID){
					continue;
				}				
				DownloadLog.log("[downloaderDeleteTask]Task is deleted, videoID: " + task.getDownloadInfo().getVideoId());
				try {
					// A database failure is only logged, and the in-memory removal still goes
					// ahead.
					DownloadDatabaseManager.getInstance(context).getDownloadInfoDao().delete(toDownloadInfo(task.getDownloadInfo()));
				} catch (Exception e) {
					e.printStackTrace();
					logException(e);
				}
				
				removeTaskId(task.getDownloadInfo().getContentId());
				// Removing inside the for-each works because the iterator walks a snapshot. The
				// break ends the loop after the first match.
				tasks.remove(task);
				task.deleteTask();
				removeListenerById(taskID);
				break;
			}
		}
		
		return 0;
	}

	/**
	 * Lazy singleton. The method is synchronized so two first callers cannot create two instances.
	 */
	public static synchronized DownloadSdk getInstance(){
		if(instance == null){
			instance = new DownloadSdk();
		}
		return instance;
	}
	
	/**
	 * Returns 0 if already initialized, and -2 when the context, the config, appId or appKey is
	 * missing. Otherwise it returns the HLS initialization result, which is 0 when HLS is off or
	 * already initialized.
	 */
	public int init(Context con, com.cyvenor.downloader.util.DownloadConfig initInfo) {
        
		DownloadLog.log("download sdk start init");
		
        if(initialized){
        	DownloadLog.log("download sdk already init, return");
        	return 0;
        }
        
		if(con == null || initInfo == null || TextUtils.isEmpty(initInfo.appId) || TextUtils.isEmpty(initInfo.appKey)){
			DownloadLog.log("downloader init failed, context is: " + con + ", initInfo: " + initInfo);
        	return -2;
		}
        int ret = 0;
        MGP2pLoader.testLoadSo(con);
        // context and config must be stored before initDownloadDir, which returns early without a
        // context.
        context = con;
		config = initInfo;
		
    	initDownloadDir();
    	DownloadLog.log("download dir manager init success");

        DownloadLog.log("download server config set finish");
        networkStatus = NetworkUtil2.getNetworkKind();
        DownloadLog.log("download get network finish, status: " + networkStatus);
        DownloadLog.log("" + networkStatus);
        DownloadLog.log("download set network status finish");
        long starttime = System.currentTimeMillis();
        DownloadLog.log("interval time: " + (System.currentTimeMillis() - starttime));
        DownloadLog.log("mContext: " + context + ", r: " + false);
        // keep the number of parallel downloads between 1 and 5
        if(config.maxDownloadTaskNum > 5){
        	config.maxDownloadTaskNum = 5;
        }else if(config.maxDownloadTaskNum < 1){
        	config.maxDownloadTaskNum = 1;
        }
        if(hlsEnabled && !DownloadHlsManager.getInstance().isInitHls()){
        	ret = DownloadHlsManager.getInstance().downloaderInitialize(context, hlsConfig);
        }
        // initialized is set even when the HLS result is negative, so that failure shows only in
        // the return value.
        initialized = true;
        // Started after initialized is true. The first tick runs at once and calls pushEvent2,
        // which would return early while initialized is false.
        startStateTimer();
        DownloadLog.log("downloader initialize success, ret: " + ret);
        return ret;
	}
	
	/**
	 * Clears any directory list left from an earlier init before the directory manager is
	 * initialized again, so init starts from an empty list.
	 */
	public void initDownloadDir(){
		if (context == null) {
            DownloadLog.log("downloader initDownloadDir fail ");
            return;
        }
		if(DownloadDirManager.getInstance().getDirInfoList().size() > 0){
			DownloadDirManager.getInstance().clearDirInfoList(context);
		}
        DownloadDirManager.getInstance().init(context);
	}

	public static boolean isHlsEnabled() {
		return hlsEnabled;
	}

	/**
	 * Hands out the shared queue itself, so changes made by a caller affect scheduling here.
	 */
	public static CopyOnWriteArrayList getTaskList() {
    	return tasks;
    }
	
	/**
	 * Event 22 sets userDownloadFlow and walks the type-10 tasks. Tasks with status 1 or 4 are
	 * left alone; the others are started through startTaskByForce when a slot is free and blocked
	 * otherwise. Event 23 only clears the flag.
	 */
	private void handleUserDownloadFlow(int type) {
		if (!initialized) {
			DownloadLog.log("[setmUserDownloadFlow]download sdk not init, return");
			return;
		}
		if(22 == type) {
			userDownloadFlow = true;
			//恢复所有暂停任务
			LogUtil2.info("DownloadSDK_1.8.5", "[setmUserDownloadFlow]downloader setmUserDownloadFlow task all");
			
			synchronized (tasks){
				for(DownloadTask task : tasks){
					if(task == null){
						continue;
					}
					if(10 != task.getTaskStatus()){
						continue;
					}
					if(task.getDownloadInfo().getStatus().intValue() == 1 || task.getDownloadInfo().getStatus().intValue() == 4){
						LogUtil2.info("DownloadSDK_1.8.5", "[setmUserDownloadFlow]task is already resume, videoID: " + 
								task.getDownloadInfo().getVideoId() + " taskID:" + task.getTaskId());
						continue;
					}
					if(task.getDownloadInfo().getStatus().intValue() != 4){
						// A slot is counted again for each task, so tasks are started one by one
						// until the limit is reached and the rest are blocked.
						if(canStartDownload()){
							if(!startTaskByForce(task)){
								LogUtil2.info("DownloadSDK_1.8.5", "[setmUserDownloadFlow]resume error, videoID: " + task.getDownloadInfo().getVideoId());
							}
						}else{
							task.blockTask();
						}
						LogUtil2.info("DownloadSDK_1.8.5", "[setmUserDownloadFlow]resume success, videoID: " + task.getDownloadInfo().getVideoId());
					}
				}
			}
			
		} else if (23 == type) {
			userDownloadFlow = false;
		}
	}

	/**
	 * Returns the task id used, or -1. Type 10 queues a task without always starting it, type 11
	 * starts one at once, and any other type falls to default and returns -1.
	 */
	public int startTask(DownloadInfo2 downloadInfo, final int taskType, String exInfo, DownloadTaskListener listener) {
		if(!initialized){
			DownloadLog.log("[downloaderStartTask]download sdk not init, return");
			return -1;
		}
		if(downloadInfo == null || listener == null){
			DownloadLog.log("[downloaderStartTask]param is error, downloadDBInfo: " + downloadInfo + ", listener: " + listener);
			return -1;
		}
		// A null vipType is set to an empty string on the caller's object before any conversion.
		if(downloadInfo.getVipType() == null){
			downloadInfo.setVipType("");
		}
		DownloadTask loadingTask = null;
		DownloadLog.log("[downloaderStartTask]start task, videoID: " + downloadInfo.getVideoId() + ", definition: " + downloadInfo.getDefinition() + ", mediaType: " + downloadInfo.getQuality()
				+ ", taskType: " + taskType + ", exInfo: " + exInfo);
		int taskID = -1;
		switch (taskType) {
		case 10:
			synchronized (tasks){
				for (DownloadTask task : tasks) {
					if(task == null){ 
						continue;
					}
					
					if(!task.getDownloadInfo().getVideoId().equals(downloadInfo.getVideoId())){
						continue;
					}
					if(task.getDownloadInfo().getDefinition() != downloadInfo.getDefinition()){
						continue;
					}
					
					// A matching task with status 1 or 4 is left as it is, and its existing id is
					// returned.
					if(1 == task.getDownloadInfo().getStatus().intValue() || 
							4 == task.getDownloadInfo().getStatus().intValue()){
						DownloadLog.log("[downloaderStartTask]downloading or complete, videoID: " + downloadInfo.getVideoId() + ", taskID: " + taskID
								 + ", status: " + task.getDownloadInfo().getStatus());
						return task.getTaskId();
					}
					
					// Otherwise the queued task takes the new record, extra info and a fresh
					// TaskListener, and keeps its id.
					int preTaskID = task.getTaskId();
					task.setExtraInfo(exInfo);
					task.setDownloadEntity(toTaskInfo(downloadInfo));
					task.setListener(new TaskListener());
					task.updateStatus(taskType);
					// putListener ignores an id that already has a listener. A reused task can
					// therefore keep its old listener.
					putListener(preTaskID, listener);
					putTaskId(downloadInfo.contentId, preTaskID);
					if (AppState.getTrialTime() >= 0) {
						task.getDownloadInfo().setNetType(AppState.getTrialTime());
					}
					// On this reuse path the caller's onTaskCompleted gets task id -1. The
					// new-task path below passes the real id.
					listener.onTaskCompleted(-1, task.getDownloadInfo(), "");
					DownloadLog.log("[downloaderStartTask]start download task use old task success, videoID: " + downloadInfo.getVideoId() 
											+ ", taskID: " + preTaskID);
					return preTaskID;
				}
			}
			// 创建任务
			String atTmp = downloadInfo.getAt();
			// Only records without a recordId are inserted. Insert errors, a full database
			// included, are logged and the task is still created.
			if (downloadInfo.getRecordId() == null) {
				downloadInfo.setOperateTime(System.currentTimeMillis());
				downloadInfo.setAt("at");
				try {
					DownloadDatabaseManager.getInstance(context).getDownloadInfoDao().insert(downloadInfo);
				} catch (SQLiteFullException e) {
					e.printStackTrace();
					logException(e);
				} catch (Exception e) {
					e.printStackTrace();
					logException(e);
				}
			}
			int newTaskId = generateTaskId(taskType);
			downloadInfo.setAt(atTmp);
			loadingTask = new DownloadTask(context, toTaskInfo(downloadInfo), newTaskId, taskType, exInfo);
			loadingTask.setListener(new TaskListener());
			putListener(newTaskId, listener);
			putTaskId(downloadInfo.getContentId(), newTaskId);
			// With a total size that is not positive, the task starts at once unless exInfo is
			// initDownloadList, and taskID stays -1 if that start fails. With a known size the
			// task is queued without starting.
			if(loadingTask.getDownloadInfo().getTotalSize() <= 0L){
				DownloadLog.log("[downloaderStartTask]start download Task, taskID: " + newTaskId + ", exInfo: " + exInfo);
				if(!"initDownloadList".equals(exInfo) && loadingTask.startTask(false) < 0){
					DownloadLog.log("[downloaderStartTask]start download Task failed, taskID: -1, videoID: " + downloadInfo.getVideoId());
				} else{
					taskID = newTaskId;
				}
			}else{
				taskID = newTaskId;
			}
			// With a free slot the task goes to the head of the queue, otherwise to the tail. It
			// is queued even when taskID stayed -1.
			if (canStartDownload()) {
				synchronized (tasks){
					tasks.add(0, loadingTask);
				}
			} else {
				synchronized (tasks){
					tasks.add(loadingTask);
				}
			}
			if (AppState.getTrialTime() >= 0) {
				loadingTask.getDownloadInfo().setNetType(AppState.getTrialTime());
			}
			// The caller is notified with taskID, which is -1 if the immediate start failed.
			listener.onTaskCompleted(taskID, loadingTask.getDownloadInfo(), "");
			DownloadLog.log("[downloaderStartTask]start download task success, videoID: " + downloadInfo.getVideoId()
					+ ", taskID: " + taskID);
			
			break;
		// Type 11 reuses a queued task with the same video id and definition under a newly
		// generated id. It returns -1 when that task is a type-10 task whose status is not 4.
		case 11:
			synchronized (tasks){
				for (DownloadTask task : tasks) {
					if(task == null){ 
						continue;
					}
					// This check runs for every task scanned, not only the matching one. Meeting
					// any media-type-1 task while HLS is off brings HLS up.
					if(!hlsEnabled && 1 == task.getDownloadInfo().getMediaType().intValue()){
						if(!DownloadHlsManager.getInstance().isInitHls()){
							int ret = DownloadHlsManager.getInstance().downloaderInitialize(context, hlsConfig);
							DownloadLog.log("[downloaderStartTask]hls not init, but need init to play, ret: " + ret);
						}
						hlsEnabled = true;
					}
					// Video ids are compared by value, as for type 10.
					if(TextUtils.equals(task.getDownloadInfo().getVideoId(), downloadInfo.getVideoId())){
						if(task.getDownloadInfo().getDefinition() != downloadInfo.getDefinition()){
							continue;
						}
						if(task.getTaskStatus() == 10 && task.getDownloadInfo().getStatus().intValue() != 4){
							DownloadLog.log("[downloaderStartTask]video is downloading, return, videoID: " + downloadInfo.getVideoId() + ", definition: "
									+ downloadInfo.getDefinition() + ", status: " + task.getDownloadInfo().getStatus());
							return -1;
						}
						// The reused task gets a new id. The listener and content-id entries under
						// its old id are not removed here, and putTaskId leaves an existing
						// content-id entry unchanged.
						taskID = generateTaskId(taskType);
						task.updateStatus(taskType);
						task.setTaskIdValue(taskID);
						task.setExtraInfo(exInfo);
						task.setDownloadEntity(toTaskInfo(downloadInfo));
						task.setListener(new TaskListener());
						putListener(taskID, listener);
						putTaskId(downloadInfo.getContentId(), taskID);
						int ret = task.startTask(false);
						if(ret < 0){
							DownloadLog.log("[downloaderStartTask]start play Task failed, taskID: " + taskID + ", videoID: " + downloadInfo.getVideoId());
							return -1;
						}
						DownloadLog.log("[downloaderStartTask]start play old task success, videoID: " + downloadInfo.getVideoId() + ", taskID: " + taskID);
						return taskID;
					}
				}
			}
			// No queued task matched, so a new task is built. Its listener and content id are
			// registered before the start and stay registered when the start fails and -1 is
			// returned.
			taskID = generateTaskId(taskType);
			loadingTask = new DownloadTask(context, toTaskInfo(downloadInfo), taskID, taskType, exInfo);
			loadingTask.setListener(new TaskListener());
			putListener(taskID, listener);
			putTaskId(downloadInfo.getContentId(), taskID);
			int res = loadingTask.startTask(false);
			if(res < 0){
				DownloadLog.log("[downloaderStartTask]start play Task failed, taskID: " + taskID + ", videoID: " + downloadInfo.getVideoId());
				return -1;
			}
			synchronized (tasks){
				// The task is added only after a successful start, and the contains check keeps it
				// from appearing twice.
				if (!tasks.contains(loadingTask)) {
					tasks.add(loadingTask);
				}
			}
			
			DownloadLog.log("[downloaderStartTask]start play task success, videoID: " + downloadInfo.getVideoId() + ", taskID: " + taskID);
			break;

		default:
			break;
		}

		return taskID;
	}
	
	/**
	 * Negative ids and ids without an entry give null.
	 */
	private DownloadTaskListener getListenerById(Integer taskID) {
        if (taskID >= 0 && listeners.containsKey(taskID)) {
        	return listeners.get(taskID);
        }
        return null;
    }
	
	/**
	 * For example, with the seed at 4, type 10 gives 5 + 100000 = 100005. Type-11 ids start above
	 * 110000, so the two types keep separate ranges while the seed is below 10000.
	 */
	private static int generateTaskId(final int taskType) {
        return ++taskIdSeed + taskType * 10000;
    }
	
	/**
	 * Set on every task built or reused in startTask. Each callback is forwarded to the listener
	 * stored under its task id, after the record's netType is set to AppState's trial time when
	 * that is not negative. A callback without a stored listener is not forwarded, but the
	 * bookkeeping after it still runs.
	 */
	public final class TaskListener implements DownloadTaskListener{

		private TaskListener() {
		}

		@Override
		public void onTaskCompleted(final int taskID, DownloadRecord record, String message) {
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskCompleted(taskID, record, message);
			}
		}

		@Override
		public void onTaskPaused(int taskID, DownloadRecord record) {
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskPaused(taskID, record);
			}
		}

		@Override
		public void onTaskCancelled(int taskID, DownloadRecord record) {
        	// A listener that throws is caught, so the cleanup below still runs.
        	DownloadLog.log("[DownloadListener]onRemove taskID: " + taskID + ", videoID: " + record.getVideoId());

            if (getListener(DownloadSdk.this, taskID) != null) {
            	if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
            	try {
            		getListener(DownloadSdk.this, taskID).onTaskCancelled(taskID, record);
            	} catch (Exception e) {
					DownloadLog.error("[DownloadListener]onRemove listener is null taskID: " + taskID + ", videoID: " + record.getVideoId());
				}
            }
            
            // The listener and content-id entries are dropped, and the freed slot is offered to
            // the next task.
            removeListener(DownloadSdk.this, taskID);
            removeTaskId(record.getContentId());
            tryStartNextTask(DownloadSdk.this);
		}

		@Override
		public void onTaskRemoved(int taskID, DownloadRecord record) {
			DownloadLog.log("[DownloadListener]onDownloadMD5CheckFinish taskID: " + taskID + ", videoID: " + record.getVideoId());
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskRemoved(taskID, record);
			}
			// The listener is removed here, but the content-id entry stays and no next task is
			// started.
			removeListener(DownloadSdk.this, taskID);
		}

		@Override
		public void onTaskStarted(int taskID, DownloadRecord record) {
			DownloadLog.log("[DownloadListener]onDownloadFinish taskID: " + taskID + ", videoID: " + record.getVideoId());
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskStarted(taskID, record);
			}
			// finally makes startNextTask run even when the database update throws.
			try {
				DownloadInfo2 downloadInfo = toDownloadInfo(record);
				DownloadDatabaseManager.getInstance(DownloadSdk.this.context).getDownloadInfoDao().update(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
				reportException(DownloadSdk.this, e);
			} finally {
				tryStartNextTask(DownloadSdk.this);
			}
		}

		@Override
		public void onTaskFailed(int taskID, DownloadRecord record, int errorCode, String reason) {
			DownloadLog.log("[DownloadListener]onDownloadError taskID: " + taskID + ", videoID: " + record.getVideoId() + ", errorCode: " + errorCode);
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskFailed(taskID, record, errorCode, reason);
			}
			// Only these error codes start the next task, and this happens before the record is
			// saved. After other failures the slot is refilled by later calls or by the timer's
			// resume pass.
			if(5 == errorCode
					|| 6 == errorCode
					|| 7 == errorCode
					|| 301504 == errorCode){
				tryStartNextTask(DownloadSdk.this);
			}
			try {
				DownloadInfo2 downloadInfo = toDownloadInfo(record);
				DownloadDatabaseManager.getInstance(DownloadSdk.this.context).getDownloadInfoDao().update(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
				reportException(DownloadSdk.this, e);
			}
		}

		@Override
		public void onTaskUpdated(int taskID, DownloadRecord record, String url) {
			DownloadLog.log("[DownloadListener]onDownloadSlow taskID: " + taskID + ", videoID: " + record.getVideoId());
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskUpdated(taskID, record, url);
			}
		}

		@Override
		public void onTaskWaiting(int taskID, DownloadRecord record, String url) {
			DownloadLog.log("[DownloadListener]onDownloadRequest taskID: " + taskID + ", videoID: " + record.getVideoId());
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskWaiting(taskID, record, url);
			}
			// The waiting state is saved, so the database follows this record.
			try {
				DownloadInfo2 downloadInfo = toDownloadInfo(record);
				DownloadDatabaseManager.getInstance(DownloadSdk.this.context).getDownloadInfoDao().update(downloadInfo);
			} catch (Exception e) {
				e.printStackTrace();
				reportException(DownloadSdk.this, e);
			}
		}

		@Override
		public void onTaskRetried(int taskID, DownloadRecord record, String url) {
			DownloadLog.log("[DownloadListener]onDownloadResume taskID: " + taskID + ", videoID: " + record.getVideoId());
			if (getListener(DownloadSdk.this, taskID) != null) {
				if (AppState.getTrialTime() >= 0) {
					record.setNetType(AppState.getTrialTime());
				}
				getListener(DownloadSdk.this, taskID).onTaskRetried(taskID, record, url);
			}
			// A retry also offers any free slot to the next task.
			tryStartNextTask(DownloadSdk.this);
		}
	}
	
	/**
	 * Logs only the exception message. Callers print the stack trace themselves.
	 */
	private void logException(Exception e){
		if (e == null) {
			return;
		}
		Logger2.InfoLog.print("DownloadSDK_1.8.5", String.format("[Download-Exception] Message(%1$s)", e.getMessage()));
	}

	/**
	 * These static bridges take an instance and let the inner classes and the timer reach its
	 * private members.
	 */
	public static DownloadTaskListener getListener(DownloadSdk downloadSdk, Integer taskId) {
		return downloadSdk.getListenerById(taskId);
	}

	public static void removeListener(DownloadSdk downloadSdk, Integer taskId) {
		downloadSdk.removeListenerById(taskId);
	}

	public static CopyOnWriteArrayList<DownloadTask> getTaskQueue() {
		return tasks;
	}

	public static DownloadTask getRunningTask(DownloadSdk instance) {
		return instance.getRunningDownloader();
	}

	public static void triggerTryResume(DownloadSdk instance) {
		instance.tryResumeLockTask();
	}

	public static boolean tryStartNextTask(DownloadSdk instance) {
		return instance.startNextTask();
	}

	public static void reportException(DownloadSdk instance, Exception e) {
		instance.logException(e);
	}

	public static int pendingCount = 0;
	
	/**
	 * Returns -1 for an empty or unknown key.
	 */
	public Integer getTaskIdByUrl(String downloadURL)
    {
        if (!TextUtils.isEmpty(downloadURL)&& taskIdByUrl.containsKey(downloadURL)) {
            new StringBuilder().append(taskIdByUrl.get(downloadURL)).append("");
            return taskIdByUrl.get(downloadURL);
        }
        return -1;
    }
	
	/**
	 * Ignored for an empty key, a negative id, a key already mapped, or an id already mapped under
	 * another key. containsValue scans the whole map.
	 */
	private void putTaskId(String downloadURL, Integer taskId){
		if (!TextUtils.isEmpty(downloadURL)
				&& taskId >= 0 
				&&!taskIdByUrl.containsKey(downloadURL)
				&&!taskIdByUrl.containsValue(taskId)) {
			taskIdByUrl.put(downloadURL,taskId);
		}
	}
	
	public void removeTaskId(String downloadURL) {
		if (!TextUtils.isEmpty(downloadURL) && taskIdByUrl.containsKey(downloadURL)) {
			taskIdByUrl.remove(downloadURL);
		}
	}
	
	/**
	 * Ignored for a negative id, a null listener, or an id that already has a listener.
	 */
	private void putListener(Integer taskId, DownloadTaskListener listener){
		if (taskId >= 0 
				&& listener != null
				&&!listeners.containsKey(taskId)) {
			listeners.put(taskId, listener);
		}
	}
	
	private void removeListenerById(Integer taskId) {
		if (taskId >= 0 && listeners.containsKey(taskId)) {
			listeners.remove(taskId);
		}
	}

    /**
     * Synchronized on the SDK and also locks the list. Only type-10 tasks are paused, and after a
     * pause the freed slot goes to startNextTask. Type-11 tasks are left running. It returns 0 in
     * every case after init, no match included.
     */
    public synchronized int pauseTask(final int taskId) {
    	if (!initialized) {
			DownloadLog.log("[downloaderPauseTask]download sdk not init, return");
			return -1;
		}
    	DownloadLog.log("[downloaderPauseTask] downloader taskID: " + taskId + ", pause task");
		
		synchronized (tasks) {
			for (DownloadTask task : tasks) {
				if (task == null) {
					continue;
				}

				if (task.getTaskId() != taskId) {
					continue;
				}
				if(10 == task.getTaskStatus()){
					if(task.getDownloadInfo().getStatus().intValue() == 3){
						DownloadLog.log("[downloaderPauseTask]task is already pause, videoID: " + task.getDownloadInfo().getVideoId());
						return 0;
					}
					task.pauseTask2();
					DownloadLog.log("[downloaderPauseTask] pause success, videoID: " + task.getDownloadInfo().getVideoId());
					try {
						// The pause is saved before the next task starts, so the database shows it
						// first.
						DownloadDatabaseManager.getInstance(context).getDownloadInfoDao().update(toDownloadInfo(task.getDownloadInfo()));
					} catch (Exception e) {
						e.printStackTrace();
						logException(e);
					}
					if(!startNextTask()){
						DownloadLog.log("start next Task failed");
					}
					return 0;
				}
				if(11 == task.getTaskStatus()){
					DownloadLog.log("offline play no need to pause");
					return 0;
				}
			}
		}
        return 0;
    }
    
    /**
     * With taskForce, the task starts even when every slot is busy, because startTaskByForce
     * blocks a running task first. Without it, the task starts only when a slot is free and is
     * blocked otherwise. Type-11 tasks are skipped, and a task with status 4 is left unchanged.
     */
    public synchronized int resumeTask(final int taskId, final String fileType, boolean taskForce) {
		if (!initialized) {
			DownloadLog.log("[downloaderResumeTask]download sdk not init, return");
			return -1;
		}
		
		DownloadLog.log("[downloaderResumeTask]downloader taskID: " + taskId + ", resume taskforce: " + taskForce);
		
		synchronized (tasks) {
			for(DownloadTask task : tasks){
				if(task == null){
					continue;
				}
				if(task.getTaskId() != taskId){
					continue;
				}
				if(11 == task.getTaskStatus()){
					continue;
				}
				if(task.getDownloadInfo().getStatus().intValue() == 4){
					DownloadLog.log("[downloaderResumeTask]task is already resume, videoID: " + 
							task.getDownloadInfo().getVideoId() + " taskID:" + task.getTaskId());
					return 0;
				}
				// An empty fileType keeps the record's current mimeType.
				if(!TextUtils.isEmpty(fileType)){
					task.getDownloadInfo().setMimeType(fileType);
				}
				if(taskForce){
					if(!startTaskByForce(task)){
						DownloadLog.log("[downloaderResumeTask]resume error, videoID: " + task.getDownloadInfo().getVideoId());
					}
				} else {
					if(canStartDownload()){
						if(!startTaskByForce(task)){
							DownloadLog.log("[downloaderResumeTask]resume error, videoID: " + task.getDownloadInfo().getVideoId());
						}
					}else{
						task.blockTask();
					}
				}
				
				// The record is saved whether the start worked or not.
				try {
					DownloadDatabaseManager.getInstance(context).getDownloadInfoDao().update(toDownloadInfo(task.getDownloadInfo()));
				} catch (Exception e) {
					e.printStackTrace();
					logException(e);
				}
				DownloadLog.log("[downloaderResumeTask]resume success, videoID: " + task.getDownloadInfo().getVideoId());
				break;
			}
			return 0;
		}
	}
    
    /**
     * The HLS layer gets the whole map only once it is initialized. trial_time must hold an
     * Integer because it is cast directly.
     */
    public void setUserData2(Map<String, Object> data){
    	if(DownloadHlsManager.getInstance().isInitHls()){
    		DownloadHlsManager.getInstance().setUserData(data);
    	}
    	if(data.containsKey("trial_time")){
    		AppState.setTrialTime((Integer)data.get("trial_time"));
    		DownloadLog.log("[setUserData] trialTime： " + AppState.getTrialTime());
    	}
    }
    
    /**
     * Events 7, 8, 13 and 14 change the app or screen state. They are checked against appState and
     * screenState, so only a real change is passed to HLS; 8 also needs the screen on, and 13 also
     * needs the app in the foreground. Every other event goes to HLS first and is then handled: 20
     * and 21 switch DownloadConfig running on and off, 20 also calls startNextTask, 0, 1 and 2
     * store the network status, and 22 and 23 go to handleUserDownloadFlow.
     */
    public void pushEvent2(final int eventType, final String eventMessage) {
        if (!initialized) {
        	DownloadLog.log("[downloaderPushEvent]download sdk not init, return");
            return;
        }
        if(7 == eventType
        		|| 14 == eventType
        		|| 8 == eventType
        		|| 13 == eventType){
        	
        	// For example, with appState 8, event 7 is accepted and appState becomes 7. A second 7
        	// then finds appState 7 and is dropped.
        	if(7 == eventType && 8 == appState){
        		DownloadLog.log("app to back");
        		//app切后台
        		appState = eventType;
        		if(hlsEnabled){
        			DownloadHlsManager.getInstance().pushEvent(eventType, eventMessage);
        		}
        	}else if(14 == eventType && 13 == screenState){
        		DownloadLog.log("screen off");
        		//屏幕灭
        		screenState = eventType;
        		if(hlsEnabled){
        			DownloadHlsManager.getInstance().pushEvent(eventType, eventMessage);
        		}
        	}else if(8 == eventType && AppState.isScreenOn() && 7 == appState){
        		DownloadLog.log("app to front");
        		//切前台，屏幕亮先于切前台
        		appState = eventType;
        		if(hlsEnabled){
        			DownloadHlsManager.getInstance().pushEvent(eventType, eventMessage);
        		}
        	}else if(13 == eventType && AppState.isForeground() && 14 == screenState){
        		DownloadLog.log("screen on");
        		//屏幕亮，切前台先于屏幕亮
        		screenState = eventType;
        		if(hlsEnabled){
        			DownloadHlsManager.getInstance().pushEvent(eventType, eventMessage);
        		}
        	}
        	// Returning here keeps the state events away from the general forward to HLS below.
        	return;
        }
        if(hlsEnabled){
        	DownloadHlsManager.getInstance().pushEvent(eventType, eventMessage);
        }
        if (20 == eventType) {
        	if(!DownloadConfig.isRunning()){
        		DownloadConfig.setRunning(true);
        	}
        	this.startNextTask();
        } else if(21 == eventType){
        	if(DownloadConfig.isRunning()){
        		DownloadConfig.setRunning(false);
        	}
        } else if(1 == eventType 
        		|| 2 == eventType 
        		|| 0 == eventType){
        	networkStatus = eventType;
        	DownloadLog.log("" + eventType);
        	String netTips = "";
    		if(1 == eventType){
    			netTips = "wifi on";
    		}else if(2 == eventType){
    			netTips = "no network";
    		}else if(0 == eventType){
    			netTips = "mobile";
    		}
    		DownloadLog.log("push network: " + netTips + ", eventMessage: " + eventMessage);
    		synchronized (tasks) {
	    		for(DownloadTask task : tasks){
	    		}
    		}
        } else if(22 == eventType 
        		|| 23 == eventType){
        	handleUserDownloadFlow(eventType);
        }
    }
	
	/**
	 * Every 10 seconds it re-sends the foreground and screen state while a download is running,
	 * then tries to resume blocked tasks. The Timer is cancelled in deInit.
	 */
	private void startStateTimer() {
        TimerTask task = new TimerTask() {
            public void run() {
                    // The pushes go through pushEvent2, so an unchanged app or screen state is
                    // dropped there and reaches HLS only when it changed.
                    if (getTaskList() != null && getTaskList().size() > 0) {
                    	if (getRunningTask(DownloadSdk.this) != null) {
                    		if (AppState.isForeground()) {
                    			getInstance().pushEvent2(8, "前台");
                    		} else {
                    			getInstance().pushEvent2(7, "后台");
                    		}
                    		if (AppState.isScreenOn()) {
                    			getInstance().pushEvent2(13, "亮屏");
                    		} else {
                    			getInstance().pushEvent2(14, "息屏");
                    		}
                    	}
                        // Runs on every tick with a non-empty queue, even when no task is
                        // downloading.
                        triggerTryResume(DownloadSdk.this);
                    }
            }
        };
        stateTimer = new Timer();
        // Timer runs the ticks on its own thread, alongside callers of the public methods.
        stateTimer.schedule(task, 0, 10 * 1000);
    }

    /**
     * Returns the first type-10 task whose isDownloading is true, or null.
     */
    private DownloadTask getRunningDownloader() {
		synchronized (tasks) {
	    	
	    	for (DownloadTask task : tasks) {
	    		if(task == null){ 
					continue;
				} 
	    		
	    		if ((10 != task.getTaskStatus()) || !task.isDownloading()) {
					continue;
				}
	    		
	    		DownloadLog.log("[getRunningDownloader]name= " + task.getDownloadInfo().title + ", "
				+ "taskID= " + task.getTaskId());
	    		return task;
	    	}
		}
    	return null;
    	
    }
    
    /**
     * Restarts the first task whose record status is 11 and whose block count is at most 5, then
     * moves it to the head. It stops at the first such task it cannot start, as soon as no slot is
     * free, or after one success.
     */
    private void tryResumeLockTask() {
		if (tasks.size() <= 0) {
			return;
		}
		synchronized (tasks) {
			for(DownloadTask task : tasks){
				if(task == null){
					continue;
				}
				if(11 != task.getDownloadInfo().getStatus().intValue()){
					continue;
				}
				if(task.getBlockCount() > 5){
					continue;
				}
				
				if(!canStartDownload()){
					return;
				}
				
				int ret = task.startTask(true);
				if(ret < 0){
					DownloadLog.log("[TryResumeLockTask]start next download Task failed, taskID: " + task.getTaskId() + ", videoID: " + task.getDownloadInfo().getVideoId());
					return;
				}
				if(1 == ret){
					DownloadLog.log("[TryResumeLockTask]start next download Task failed, lock or downloading, taskID: " + 
							task.getTaskId() + ", videoID: " + task.getDownloadInfo().getVideoId());
					return;
				}
				
				// Removing and re-adding during the for-each is allowed on a CopyOnWriteArrayList.
				// The loop keeps its snapshot, and the break ends it.
				if(tasks.contains(task)){
					tasks.remove(task);
				}
				
				tasks.add(0, task);
				DownloadLog.log("[TryResumeLockTask] start next download Task success, taskID: " + task.getTaskId() +
						", videoID: " + task.getDownloadInfo().getVideoId());
				break;
			}
		}
		return;
	}

    /**
     * Needs a connection and a free slot. It walks the queue from the head for a type-10 task that
     * is not downloading and has record status 2, 11 or 6, starts it and moves it to the head. A
     * start result below 0, or equal to 1, ends the search with false instead of trying the next
     * task.
     */
    private boolean startNextTask(){
    	DownloadLog.log("[startNextTask] startNextTask");
    	if(!NetworkUtil2.isConnected()){
    		DownloadLog.log("[startNextTask] startNextTask isNetworkAvailable = " + NetworkUtil2.isConnected());
    		return false;
    	}
    	if (!canStartDownload()) {
    		return false;
    	}
    	
    	synchronized (tasks){
        	for(DownloadTask task : tasks){
        		if(task == null){
        			continue;
        		}
        		if(10 != task.getTaskStatus()){
        			continue;
        		}
        		if(task.isDownloading()){
        			continue;
        		}
        		DownloadRecord downloadInfo = task.getDownloadInfo();
        		// A null status counts as 0, so such a task is never picked.
        		int status = downloadInfo.getStatus() == null ? 0 : downloadInfo.getStatus();
        		if(2 == status || 11 == status || 6 == status){
        			int ret = task.startTask(true);
        			if(ret < 0){
        				DownloadLog.log("[startNextTask]start next download Task failed, taskID: " + task.getTaskId() + ", videoID: " + downloadInfo.getVideoId());
        				return false;
        			}
        			if (1 == ret) {
        				DownloadLog.log("[startNextTask]start next download Task failed, lock or downloading, taskID: "
        								+ task.getTaskId() + ", videoID: " + downloadInfo.getVideoId());
        				return false;
        			}
        			
        			if (tasks.contains(task)) {
        				tasks.remove(task);
        			}
        			
        			tasks.add(0, task);
        			DownloadLog.log("[startNextTask] start next download Task success, taskID: " + task.getTaskId() + ", videoID: " + downloadInfo.getVideoId());
        			return true;
        		}
        	}
    	}
    	return false;
    }

    /**
     * Counts type-10 tasks with record status 1 against config.maxDownloadTaskNum; type-11 tasks
     * do not count. For example, with a limit of 3, two such tasks give true and three give false.
     */
    private boolean canStartDownload(){
    	int i = 0;
    	synchronized (tasks) {
    		for(DownloadTask task : tasks){
        		if(task == null){
        			continue;
        		}
        		if(10 != task.getTaskStatus()){
    				continue;
    			}
        		Integer status = task.getDownloadInfo().getStatus() == null ? 0 : task.getDownloadInfo().getStatus();
        		if(1 == status){
        			i++;
        		}
        	}
		}
    	if(i < DownloadSdk.config.maxDownloadTaskNum){
    		DownloadLog.log("[canStartDownload] downloadingNum: " + i + ", maxDownloadTaskNum: " + DownloadSdk.config.maxDownloadTaskNum);
    	}
    	return i < DownloadSdk.config.maxDownloadTaskNum;
    }
    

    /**
     * Returns "" before init or when no task has this id. For a media-type-1 task it brings HLS up
     * first if HLS is off.
     */
    public String getPlayUrl(int taskId){
    	if (!initialized) {
			DownloadLog.log("[downloaderGetPlayUrl]download sdk not init, return");
			return "";
		}
    	DownloadLog.log("get play url, taskID: " + taskId);
    	synchronized (tasks) {
			for (DownloadTask task : tasks) {
				if (task == null) {
					continue;
				}
				if (task.getTaskId() == taskId) {
					if(hlsEnabled == false && 1 == task.getMediaType()){
						if(!DownloadHlsManager.getInstance().isInitHls()){
							int ret = DownloadHlsManager.getInstance().downloaderInitialize(context, hlsConfig);
							DownloadLog.log("hls not init, but need init to play, ret: " + ret);
						}
						hlsEnabled = true;
					}
					DownloadLog.log("play url: " + task.getPlayPath());
					return task.getPlayPath();
				}
			}
		}
    	return "";
    }
    
    /**
     * Returns false for a null task or a task that is not type 10, and true at once when the
     * record status is already 1 with a non-negative id. When no slot is free, the running task is
     * blocked so this one can start. On success the task moves to the head of the queue.
     */
    private boolean startTaskByForce(DownloadTask t){
    	if(t == null || 10 != t.getTaskStatus()){
    		return false;
    	}
    	
    	DownloadLog.log("[startTaskByForce] start task success, videoID: " 
    			+ t.getDownloadInfo().getVideoId() + ", taskID: " + t.getTaskId());
		final DownloadRecord downloadTaskInfo = t.getDownloadInfo();
		if(downloadTaskInfo.status.intValue() == 1 && t.getTaskId() >= 0){
			DownloadLog.log("[startTaskByForce]activateDownload :status is downloading");
			return true;
		}
		int ret;
		if(canStartDownload()){
			ret = t.startTask(true);
		} else {
			blockTask(getRunningDownloader());
			ret = t.startTask(true);
		}
		if(ret < 0){
			DownloadLog.log("[startTaskByForce]start old download Task failed, taskID: " + t.getTaskId() +
					", videoID: " + downloadTaskInfo.getVideoId());
			return false;
		}
		// The list is changed here without taking its lock. resumeTask and handleUserDownloadFlow
		// call this while they hold it.
		if (tasks.contains(t)) {
			tasks.remove(t);
		}
		tasks.add(0, t);
		return true;
    }
    
    /**
     * Does nothing for a null task, a task that is not type 10, or a task without a record.
     */
    private void blockTask(DownloadTask runningTask){
		if (runningTask == null) {
			return;
		}
		
		if(10 != runningTask.getTaskStatus()){
			return;
		}
		
		if(runningTask.getDownloadInfo() == null){
			return;
		}
		
		if(runningTask.getTaskId() >= 0){
			blockTaskById(runningTask.getTaskId());
		}
		// Status 2 is one of the states startNextTask picks up, so a blocked task can be started
		// again later.
		runningTask.getDownloadInfo().setStatus(2);
		
		try {
			DownloadDatabaseManager.getInstance(context).getDownloadInfoDao().update(toDownloadInfo(runningTask.getDownloadInfo()));
		} catch (Exception e) {
			e.printStackTrace();
			logException(e);
		}
		DownloadLog.log("[blockTask]videoID: " + runningTask.getDownloadInfo().getVideoId());
	}
	
	public DownloadRecord toTaskInfo(DownloadInfo2 downloadDBInfo) {
		if (downloadDBInfo == null) {
			return null;
		}
		
		if(taskInfoCache == null){
			taskInfoCache =new DownloadRecord();
		}
		
		taskInfoCache.createTime = downloadDBInfo.recordId;
		taskInfoCache.videoId = downloadDBInfo.videoId;
		taskInfoCache.localPath = downloadDBInfo.savePath;
		taskInfoCache.title = downloadDBInfo.title;
		taskInfoCache.videoUrl = downloadDBInfo.videoUrl;
		taskInfoCache.fileName = downloadDBInfo.coverUrl;
		taskInfoCache.completeSize = downloadDBInfo.completeSize;
		taskInfoCache.totalSize = downloadDBInfo.totalSize;
		taskInfoCache.status = downloadDBInfo.state;
		taskInfoCache.operateTime = downloadDBInfo.operateTime;
		taskInfoCache.priority = downloadDBInfo.retryCount;
		taskInfoCache.savePath = downloadDBInfo.fileHash;
		taskInfoCache.tempPath = downloadDBInfo.bizTag;
		taskInfoCache.cdnUrl = downloadDBInfo.channelName;
		taskInfoCache.rootId = downloadDBInfo.rootId;
		taskInfoCache.resumeFlag = downloadDBInfo.episodeIndex;
		taskInfoCache.extra = downloadDBInfo.cdnHost;
		taskInfoCache.remark = downloadDBInfo.cdnUrl;
		taskInfoCache.clipId = downloadDBInfo.clipId;
		taskInfoCache.plId = downloadDBInfo.plId;
		taskInfoCache.dataType = downloadDBInfo.dataType;
		taskInfoCache.errorCode = downloadDBInfo.bitrate;
		taskInfoCache.definition = downloadDBInfo.definition;
		taskInfoCache.freeUrl = downloadDBInfo.freeUrl;
		taskInfoCache.cookie = downloadDBInfo.seriesId;
		taskInfoCache.thumbUrl = downloadDBInfo.seriesName;
		taskInfoCache.subtitle = downloadDBInfo.playPriority;
		taskInfoCache.coverUrl = downloadDBInfo.userToken;
		taskInfoCache.md5 = downloadDBInfo.vipType == null ? "" : downloadDBInfo.vipType;
		// A null quality gives media type 0, so such a record is never treated as HLS.
		taskInfoCache.mediaType = downloadDBInfo.quality == null ? 0 : downloadDBInfo.quality;
		taskInfoCache.referer = downloadDBInfo.errorMsg;
		taskInfoCache.nickname = downloadDBInfo.sdkVersion;
		taskInfoCache.retryCount = downloadDBInfo.taskType;
		taskInfoCache.contentId = downloadDBInfo.contentId;
		taskInfoCache.playUrl = downloadDBInfo.priority;
		taskInfoCache.hash = downloadDBInfo.limitSpeed;
		taskInfoCache.mimeType = downloadDBInfo.at;
		taskInfoCache.sessionId = downloadDBInfo.extra;
		taskInfoCache.encryptKey = downloadDBInfo.encryptKey;
		taskInfoCache.signature = downloadDBInfo.createTime;
		taskInfoCache.updateTime = downloadDBInfo.updateTime;
		taskInfoCache.deviceId = downloadDBInfo.sourceTag;
		taskInfoCache.token = downloadDBInfo.tailData;
		return taskInfoCache;
	}
	
	/**
	 * Returns one reused instance and clears at on every conversion. A null createTime gives a
	 * null recordId.
	 */
	public DownloadInfo2 toDownloadInfo(DownloadRecord taskInfo) {
		if (taskInfo == null) {
			return null;
		}
		
		if(recordCache == null){
			recordCache = new DownloadInfo2();
		}
		
		recordCache.recordId = taskInfo.createTime;
		recordCache.videoId = taskInfo.videoId;
		recordCache.savePath = taskInfo.localPath;
		recordCache.title = taskInfo.title;
		recordCache.videoUrl = taskInfo.videoUrl;
		recordCache.coverUrl = taskInfo.fileName;
		recordCache.completeSize = taskInfo.completeSize;
		recordCache.totalSize = taskInfo.totalSize;
		recordCache.state = taskInfo.status;
		recordCache.operateTime = taskInfo.operateTime;
		recordCache.retryCount = taskInfo.priority;
		recordCache.fileHash = taskInfo.savePath;
		recordCache.bizTag = taskInfo.tempPath;
		recordCache.channelName = taskInfo.cdnUrl;
		recordCache.rootId = taskInfo.rootId;
		recordCache.episodeIndex = taskInfo.resumeFlag;
		recordCache.cdnHost = taskInfo.extra;
		recordCache.cdnUrl = taskInfo.remark;
		recordCache.clipId = taskInfo.clipId;
		recordCache.plId = taskInfo.plId;
		recordCache.dataType = taskInfo.dataType;
		recordCache.bitrate = taskInfo.errorCode;
		recordCache.definition = taskInfo.definition;
		recordCache.freeUrl = taskInfo.freeUrl;
		recordCache.seriesId = taskInfo.cookie;
		recordCache.seriesName = taskInfo.thumbUrl;
		recordCache.playPriority = taskInfo.subtitle;
		recordCache.userToken = taskInfo.coverUrl;
		// A null md5 becomes "" and a null mediaType becomes 0, the same defaults toTaskInfo uses.
		recordCache.vipType = taskInfo.md5 == null ? "" : taskInfo.md5;
		recordCache.quality = taskInfo.mediaType == null ? 0 : taskInfo.mediaType;
		recordCache.errorMsg = taskInfo.referer;
		recordCache.sdkVersion = taskInfo.nickname;
		recordCache.taskType = taskInfo.retryCount;
		recordCache.contentId = taskInfo.contentId;
		recordCache.priority = taskInfo.playUrl;
		recordCache.limitSpeed = taskInfo.hash;
		//删除AT
		recordCache.at = "";
		recordCache.extra = taskInfo.sessionId;
		recordCache.encryptKey = taskInfo.encryptKey;
		recordCache.createTime = taskInfo.signature;
		recordCache.updateTime = taskInfo.updateTime;
		recordCache.sourceTag = taskInfo.deviceId;
		recordCache.tailData = taskInfo.token;
		return recordCache;
	}
	
}
