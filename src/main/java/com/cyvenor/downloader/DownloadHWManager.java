package com.cyvenor.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.cyvenor.downloader.callback.DownloadContextProvider;
import com.cyvenor.downloader.callback.EntityCallback;
import com.cyvenor.downloader.callback.StringPairCallback;
import com.cyvenor.downloader.database.DownloadInfo2;
import com.cyvenor.downloader.listener.DownloadTask;
import com.cyvenor.downloader.listener.DownloadTaskListener;
import com.cyvenor.downloader.net.entity.DownloadRecord;
import com.cyvenor.downloader.util.DownloadConfig;
import com.cyvenor.downloader.util.DownloadLog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download module as the SSP download manager sees it: tasks are named by their content key
 * (the CONTENTID of the create request), results are the module's codes ("200000" is success),
 * and the task events go to one {@link EntityCallback}. The work is done by {@link DownloadSdk}.
 */
public class DownloadHWManager {

    private static final String OK = "200000";
    /** The SDK's task type for a user download (11 is offline play). */
    private static final int TYPE_DOWNLOAD = 10;

    private static volatile DownloadHWManager instance;

    private DownloadContextProvider provider;
    private EntityCallback entityCallback;
    private boolean initialized = false;
    private final Map<Integer, String> configs = new HashMap<Integer, String>();
    private final Map<String, Map<Integer, String>> taskOptions = new HashMap<String, Map<Integer, String>>();

    private DownloadHWManager() {
    }

    public static DownloadHWManager getInstance() {
        if (instance == null) {
            synchronized (DownloadHWManager.class) {
                if (instance == null) {
                    instance = new DownloadHWManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the download SDK with the provider's app id and key. Returns "200000" when the SDK is
     * ready, else the SDK's code.
     */
    public String init(DownloadContextProvider provider, EntityCallback callback) {
        this.provider = provider;
        this.entityCallback = callback;
        if (provider == null || provider.getContext() == null) {
            return "-2";
        }
        DownloadConfig config = new DownloadConfig();
        config.appId = provider.getAppId();
        config.appKey = provider.getAppKey();
        config.maxDownloadTaskNum = 1;
        int ret = DownloadSdk.getInstance().init(provider.getContext(), config);
        if (ret == -2) {
            return String.valueOf(ret);
        }
        initialized = true;
        return OK;
    }

    public boolean isEnabled() {
        return initialized;
    }

    /** The app id the module was started with. */
    public String getAppId() {
        return provider == null ? "" : provider.getAppId();
    }

    /** The pay-support token sent with each download url request. */
    public String getSessionId() {
        return provider == null ? "" : provider.getToken();
    }

    public String setConfig(int key, String value) {
        synchronized (configs) {
            configs.put(key, value);
        }
        return OK;
    }

    public String getConfigValue(int key) {
        synchronized (configs) {
            String value = configs.get(key);
            return value == null ? "" : value;
        }
    }

    /**
     * Creates a task from the video json ({"videoId"}) and the parameter json (PATH, DEFINITION,
     * PRIORITY, OPENID, AT, LIMIT_SPEED, CONTENTID) and hands the callback the task's key and the
     * result code.
     */
    public void createTask(String videoJson, String paramJson, String extra, StringPairCallback callback) {
        String key = "";
        String result;
        try {
            JSONObject video = new JSONObject(videoJson);
            JSONObject param = new JSONObject(paramJson);
            key = param.optString("CONTENTID");
            DownloadInfo2 info = new DownloadInfo2();
            info.videoId = video.optString("videoId");
            info.contentId = key;
            info.savePath = param.optString("PATH");
            info.definition = parseInt(param.optString("DEFINITION"));
            info.priority = String.valueOf(param.optInt("PRIORITY"));
            info.userToken = param.optString("OPENID");
            info.at = param.optString("AT");
            info.limitSpeed = String.valueOf(param.optLong("LIMIT_SPEED"));
            info.extra = extra;
            info.taskType = TYPE_DOWNLOAD;
            int taskId = initialized ? DownloadSdk.getInstance().startTask(info, TYPE_DOWNLOAD, extra, new TaskEvents(key)) : -1;
            result = taskId >= 0 ? OK : String.valueOf(taskId);
        } catch (Exception e) {
            DownloadLog.log("createTask error: " + e);
            result = "-1";
        }
        if (callback != null) {
            callback.onKeyValue(key, result);
        }
    }

    public void startTasks(List<String> keys, String token) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            int taskId = DownloadSdk.getInstance().getTaskIdByUrl(key);
            if (taskId >= 0) {
                DownloadSdk.getInstance().resumeTask(taskId, token, false);
            }
        }
    }

    public void pauseTasks(List<String> keys) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            int taskId = DownloadSdk.getInstance().getTaskIdByUrl(key);
            if (taskId >= 0) {
                DownloadSdk.getInstance().pauseTask(taskId);
            }
        }
    }

    public void deleteTasks(List<String> keys) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            int taskId = DownloadSdk.getInstance().getTaskIdByUrl(key);
            if (taskId >= 0) {
                DownloadSdk.getInstance().deleteTask(taskId);
            }
            synchronized (taskOptions) {
                taskOptions.remove(key);
            }
        }
    }

    /** Pauses every task. */
    public void stopAll() {
        for (DownloadTask task : DownloadSdk.getTaskQueue()) {
            if (task != null) {
                DownloadSdk.getInstance().pauseTask(task.getTaskId());
            }
        }
    }

    /** The record of the task with this key, or null. */
    public DownloadRecord getTaskByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        int taskId = DownloadSdk.getInstance().getTaskIdByUrl(key);
        for (DownloadTask task : DownloadSdk.getTaskQueue()) {
            if (task == null || task.getDownloadInfo() == null) {
                continue;
            }
            if (task.getTaskId() == taskId || key.equals(task.getDownloadInfo().getContentId())) {
                return task.getDownloadInfo();
            }
        }
        return null;
    }

    /**
     * The records of the tasks: type 0 gives the unfinished ones (record status other than 4,
     * complete), any other type all of them.
     */
    public List<DownloadRecord> getTaskList(int type) {
        List<DownloadRecord> records = new ArrayList<DownloadRecord>();
        for (DownloadTask task : DownloadSdk.getTaskQueue()) {
            if (task == null || task.getDownloadInfo() == null) {
                continue;
            }
            Integer status = task.getDownloadInfo().getStatus();
            if (type != 0 || status == null || status != 4) {
                records.add(task.getDownloadInfo());
            }
        }
        return records;
    }

    /** The local url a finished (or downloading) task plays from. */
    public String getTaskNameById(String key) {
        int taskId = DownloadSdk.getInstance().getTaskIdByUrl(key);
        return taskId >= 0 ? DownloadSdk.getInstance().getPlayUrl(taskId) : "";
    }

    public String queryTask(String key, int option) {
        synchronized (taskOptions) {
            Map<Integer, String> options = taskOptions.get(key);
            String value = options == null ? null : options.get(option);
            return value == null ? "" : value;
        }
    }

    /** Sets one option of a task; option 1 is the task's video url. */
    public String updateTask(String key, int option, String value) {
        synchronized (taskOptions) {
            Map<Integer, String> options = taskOptions.get(key);
            if (options == null) {
                options = new HashMap<Integer, String>();
                taskOptions.put(key, options);
            }
            options.put(option, value);
        }
        if (option == 1) {
            DownloadRecord record = getTaskByKey(key);
            if (record != null) {
                record.videoUrl = value;
            }
        }
        return OK;
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Hands the SDK's events of one task to the entity callback under the task's key. */
    private class TaskEvents implements DownloadTaskListener {
        private final String key;

        TaskEvents(String key) {
            this.key = key;
        }

        private EntityCallback cb() {
            return entityCallback;
        }

        // The SDK's events by what they report: started = the download finished, paused = a
        // status change, updated = progress, failed = an error, waiting = the url request,
        // retried = a resume, removed = the md5 check finished, cancelled = removed.
        @Override
        public void onTaskStarted(int downloadId, DownloadRecord record) {
            if (cb() != null) cb().onEntryRemoved(key, record);
        }

        @Override
        public void onTaskFailed(int downloadId, DownloadRecord record, int errCode, String errMsg) {
            if (cb() != null) cb().onEntryUpdated(key, record, errCode + ":" + errMsg);
        }

        @Override
        public void onTaskCompleted(int downloadId, DownloadRecord record, String localPath) {
            if (cb() != null) cb().onEntryRemoved(key, record);
        }

        @Override
        public void onTaskPaused(int downloadId, DownloadRecord record) {
            if (cb() != null) cb().onEntryRemoved(key, record);
        }

        @Override
        public void onTaskUpdated(int downloadId, DownloadRecord record, String extraData) {
            if (cb() != null) cb().onEntryAdded(key, record);
        }

        @Override
        public void onTaskCancelled(int downloadId, DownloadRecord record) {
            if (cb() != null) cb().onEntryRemoved(key, record);
        }

        @Override
        public void onTaskRetried(int downloadId, DownloadRecord record, String extraData) {
            if (cb() != null) cb().onEntryFailed(key, record, extraData);
        }

        @Override
        public void onTaskRemoved(int downloadId, DownloadRecord record) {
            if (cb() != null) cb().onEntryFailed(key, record, "md5");
        }

        @Override
        public void onTaskWaiting(int downloadId, DownloadRecord record, String extraData) {
            if (cb() != null) cb().onEntryFailed(key, record, extraData);
        }
    }
}
