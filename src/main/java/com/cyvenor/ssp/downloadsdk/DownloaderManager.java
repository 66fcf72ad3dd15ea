/*
 * Turns the app-facing IDownloadManager calls into calls on the DownloadHWManager and DownloadSdk
 * singletons. It builds JSON task requests keyed by an MD5-derived content id, forwards pause,
 * resume, delete and config calls, converts DownloadRecord objects into DownloadTaskInfo, and
 * relays the engine's entity callbacks to the registered DownloadEventListener. init must succeed
 * first: a static flag, set only when the engine answers "200000", gates both task-creation
 * methods. An isWaitingResume flag, set by creation callbacks and cleared by pause, delete and
 * resume, keeps the first resume after creation from being reported as "resume", because "start"
 * was already reported for that task.
 */
package com.cyvenor.ssp.downloadsdk;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.LogUtil2;
import com.cyvenor.downloader.DownloadHWManager;
import com.cyvenor.downloader.DownloadSdk;
import com.cyvenor.downloader.callback.DownloadContextProvider;
import com.cyvenor.downloader.callback.EntityCallback;
import com.cyvenor.downloader.callback.StringPairCallback;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.util.AppState;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.SspInitializer;
import com.cyvenor.ssp.module.ModuleInterface;
import com.cyvenor.ssp.module.ModuleManager;
import com.cyvenor.ssp.util.GlobalParams;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载管理基础实现
 */
public class DownloaderManager implements IDownloadManager, ModuleInterface {
    /**
     * Read without locking in getInstance; volatile makes the fully built instance visible to
     * other threads.
     */
    private static volatile DownloaderManager instance = null;

    /**
     * 分发事件
     */
    private DownloadEventListener listener;

    /**
     * 是否已初始化
     */
    private static boolean init = false;
    /**
     * A single flag shared by all tasks, not a per-task mark: it says that the next resumeDownload
     * directly follows a task creation.
     */
    private boolean isWaitingResume = false;
    /**
     * 视频来源
     */
    private String from = "vod";
    /**
     * Written into the PATH field of every task request; it stays empty until setFilePath is
     * called.
     */
    private String filePath = "";

    /**
     * 下载管理的基础实现
     */
    private DownloaderManager() {
    }

    /**
     * Looks up the record by key and tests whether its local file exists; a null id gives false.
     */
    private boolean isFileDownloaded(String videoId) {
        boolean isO = true;

        if (videoId == null) {
            isO = false;
        } else {
            try {
                DownloadRecord info = this.queryTask(videoId);
                String tmp = info.localPath;
                if (info.getMediaType() == 1) {
                    // HLS任务检查hls目录下的索引文件
                    String fileSuffix = ".hls";
                    // For HLS tasks (mediaType 1) the index file is checked instead: localPath
                    // "/sdcard/dl" and file name "ep1" give "/sdcard/dl/hls/ep1.hls".
                    tmp = (tmp.endsWith(File.separator) ? (tmp + "hls/") : (tmp + "/hls/")) + info.getFileName() + fileSuffix;
                }
                File file = new File(tmp);
                if (!file.exists()) {
                    isO = false;
                }
            } catch (Throwable t) {
            }
        }

        return isO;
    }


    /**
     * 获取DownloaderManager实例
     *
     * @return DownloaderManager
     */
    public static DownloaderManager getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads from both constructing it.
        if (instance == null) {
            synchronized (DownloaderManager.class) {
                if (instance == null) {
                    instance = new DownloaderManager();
                }
            }

        }
        return instance;
    }

    @Override
    public void createTaskWaitResume(String videoID, String def, String vodCp, String vodPay, OnCreateTaskCallback callback) {

        // Both task-creation methods refuse to run until init has succeeded, and report this
        // through onOver with an empty id.
        if (!init) {
            if (callback != null) {
                callback.onOver("", "没有初始化");
            }
            return;
        }
        // The same video and definition always give the same token, which serves as CONTENTID and
        // as the lookup key, so a repeated request finds the existing task; here it then returns
        // without calling back.
        String token = getMD5(videoID + def);
        int taskUid = DownloadSdk.getInstance().getTaskIdByUrl(token);
        if (taskUid > 0) {
            return;
        }
        String videoJson = "{\"videoId\":\"" + escapeJson(videoID) + "\"}";
        // Quotes and backslashes in string values are escaped; PRIORITY is 1 and LIMIT_SPEED is
        // Integer.MAX_VALUE. A null argument becomes the text null inside quotes, because
        // escapeJson returns null and string concatenation prints it.
        String paramJson = "{\"PATH\":\"" + escapeJson(filePath) + "\",\"DEFINITION\":\"" + escapeJson(def) + "\",\"PRIORITY\":" + 1 + ",\"OPENID\":\"" + escapeJson(vodCp) + "\",\"AT\":\"" + escapeJson(vodPay) + "\",\"LIMIT_SPEED\":" + 2147483647 + ",\"CONTENTID\":\"" + token + "\"}";
        DownloadHWManager.getInstance().createTask(videoJson, paramJson, "", new StringPairCallback() {
            @Override
            public void onKeyValue(String key, String value) {
                List<String> ids = new ArrayList<String>();

                if (!TextUtils.isEmpty(key)) {
                    ids.add(key);
                }
                // The task is not started here; the caller must call resumeDownload, and this flag
                // makes that call skip its "resume" report once.
                isWaitingResume = true;
                if (callback != null) {
                    callback.createTaskResult(key, value);
                }

            }
        });
        // Reported as soon as createTask has been issued; reportEvent does nothing if no record
        // exists yet for the token.
        reportEvent(token, "start");
    }

    @Override
    public boolean checkFile(String path) {
        return isFileDownloaded(path);
    }

    @Override
    public void deleteDownloadTask(List<String> contentID) {
        // Clearing the shared flag here makes a later resume be reported normally.
        isWaitingResume = false;
        if (contentID == null) {
            return;
        }

        // Reporting runs before deleteTasks, because reportEvent looks the record up by key to
        // read its video and clip ids.
        reportTasks(contentID, "remove");
        DownloadHWManager.getInstance().deleteTasks(contentID);
    }

    /**
     * Forwards the event code and JSON payload straight to DownloadSdk, with no init check.
     */
    public void downloaderPushEvent(int event, String jsonData) {
        DownloadSdk.getInstance().pushEvent2(event, jsonData);
    }

    @Override
    public DownloadTaskInfo getDownloadTask(String videoid) {
        DownloadTaskInfo res = null;

        // Returns null when no record matches the key.
        DownloadRecord task = DownloadHWManager.getInstance().getTaskByKey(videoid);

        if (task != null) {
            res = toTaskInfo(task);
        }

        return res;
    }

    @Override
    public int getConcurrentTaskCount(String token) {
        return 0;
    }

    @Override
    public List<DownloadTaskInfo> getDownloadTasks(int downLoadType) {
        List<DownloadTaskInfo> tasks = new ArrayList<DownloadTaskInfo>();

        // A null list gives an empty result, and null entries are skipped.
        List<DownloadRecord> infos = DownloadHWManager.getInstance().getTaskList(downLoadType);

        if (infos != null) {
            for (int i = 0; i < infos.size(); i++) {
                DownloadRecord task = infos.get(i);
                if (task != null) {
                    tasks.add(toTaskInfo(task));
                }
            }
        }
        return tasks;
    }

    /**
     * Hashes the bytes of srcVal in the platform default charset and renders the digest with
     * bytesToString. If MD5 is unavailable, the input is returned unchanged.
     */
    public String getMD5(String srcVal) {
        String s = srcVal;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] bi = srcVal.getBytes();
            md.update(bi);
            bi = md.digest();
            s = bytesToString(bi);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public Object getModuleData(String key, String taskId) {
        if (taskId == null) {
            return null;
        }

        DownloadRecord dataInfo = DownloadHWManager.getInstance().getTaskByKey(taskId);
        if (dataInfo == null) {
            System.out.println(" local data is null ");
            return null;
        }

        // Callers must use this exact key spelling.
        if ("contendId".equals(key)) {
            return dataInfo.contentId;
        } else if ("videoId".equals(key)) {
            return dataInfo.videoId;
        } else if ("definition".equals(key)) {
            return dataInfo.definition;
        } else if ("clipId".equals(key)) {
            return dataInfo.clipId;
        } else if ("plId".equals(key)) {
            return dataInfo.plId;
        } else if ("freeUrl".equals(key)) {
            return dataInfo.freeUrl;
        } else if ("status".equals(key)) {
            return dataInfo.status;
        } else if ("sdkversion".equals(key)) {
            return getVersion();
        } else if ("DATAOBJ".equals(key)) {
            return dataInfo;
        } else if ("proxyUrl".equals(key)) {
            return DownloadHWManager.getInstance().getTaskNameById(taskId);
        } else if ("checkFile".equals(key)) {
            return checkFile(taskId);
        } else {
            return null;
        }

    }

    @Override
    public String getTaskOption(String taskId, int id) {
        return DownloadHWManager.getInstance().queryTask(taskId, id);
    }

    @Override
    public String getVersion() {
        return DownloadHWManager.getInstance().getAppId();
    }


    @Override
    public String init(DlPluginContext cxt, final DownloadEventListener listener) {
        if (cxt == null) {
            // A null context returns "" and leaves the listener and the module registration
            // unchanged.
            return "";
        }
        this.listener = listener;

        ModuleManager.getInst().setModuleDownload(this);

        if (init) {
            return "0000";
        }

        int status = AuthStateManager.getInstance().getStatus();
        // A non-zero auth status triggers one reload of the cached config; if the status is still
        // non-zero, the method returns "8199" and init stays false.
        if (status != 0) {
            // 鉴权状态异常时重新加载本地配置
            SspInitializer.restoreCachedConfig();
            // 如果仍然异常，则不能初始化
            if (AuthStateManager.getInstance().getStatus() != 0) {
                return "8199";
            }
        }

        // Supplies identity values and the Context to the engine; getContext reads cxt at the
        // moment it is called.
        DownloadContextProvider p = new DownloadContextProvider() {

            @Override
            public String getUserId() {
                return GlobalParams.getDeviceId();
            }

            @Override
            public String getToken() {
                return "20";
            }

            @Override
            public String getDeviceId() {
                return AppInfo2.getDeviceId();

            }

            @Override
            public String getAppKey() {
                return AppInfo2.getAppKey();    // appKey

            }

            @Override
            public String getAppId() {
                return AppInfo2.getAppId();
            }

            @Override
            public Context getContext() {
                return cxt == null ? null : cxt.getAppContext();
            }
        };
        // Engine callbacks map onto the listener as follows: added goes to onProgressUpdate,
        // failed goes to onStatus (info may be null), removed goes to onStatusChanged, and updated
        // goes to onError. Each callback reads the listener at call time, so a listener swapped in
        // by a later init receives the events.
        String rs = DownloadHWManager.getInstance().init(p, new EntityCallback() {
            @Override
            public void onEntryAdded(String taskId, DownloadRecord entry) {
                if (DownloaderManager.this.listener != null && entry != null) {
                    DownloaderManager.this.listener.onProgressUpdate(DownloaderManager.this, toTaskInfo(entry));
                }
            }

            @Override
            public void onEntryFailed(String taskId, DownloadRecord entry, String msg) {
                if (DownloaderManager.this.listener != null) {
                    if (entry != null) {
                        DownloaderManager.this.listener.onStatus(taskId, toTaskInfo(entry), msg);
                    } else {
                        DownloaderManager.this.listener.onStatus(taskId, null, msg);
                    }
                }
            }

            @Override
            public void onEntryRemoved(String taskId, DownloadRecord entry) {
                if (DownloaderManager.this.listener != null && entry != null) {
                    DownloaderManager.this.listener.onStatusChanged(DownloaderManager.this, toTaskInfo(entry));
                    // mapStatus turns raw status 4 into completed (3), so removing a finished task
                    // is reported as "end".
                    if (entry.getStatus() == 4) {
                        List<String> list = new ArrayList<>();
                        list.add(entry.contentId);
                        reportTasks(list, "end");

                    }
                }
            }

            @Override
            public void onEntryUpdated(String taskId, DownloadRecord entry, String msg) {
                if (DownloaderManager.this.listener != null && entry != null) {
                    // 处理msg，去除其中的appId
                    if (!TextUtils.isEmpty(AppInfo2.getAppId())) {
                        // Removes every occurrence of the app id from the message before it
                        // reaches onError.
                        msg = msg.replace(AppInfo2.getAppId(), "");
                    }
                    DownloaderManager.this.listener.onError(DownloaderManager.this, toTaskInfo(entry), msg);
                }
            }
        });
        // 同步基础配置到下载模块
        DownloadHWManager.getInstance().setConfig(0, String.valueOf(GlobalParams.getRunMode()));
        // These config keys are pushed after engine init whatever its result; key 6 is set only
        // when a device id exists.
        DownloadHWManager.getInstance().setConfig(1, String.valueOf(GlobalParams.getChannelId()));
        DownloadHWManager.getInstance().setConfig(5, String.valueOf(AppInfo2.getNetworkDhip()));
        if (!TextUtils.isEmpty(GlobalParams.getDeviceId())) {
            DownloadHWManager.getInstance().setConfig(6, GlobalParams.getDeviceId());
        }

        if (!TextUtils.isEmpty(GlobalParams.getAppId())) {
            AppState.setAppId(GlobalParams.getAppId());
        }


        // Only "200000" counts as success, and it is returned as "0000". Any other engine code is
        // returned unchanged and init stays false, so a later call tries again.
        init = "200000".equals(rs);
        if (init) {
            return "0000";
        }

        return rs;
    }

    @Override
    public void noticeModule(int paramInt, String... paramArgs) {

    }

    @Override
    public void pauseDownload(List<String> contentID) {
        // Each key is reported as "pause" before the tasks are paused. A null list skips the
        // reporting but is still passed to pauseTasks.
        isWaitingResume = false;
        reportTasks(contentID, "pause");
        DownloadHWManager.getInstance().pauseTasks(contentID);

    }

    @Override
    public void release() {
        // Stops all engine tasks, but init and the listener stay set.
        DownloadHWManager.getInstance().stopAll();
    }

    @Override
    public void resumeDownload(List<String> contentID, String token) {
        // When the flag is set, this call follows a task creation whose "start" report already
        // covers it, so the report is skipped and the flag is cleared. Otherwise each key is
        // reported as "resume".
        if (!isWaitingResume) {
            reportTasks(contentID, "resume");
        } else {
            isWaitingResume = false;
        }
        DownloadHWManager.getInstance().startTasks(contentID, token);

    }

    @Override
    public String setConfig(int key, String val) {
        return DownloadHWManager.getInstance().setConfig(key, val);
    }

    @Override
    public String getConfig(int key) {
        return DownloadHWManager.getInstance().getConfigValue(key);
    }

    @Override
    public void setFilePath(String path) {
        filePath = path;
    }

    @Override
    public void startDownload(final String videoID, final String def, final String vodCp, final String vodPay, final OnCreateTaskCallback callback) {
        if (!init) {
            if (callback != null) {
                callback.onOver("", "没有初始化");
            }
            return;
        }
        // This is the same token formula as in createTaskWaitResume, so each method detects tasks
        // made by the other.
        String token = getMD5(videoID + def);
        int taskUid = DownloadSdk.getInstance().getTaskIdByUrl(token);
        // An existing task is answered as a success, with the token and "200000", instead of
        // creating a duplicate.
        if (taskUid > 0) {
            LogUtil2.log("DownloadSDK_1.8.5", "startDownload : task is exist please check your local record ");
            if (callback != null) {
                callback.createTaskResult(token, "200000");
            }
            return;
        }
        String videoJson = "{\"videoId\":\"" + escapeJson(videoID) + "\"}";
        String paramJson = "{\"PATH\":\"" + escapeJson(filePath) + "\",\"DEFINITION\":\"" + escapeJson(def) + "\",\"PRIORITY\":" + 1 + ",\"OPENID\":\"" + escapeJson(vodCp) + "\",\"AT\":\"" + escapeJson(vodPay) + "\",\"LIMIT_SPEED\":" + 2147483647 + ",\"CONTENTID\":\"" + token + "\"}";
        DownloadHWManager.getInstance().createTask(videoJson, paramJson, "", new StringPairCallback() {
            @Override
            public void onKeyValue(String key, String value) {
                if (callback != null) {
                    callback.createTaskResult(key, value);
                }
                List<String> ids = new ArrayList<String>();

                if (!TextUtils.isEmpty(key)) {
                    ids.add(key);
                }
                // Setting the flag around resumeDownload keeps this automatic start from being
                // reported as "resume". An empty key gives an empty list to startTasks, with
                // vodPay as its token.
                isWaitingResume = true;
                resumeDownload(ids, vodPay);
                isWaitingResume = false;
            }
        });
        reportEvent(token, "start");
    }

    @Override
    public String setTaskOption(String taskId, int id, String url) {
        return DownloadHWManager.getInstance().updateTask(taskId, id, url);
    }

    @Override
    public boolean isSupportDownload() {
        return DownloadHWManager.getInstance().isEnabled();
    }

    /**
     * This label is sent with every report; it defaults to "vod".
     */
    public void setFrom(String from) {
        this.from = from;
    }

    //---------------------------------------private method-----------------------------------------
    private DownloadTaskInfo toTaskInfo(DownloadRecord task) {
        // A null task gives a default object with status 1. The session id goes into extra and the
        // thumbnail URL goes into image.
        DownloadTaskInfo res = new DownloadTaskInfo();
        if (task != null) {
            res.setContentId(task.getContentId());
            res.setDoneSize(task.getCompleteSize());
            res.setExtra(task.getSessionId());
            res.collectionImage = task.collectionImage;
            res.collectionName = task.collectionName;
            res.mediaType = task.mediaType;
            res.setImage(task.thumbUrl);
            // Priority is read from playUrl when it is all digits: "5" gives 5, while "" or "a5"
            // gives 0.
            if (isNumeric(task.getPlayUrl())) {
                res.setPriority(Integer.valueOf(task.getPlayUrl()));
            } else {
                res.setPriority(0);
            }
            res.setResolution(task.getDefinition());
            // The speed is cut to int by intValue before it is widened back to long.
            res.setSpeed(task.getSpeed().intValue());
            res.setStatus(mapStatus(task.getStatus()));
            res.setTotalSize(task.getTotalSize());
            res.setVideoid(task.videoId);
            res.setTitle(task.title);
        }

        return res;
    }


    /**
     * matches() requires the whole string to be digits. The empty string is rejected earlier,
     * because the pattern would accept it.
     */
    private boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) return false;
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Appends each byte as its signed decimal value with no separator; for example, bytes 0x0F and
     * 0xF0 give "15-16". The length of the result therefore varies with the digest.
     */
    private String bytesToString(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 逐字节按十进制数值拼接
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(bytes[i]);
        }
        return md5str.toString();
    }

    // 转义JSON字符串值中的反斜杠和引号
    private String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are escaped before quotes, so the backslashes added for quotes are not
        // doubled: a"b becomes a\"b, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    public void reportTasks(List<String> list, String action) {

        // A null or empty list reports nothing.
        if (list != null && list.size() > 0) {
            for (String taskKey : list) {
                reportEvent(taskKey, action);
            }
        }
    }

    public void reportEvent(String taskKey, String action) {
        if (taskKey != null) {
            // Skips silently when no record exists for the key; otherwise it reports the source,
            // action, video id and clip id.
            DownloadRecord task = DownloadHWManager.getInstance().getTaskByKey(taskKey);
            if (task == null) {
                return;
            }
            VideoSDKReport.getInstance().reportDownload(from, action, "", task.videoId, task.clipId);
        }
    }

    // 将下载模块的任务状态转换为对外的状态值
    private int mapStatus(int status) {
        // Converts raw engine status to the outward codes: 1 becomes 0 (downloading), 2 stays 2, 3
        // becomes 1, 4 becomes 3 (completed), and any other value becomes 4.
        if (1 == status) {
            return 0;
        } else if (3 == status) {
            return 1;
        } else if (4 == status) {
            return 3;
        } else if (2 == status) {
            return 2;
        } else {
            return 4;
        }
    }

    private DownloadRecord queryTask(String videoId) {
        // Returns null when no record matches.
        DownloadRecord info = DownloadHWManager.getInstance().getTaskByKey(videoId);
        return info;
    }
}
