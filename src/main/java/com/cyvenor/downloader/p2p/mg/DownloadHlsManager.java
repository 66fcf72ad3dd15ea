/*
 * Wraps MgP2pMgr with an init gate and shared status for HLS download, offline play and online
 * play tasks. downloaderInitialize must succeed first: it resolves the hls cache folder from
 * DownloadDirManager, registers this instance's listeners, collects device and app fields and
 * calls initHLS, storing the result in mHlsInitState. The task calls check that state and
 * otherwise forward to MgP2pMgr. The listeners write into instance-wide fields (download status,
 * report flag, error code) that are reset when a task is created and read through getters.
 * getDownloadInfoParameter copies native task progress into a DownloadRecord.
 */
package com.cyvenor.downloader.p2p.mg;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.LogUtil2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.downloader.dir.DownloadDirInfo;
import com.cyvenor.downloader.dir.DownloadDirManager;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.util.AppState;
import com.cyvenor.downloader.util.DownloadLog;
import com.cyvenor.downloader.util.SidUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * desc   : m3u8 下载管理
 */
public class DownloadHlsManager {
    private static final String TAG = "DownloadSDK_1.8.5";

    /**
     * Marker that isHlsVersion looks for anywhere in a URL.
     */
    private final String mM3u8Version_1 = "playlist.m3u8";

    /**
     * 0->未完成 1->完成 2->失败 3->移除
     **/
    private int HLS_DOWNLOAD_SELECT = 0;
    /**
     * Shared by all tasks of this instance: reset to 0 when a download or play task is created,
     * then set to 1 or 2 by iReportThreeListener.
     */
    private int hasReportCDN3 = 0;

    /**
     * Holds the last error code from an offline download error or a failed report; creating a new
     * task does not reset it.
     */
    private int mErrorCode = 0;

    /**
     * A value below 0 means not initialized, and the task methods then return -1, an empty string
     * or nothing. Only downloaderInitialize sets it, from the return of initHLS.
     */
    private int mHlsInitState = -1;

    private Context mContext;

    /**
     * Replaced on each getDownloadInfoParameter call with the object MgP2pMgr returns, which may
     * be null.
     */
    private MGTaskInfo taskInfo = new MGTaskInfo();

    private static DownloadHlsManager instance;

    /**
     * Creates the shared instance lazily, checking again inside a class lock so concurrent first
     * calls build one object; the public constructor still allows separate instances with their
     * own state.
     */
    public static DownloadHlsManager getInstance() {
        if (null == instance) {
            synchronized (DownloadHlsManager.class) {
                if (null == instance) {
                    instance = new DownloadHlsManager();
                }
            }
        }
        return instance;
    }

    public DownloadHlsManager() {
    }

    /**
     * Returns 0 for a null or empty URL, 1 when it contains playlist.m3u8 (for example one ending
     * in /playlist.m3u8), and 2 for any other URL.
     */
    private int isHlsVersion(String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        return (url.contains(mM3u8Version_1)) ? 1 : 2;
    }

    /**
     * 创建下载任务
     *
     * @return taskID
     */
    public int createDownloadTask(final int mod, String url, final String
            videoID, final String definition, String fileID, String path, final long validSize, final int free) {

        // Creates an offline download task. It returns -1 without creating anything if init hasn't
        // succeeded or videoID, definition or url is empty; otherwise it returns MgP2pMgr's task
        // ID, which is negative on failure.
        DownloadLog.log("[createDownloadTask]start, taskID: " + mod + ", videoId: " + videoID + ", definition: " + definition + ", free: " + free + ", fileId: " + fileID + ", path: " + path + ", url: " + url);
        if (mHlsInitState < 0) {
            DownloadLog.log("[createDownloadTask][error] init state failed");
            return -1;
        }
        if (TextUtils.isEmpty(videoID) || TextUtils.isEmpty(definition) || TextUtils.isEmpty(url)) {
            DownloadLog.log("[createDownloadTask][error] videoId:" + videoID + ", definition: " + definition + ", url: " + url);
            return -1;
        }
        int urlType = isHlsVersion(url);
        if (urlType == 1) {
            DownloadLog.log("v1 version url");
            // For a playlist.m3u8 URL with a positive validSize, the existing cache for fileID
            // under path is deleted first, so the new task starts without it.
            if (validSize > 0) {
                deleteOfflineCache(fileID, path);
                DownloadLog.log("already exist，delete");
            }
        } else if (urlType == 2) {
            DownloadLog.log("v2 version url");
        } else {
            DownloadLog.log("other version url");
        }

        // Both status flags are shared by all tasks, so they are cleared here so that the
        // callbacks for the new task start from 0.
        setHlsDownloadSelect(0);
        setHasReportCDN3(0);
        // Task type code 10 here, 11 for offline play and 1 for online play are the only
        // difference between the three creators' calls besides URL, path and the last two
        // arguments.
        int taskId = MgP2pMgr.getInstance().createTask(mod, 10, videoID, definition, fileID, url, path, free, 0);

        if (taskId < 0) {
            DownloadLog.log("create task failed, taskID: " + taskId);
        }
        return taskId;
    }

    /**
     * 创建离线播放任务（播放缓存列表）
     *
     * @return taskID
     */
    public int createOfflinePlayTask(final int mod, final String videoID, final String definition, String fileID, String path) {
        // Unlike the other creators, this returns -2 rather than -1 for a missing videoID,
        // definition or fileID, so callers can tell bad parameters from a missing init.
        if (mHlsInitState < 0) {
            DownloadLog.log("hls sdk not init, can`t offline play");
            return -1;
        }
        if (TextUtils.isEmpty(videoID) || TextUtils.isEmpty(definition) || TextUtils.isEmpty(fileID)) {
            DownloadLog.log("param is error, videoID: " + videoID + ", definition: " + definition + ", fileID: " + fileID);
            return -2;
        }
        // Passes an empty URL and zero for the last two arguments; unlike the other creators it
        // leaves the status flags as they were.
        int taskId = MgP2pMgr.getInstance().createTask(mod, 11, videoID, definition, fileID, "", path, 0, 0);
        DownloadLog.log("create task , taskID: " + taskId);
        if (taskId < 0) {
            DownloadLog.log("create task failed, taskID: " + taskId);
        }
        return taskId;
    }

    /**
     * 创建播放任务
     *
     * @param url     播放url
     * @param videoID 视频ID
     * @param fileID  视频文件ID
     * @return taskID
     */
    public int createPlayTask(final int mod, String url, final String videoID, final String definition, String fileID, final int seekPos, final int trialPlayTime, final int free, final int validSize) {

        // Creates an online play task. On success the seek position and trial play time are sent
        // to the new task; a failed creation returns its negative ID without that step.
        DownloadLog.log("[createPlayTask]start, taskID: " + mod + ", videoId: " + videoID + ", definition: " + definition + ", free: " + free + ", fileId: " + fileID + ", url: " + url);
        if (mHlsInitState < 0) {
            DownloadLog.log("[createPlayTask][error] init state failed");
            return -1;
        }
        if (TextUtils.isEmpty(videoID) || TextUtils.isEmpty(definition) || TextUtils.isEmpty(url)) {
            DownloadLog.log("[createPlayTask][error] videoId:" + videoID + ", definition: " + definition + ", url: " + url);
            return -1;
        }

        setHlsDownloadSelect(0);
        setHasReportCDN3(0);
        int taskId = MgP2pMgr.getInstance().createTask(mod, 1, videoID, definition, fileID, url, "", free, validSize);

        if (taskId < 0) {
            DownloadLog.log("[createPlayTask]create task failed, taskID: " + taskId);
            return taskId;
        }

        MgP2pMgr.getInstance().setPlayTime(taskId, seekPos, trialPlayTime);
        return taskId;
    }

    /**
     * 删除离线缓存
     *
     * @param fileID 视频文件ID
     */
    public int deleteOfflineCache(String fileID, String path) {
        if (mHlsInitState < 0) {
            DownloadLog.log("deleteOfflineCache failed, fileID: " + fileID);
            return -1;
        }
        DownloadLog.log("delete hls Task fileID= " + fileID + ", path= " + path);
        // Appends the hls subdirectory, adding a separator only if missing: "a/b" and "a/b/" both
        // give "a/b/hls", matching the cache folder built in downloaderInitialize. path must be
        // non-null because endsWith is called on it.
        String dir = (path.endsWith(File.separator) ? path : path + File.separator) + "hls";
        return MgP2pMgr.getInstance().deleteOfflineCache(fileID, dir);
    }

    /**
     * 取消初始化下载模块
     */
    public int downloaderDeinitialize() {
        // Returns -1 if init never succeeded; otherwise it shuts down HLS in MgP2pMgr and returns
        // 0.
        if (mHlsInitState < 0) {
            return -1;
        }

        DownloadLog.log("hls deinitialize");
        MgP2pMgr.getInstance().deinitHLS();
        return 0;
    }

    /**
     * 初始化下载模块
     */
    public int downloaderInitialize(Context context, String serverConfig) {
        // After a successful init, further calls return 0 at once, ignoring the new context and
        // serverConfig.
        if (mHlsInitState >= 0) {
            DownloadLog.log("downloader already init, return");
            return 0;
        }

        // A null config becomes an empty string before it reaches initHLS.
        if (TextUtils.isEmpty(serverConfig)) {
            serverConfig = "";
        }

        DownloadLog.log("hls module start init");
        // The first context passed is kept; later calls never replace it.
        if (null == mContext) {
            mContext = context;
        }

        // If the directory manager has no current directory yet, it is initialized once more with
        // the context. If there is still none, initHLS is skipped and the unchanged negative state
        // is returned.
        DownloadDirInfo curDirInfo = DownloadDirManager.getInstance().getCurDirInfo();
        if (null == curDirInfo) {
            DownloadLog.log("no cur dir, ask DownloadDirManager to initialize dirs again");
            DownloadDirManager.getInstance().init(mContext);
            curDirInfo = DownloadDirManager.getInstance().getCurDirInfo();
        }

        if (null != curDirInfo) {
            MgP2pMgr.getInstance().setDownloadListener(iDownloadListener);
            MgP2pMgr.getInstance().setReportThreeListener(iReportThreeListener);

            //HLS文件夹CurDirInfo获取存取路径
            String hlsCacheDir = curDirInfo.path;

            StringBuilder stringBuilder = new StringBuilder();
            // Builds <current dir>/hls. The same folder is passed to initHLS twice, and it is the
            // folder deleteOfflineCache targets.
            hlsCacheDir = stringBuilder.append(
                    (hlsCacheDir.endsWith(File.separator) ? (hlsCacheDir + "hls") :
                            (hlsCacheDir + File.separator + "hls"))).toString();

            // Device and app fields for initHLS. Each getter sits in its own try, so a failing one
            // only leaves its key out of the map while the rest are still collected.
            Map<String, Object> p2pInitConfig = new HashMap<>();

            // 参数收集出错时仍然初始化HLS
            try {
                try {
                    p2pInitConfig.put("mobile_company", AppState.getMobileCompany());
                } catch (Throwable e) {
                    DownloadLog.log("getMobileCompany error：" + e.toString());
                }

                try {
                    p2pInitConfig.put("network_type", AppState.getNetworkType());
                } catch (Throwable e) {
                    DownloadLog.log("getNetWorkType error：" + e.toString());
                }

                try {
                    p2pInitConfig.put("guid", AppInfo2.getGuid());
                } catch (Throwable e) {
                    DownloadLog.log("getGUID error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("did", AppInfo2.getDeviceId());
                } catch (Throwable e) {
                    DownloadLog.log("getDeviceId error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("uuid", AppInfo2.getUuid());
                } catch (Throwable e) {
                    DownloadLog.log("getUUId error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("sid", SidUtils.getSid());
                } catch (Throwable e) {
                    DownloadLog.log("getSid error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("net", NetworkUtil2.getNetworkTypeCode());
                } catch (Throwable e) {
                    DownloadLog.log("getNetwork error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("mf", AppInfo2.getMf());
                } catch (Throwable e) {
                    DownloadLog.log("getMf error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("mod", AppInfo2.getModel());
                } catch (Throwable e) {
                    DownloadLog.log("getModel error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("sver", AppInfo2.getOsVersion());
                } catch (Throwable e) {
                    DownloadLog.log("getOsVersionWithAphone error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("aver", AppInfo2.getVersionName());
                } catch (Throwable e) {
                    DownloadLog.log("getVersionNameByTablet error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("ch", AppInfo2.getChannel());
                } catch (Throwable e) {
                    DownloadLog.log("getChannel error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("gps", PreferencesUtil.getString("PREF_GPS_MSG", ""));
                } catch (Throwable e) {
                    DownloadLog.log("PREF_GPS_MSG error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("imei", AppInfo2.getImei());
                } catch (Throwable e) {
                    DownloadLog.log("getImei error：" + e.toString());
                }
                try {
                    p2pInitConfig.put("mac", AppInfo2.getMacAddress());
                } catch (Throwable e) {
                    DownloadLog.log("getMacAddress error：" + e.toString());
                }

                try {
                    p2pInitConfig.put("ua", AppState.getUserAgent());
                } catch (Throwable e) {
                    DownloadLog.log("getUA error：" + e.toString());
                }
                // Fixed values, put in the map whatever the device getters returned.
                p2pInitConfig.put("platform", 3);
                p2pInitConfig.put("isdebug", "0");
            } catch (Exception e) {
                DownloadLog.log("init parameter error：" + e.toString());
            } finally {
                // Runs in finally, so initHLS is called even if parameter collection fails. An
                // exception from initHLS sets the state to -1 instead of propagating.
                try {
                    mHlsInitState = MgP2pMgr.getInstance().initHLS(mContext, hlsCacheDir, hlsCacheDir, serverConfig, p2pInitConfig);
                } catch (Exception e) {
                    mHlsInitState = -1;
                    DownloadLog.log("init hls error：" + e.toString());
                }
            }
        }

        return mHlsInitState;
    }

    /**
     * Copies the latest native task state into currentRecord. Only positive sizes and a positive
     * httpSpeed overwrite the record, so a zero report keeps earlier values; vipSpeed and
     * trialTime accept zero as well.
     */
    public void getDownloadInfoParameter(int taskID, DownloadRecord currentRecord) {
        if (mHlsInitState < 0) {
            return;
        }
        if (currentRecord == null) {
            DownloadLog.error("[DownloadHlsManager]getDownloadInfoParameter" + " taskID: " + taskID);
        } else {
            setTaskInfo(MgP2pMgr.getInstance().getTaskInfo(taskID));
            if (getTaskInfo() != null) {
                // The total is written only when it differs from the record's, and the same number
                // is also stored as text in the thumb URL field.
                if (getTaskInfo().fileSize > 0 && (currentRecord.getTotalSize() != getTaskInfo().fileSize)) {
                    currentRecord.setTotalSize(getTaskInfo().fileSize);
                    currentRecord.setThumbUrl(getTaskInfo().fileSize + "");
                }
                if (getTaskInfo().downloadSize > 0) {
                    currentRecord.setCompleteSize(getTaskInfo().downloadSize);
                }
                if (getTaskInfo().httpSpeed > 0) {
                    // Shifting right by 10 divides by 1024 with truncation: 5120 becomes 5 and
                    // 1023 becomes 0. The result goes into the priority field, and vipSpeed is
                    // shifted the same way into the retry count.
                    currentRecord.setPriority(getTaskInfo().httpSpeed >> 10);
                }
                if (getTaskInfo().vipSpeed >= 0) {
                    currentRecord.setRetryCount(getTaskInfo().vipSpeed >> 10);
                }
                if (getTaskInfo().trialTime >= 0) {
                    // Trial time goes into the net type field and is also recorded in AppState.
                    currentRecord.setNetType(getTaskInfo().trialTime);
                    AppState.recordTrialTime(getTaskInfo().trialTime);
                }
            } else {
                DownloadLog.log("getTaskInfo= null");
            }
        }
    }

    /**
     * 获取离线缓存M3U8路径
     */
    public String getOfflineM3U8Path(int videoID) {
        // Returns an empty string, not null, before init.
        if (mHlsInitState < 0) {
            return "";
        }

        return MgP2pMgr.getInstance().getOfflineM3U8Path(videoID);
    }

    public String getPlayUrl(int taskId) {
        // Returns an empty string for a negative task ID, such as a failed create result, or
        // before init; otherwise MgP2pMgr builds the URL for the task.
        if (taskId < 0) {
            DownloadLog.log("taskID: " + taskId + ", can`t get hls play url");
            return "";
        }
        if (mHlsInitState < 0) {
            DownloadLog.log("hls sdk not init, can`t get hls play url");
            return "";
        }
        return MgP2pMgr.getInstance().buildURL(taskId);
    }

    /**
     * 暂停任务
     *
     * @param taskId 任务ID
     */
    public int pauseTask(int taskId) {
        if (mHlsInitState < 0) {
            DownloadLog.log("hls not init, pause hls Task failed, taskID: " + taskId);
            return -1;
        }
        DownloadLog.log("pause task taskID= " + taskId);
        return MgP2pMgr.getInstance().pauseTask(taskId);
    }

    /**
     * 推送事件
     *
     * @param taskId 任务ID
     */
    public void pushEvent(int taskId, String gslb) {
        if (mHlsInitState < 0) {
            return;
        }
        MgP2pMgr.getInstance().pushEvent(taskId);
    }

    /**
     * 启动任务
     *
     * @param taskId 任务ID
     */
    public int runTask(int taskId) {
        if (mHlsInitState < 0) {
            DownloadLog.log("hls not init, run Task failed, taskID: " + taskId);
            return -1;
        }

        DownloadLog.log("run Task failed, taskID: " + taskId);
        return MgP2pMgr.getInstance().runTask(taskId);
    }

    public void setUserData(Map<String, Object> userDataMap) {
        // Ignored before init, and nothing is kept here for later.
        if (mHlsInitState < 0) {
            return;
        }

        MgP2pMgr.getInstance().setUserData(userDataMap);
    }

    /**
     * 停止任务
     *
     * @param taskId 任务ID
     */
    public int stopTask(int taskId) {
        if (mHlsInitState < 0) {
            DownloadLog.log("hls not init, stop Task failed, taskID: " + taskId);
            return -1;
        }
        DownloadLog.log("stop task taskID= " + taskId);
        return MgP2pMgr.getInstance().stopTask(taskId);
    }

    /**
     * Static and forwards straight to MgP2pMgr, so it needs neither an instance nor init.
     */
    public static void setUpdatePath(String path) {
        MgP2pMgr.setUpdatePath(path);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public int getHasReportCDN3() {
        return hasReportCDN3;
    }

    public int getHlsDownloadSelect() {
        return HLS_DOWNLOAD_SELECT;
    }

    public MGTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public boolean isInitHls() {
        return mHlsInitState >= 0;
    }

    /**
     * Forwards without the init check, so it works before downloaderInitialize, which then
     * registers iDownloadListener again.
     */
    public void setDownloadListener(IP2PListener downloadEvent) {
        MgP2pMgr.getInstance().setDownloadListener(downloadEvent);
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setHasReportCDN3(int hasReportCDN3) {
        this.hasReportCDN3 = hasReportCDN3;
    }

    public void setHlsDownloadSelect(int hlsDownloadSelect) {
        HLS_DOWNLOAD_SELECT = hlsDownloadSelect;
    }

    public void setReportThreeListener(IReportThreeListener reportThreeListener) {
        MgP2pMgr.getInstance().setReportThreeListener(reportThreeListener);
    }

    /**
     * Forwards without the init check.
     */
    public void setServerConfig(String serverConfig) {
        MgP2pMgr.getInstance().setServerConfig(serverConfig);
    }

    public void setTaskInfo(MGTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * p2p下载回调
     */
    public IP2PListener iDownloadListener = new IP2PListener() {

        // Records failure status 2 and the error code, then stops the task through stopTask, which
        // only logs and returns -1 if init has not succeeded.
        @Override
        public void onOfflineDownloadError(int taskId, int ec) {
            setHlsDownloadSelect(2);
            setErrorCode(ec);
            stopTask(taskId);
            DownloadLog.log("onDownloadError, taskID: " + taskId + ", errorCode: " + ec);

        }

        // Finishing sets status 1 and removal sets status 3, and both stop the task; progress
        // updates are ignored.
        @Override
        public void onOfflineDownloadFinish(int taskId) {
            setHlsDownloadSelect(1);
            stopTask(taskId);
            LogUtil2.log(TAG, "onDownloadFinish, taskID: " + taskId);
        }

        @Override
        public void onOfflineDownloadProgress(int taskId, long totalSize, int percent, long downloadSpeed, String md5) {
        }

        @Override
        public void onOfflineDownloadRemoved(int taskId) {
            setHlsDownloadSelect(3);
            stopTask(taskId);
            LogUtil2.log(TAG, "onDownloadRemoved, taskID: " + taskId);
        }

        // Offline play errors only stop the task, leaving status and error code unchanged, while
        // online play errors are only logged.
        @Override
        public void onOfflinePlayError(int taskId) {
            stopTask(taskId);
            DownloadLog.log("onOfflinePlayError, taskID: " + taskId);
        }

        @Override
        public void onOnlinePlayError(int taskId, int ec) {
            DownloadLog.log("onOnlinePlayError, taskID: " + taskId + ",  errorCode: " + ec);
        }
    };

    /**
     * Sets the shared report flag to 1 on success or 2 on failure. Failure also overwrites
     * mErrorCode, the same field that offline download errors use.
     */
    public IReportThreeListener iReportThreeListener = new IReportThreeListener() {
        @Override
        public void onReportThreeFailed(int taskId, int ec) {
            setHasReportCDN3(2);
            setErrorCode(ec);
            DownloadLog.log("onReportThreeFailed: " + taskId);
        }

        @Override
        public void onReportThreeSuccess(int taskId) {
            setHasReportCDN3(1);
            DownloadLog.log("onReportThreeSuccess: " + taskId);
        }
    };

}
