/*
 * Wraps the native P2P data-source engine, reached through EasyDataSourceJni, behind one shared
 * manager that checks a Java-side init flag and the arguments before delegating each call. initSDK
 * loads the native library, stores the callback and sets the flag only when the native init
 * returns a non-negative value. Until then, code-returning methods give -10000 (or the string
 * "-10000") without reaching native code. Argument checks return -10001. startP2PPlayer and
 * startP2PTask chain port lookup and run, plus task creation in startP2PPlayer. A failure destroys
 * the task in most cases, and success builds a loopback playlist URL. Native events reach the app
 * through onLogCallBack and onPreTaskCallBack, which forward them to the stored callback.
 */
package com.cyvenor.easydatasource;

import app.log.ErrorLog;
import app.nativeload.NativeLibLoader;

import android.text.TextUtils;

import com.cyvenor.easydatasource.jni.EasyDataSourceJni;
import com.cyvenor.easydatasource.jni.EasyPreTaskInfo;
import com.cyvenor.easydatasource.jni.EasyTaskInfo;
import com.cyvenor.easydatasource.jni.OnEasyDataSourceCallBack;

public class EasyDataSourceManager {

    private static final String TAG = "EasyDataSourceJni";

    /**
     * Set by initSDK only when the native init returns a value >= 0, and cleared first in
     * unInitSDK; nearly every wrapper checks it before calling native code.
     */
    private boolean initSuccess = false;

    /**
     * Written only by runP2PPlayer for taskType 0; it stays "" until then, and neither stop nor
     * destroy clears it.
     */
    private String taskHash = "";

    /**
     * Holds the last positive port seen by startP2PPlayer or startP2PTask; a failed lookup leaves
     * the previous value in place.
     */
    private int taskPort = 0;

    /**
     * Stored by initSDK before the native init runs, and kept even when that init returns a
     * negative code.
     */
    private OnEasyDataSourceCallBack onEasyDataSourceCallBack;

    public void setInitSuccess(boolean initSuccess) {
        this.initSuccess = initSuccess;
    }

    /**
     * Creates the instance when the holder class is first initialised, for example on the first
     * instance() call.
     */
    public static class ManagerHolder {
        public static EasyDataSourceManager instance = new EasyDataSourceManager();

        private ManagerHolder() {
        }
    }

    public static synchronized EasyDataSourceManager instance() {
        return ManagerHolder.instance;
    }

    public String getTaskHash() {
        return taskHash;
    }

    public void setTaskHash(String taskHash) {
        this.taskHash = taskHash;
    }

    public int getTaskPort() {
        return taskPort;
    }

    public void setTaskPort(int taskPort) {
        this.taskPort = taskPort;
    }

    public void setOnEasyDataSourceCallBack(OnEasyDataSourceCallBack onEasyDataSourceCallBack) {
        this.onEasyDataSourceCallBack = onEasyDataSourceCallBack;
    }

    public int initSDK(String appId, String appKey, int appScene, int screen, String extraJson,
                       OnEasyDataSourceCallBack callBack) {
        // The library load comes first, so a failed load returns -10000 before any native call is
        // attempted.
        if (!NativeLibLoader.loadLibrary()) return -10000;
        // After a successful init a second call returns 0 without storing the new callback or
        // passing the new arguments on; if the native side reports it is no longer inited, init
        // runs again.
        if (isInited()) {
            return 0;
        }
        // appScene, screen and extraJson are not checked, so an empty or null extraJson is passed
        // through as is.
        if (TextUtils.isEmpty(appId)
                || TextUtils.isEmpty(appKey)
                || callBack == null) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        setOnEasyDataSourceCallBack(callBack);
        int unInitSdkCode = EasyDataSourceJni.getInstance().initSDK(appId, appKey, appScene, screen, extraJson, callBack);
        // Only 0 or a positive result marks success; for example -3 is returned with the flag left
        // false.
        if (unInitSdkCode >= 0) {
            setInitSuccess(true);
        }
        return unInitSdkCode;
    }

    public int unInitSDK() {
        try {
            // The flag is cleared before the native call, so the manager counts as uninitialised
            // even if that call throws; -1 means either not initialised or an exception.
            if (isInitSuccess()) {
                setInitSuccess(false);
                return EasyDataSourceJni.getInstance().unInitSDK();
            }
        } catch (Exception e) {
            ErrorLog.logError(TAG, e.toString());
        }
        return -1;
    }

    public boolean isInitSuccess() {
        return initSuccess;
    }

    public boolean isInited() {
        // Needs both the Java flag and the native state, unlike the many methods that check only
        // isInitSuccess.
        return isInitSuccess() && EasyDataSourceJni.getInstance().isInited();
    }

    public String getSdkVersion() {
        // Returns the string "-10000" in place of a version when not initialised.
        return !isInitSuccess() ? "-10000" : EasyDataSourceJni.getInstance().getSdkVersion();
    }

    /**
     * Like the enable methods below, this does nothing and reports nothing when not initialised,
     * so settings made before initSDK are not kept.
     */
    public void setAppScene(int appScene) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().setAppScene(appScene);
        }
    }

    public void enableLogCallback(boolean enable) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().enableLogCallback(enable);
        }
    }

    /**
     * 设置日志等级
     *
     * @param logLevel 日志等级，仅大于0时生效
     */
    public void setLogLevel(int logLevel) {
        if (isInitSuccess()) {
            if (logLevel > 0) {
                EasyDataSourceJni.getInstance().setLogLevel(logLevel);
            }
        }
    }

    public void enableHttpsReport(boolean enable) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().enableHttpsReport(enable);
        }
    }

    public void enableP2PDownload(boolean enable) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().enableP2PDownload(enable);
        }
    }

    public void enableP2PUpload(boolean enable) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().enableP2PUpload(enable);
        }
    }

    public void enableTrickleICE(boolean enable) {
        if (isInitSuccess()) {
            EasyDataSourceJni.getInstance().enableTrickleICE(enable);
        }
    }

    public String createP2PPlayer(String playUrl, String taskId, int taskType) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return "-10000";
        }
        if (TextUtils.isEmpty(playUrl)
                || TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "createP2PPlayer 传入参数不可以为null");
            return "-10001";
        }
        // The native result is returned unchecked, so an empty id can reach the caller here,
        // whereas startP2PPlayer turns it into "-10002".
        return EasyDataSourceJni.getInstance().createTask(playUrl, taskId, taskType);
    }

    public int destoryP2PPlayer(String taskId) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        // Calls the native stopTask; syncStopTask below uses a separate native method.
        return EasyDataSourceJni.getInstance().stopTask(taskId);
    }

    public int runP2PPlayer(String taskId, int taskType, int startMs, int endMs) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "startP2PTask 创建任务失败");
            return -10002;
        }
        // Only taskType 0 records the hash, and it is recorded before the run, so a failed run
        // still leaves taskHash set to this id.
        if (taskType == 0) {
            setTaskHash(taskId);
        }
        // Success here is exactly 0; any other value, positive or negative, stops the task through
        // destoryP2PPlayer and is returned unchanged.
        int port = EasyDataSourceJni.getInstance().runTask(taskId, taskType, startMs, endMs);
        if (port != 0) {
            destoryP2PPlayer(taskId);
            ErrorLog.formatSkullMessage(TAG, "runP2PPlayer 启动任务失败");
        }
        return port;
    }

    public int syncStopTask(String taskId) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().syncStopTask(taskId);
    }

    /**
     * resumeP2PPlayer and pauseP2PPlayer share the -10000 and -10001 checks and return the native
     * result unchanged.
     */
    public int resumeP2PPlayer(String taskId) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().resumeTask(taskId);
    }

    public int pauseP2PPlayer(String taskId) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().pauseTask(taskId);
    }

    public int shiftCachePolicy(String taskId, int newCachePolicy, int curPos, int prefetchNumber) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        // Only the policy must be non-negative; curPos and prefetchNumber go to native unchecked,
        // so a curPos of -1 passes.
        if (TextUtils.isEmpty(taskId)
                || newCachePolicy < 0) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().shiftCachePolicy(taskId, newCachePolicy, curPos, prefetchNumber);
    }

    public String startP2PPlayer(String playUrl, String taskId, int taskType, int localServerType, int useProxyMode, int dataType) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return "-10000";
        }
        if (TextUtils.isEmpty(playUrl)
                || TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "startP2PPlayer 传入参数不可以为null");
            return "-10001";
        }
        // From here on the id returned by createTask, not the taskId argument, is used for the
        // destroy, run and URL steps.
        String taskIdStr = EasyDataSourceJni.getInstance().createTask(playUrl, taskId, taskType);
        if (TextUtils.isEmpty(taskIdStr)) {
            ErrorLog.formatSkullMessage(TAG, "startP2PPlayer 创建任务失败");
            return "-10002";
        }

        // The port lookup takes no task id. A value <= 0 destroys the new task and returns the
        // port joined to the code, for example port 0 gives "0-10003".
        int port = EasyDataSourceJni.getInstance().getLocalServerPort();
        if (port <= 0) {
            destoryP2PPlayer(taskIdStr);
            ErrorLog.formatSkullMessage(TAG, "startP2PPlayer 获取端口号失败");
            return port + "-10003";
        } else {
            // Stored before the run, so a later run failure still leaves the new port in taskPort.
            setTaskPort(port);
        }

        // Only a negative result counts as failure here. A failed task is destroyed on this
        // path, as in startP2PTask.
        int errorCode = EasyDataSourceJni.getInstance().runTask(taskIdStr, localServerType, useProxyMode, dataType);
        // For example, -7 returns "-7-10004", while a positive code such as 5 goes on to build the
        // URL.
        if (errorCode < 0) {
            destoryP2PPlayer(taskIdStr);
            ErrorLog.formatSkullMessage(TAG, "startP2PPlayer 启动任务失败");
            return errorCode + "-10004";
        }
        // getLocalProxyPath's own checks pass here because the port is positive and the id is
        // non-empty.
        return getLocalProxyPath(taskIdStr, port);
    }

    /**
     * Runs a task id without creating it. The port argument goes to runTask, while the port looked
     * up below is the one used to build the URL.
     */
    public String startP2PTask(String taskId, int isUseProxyData, int port, int dataType) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return "-10000";
        }

        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "startP2PTask 创建任务失败");
            return "-10002";
        }

        int localPort = EasyDataSourceJni.getInstance().getLocalServerPort();
        // Unlike startP2PPlayer, a port failure here returns without destroying the task.
        if (localPort <= 0) {
            ErrorLog.formatSkullMessage(TAG, "startP2PTask 获取端口号失败");
            return localPort + "-10003";
        } else {
            setTaskPort(localPort);
        }

        int errorCode = EasyDataSourceJni.getInstance().runTask(taskId, isUseProxyData, port, dataType);
        // Any non-zero run result counts as failure on this path; for example 2 destroys the task
        // and returns "2-10004".
        if (errorCode != 0) {
            destoryP2PPlayer(taskId);
            ErrorLog.formatSkullMessage(TAG, "startP2PTask 启动任务失败");
            return errorCode + "-10004";
        }
        return getLocalProxyPath(taskId, localPort);
    }

    public String genAgentUrl(String playUrl) {
        // Returns the sentinel without logging, while getLocalProxyPath(String) logs first; both
        // call the same native genAgentUrl.
        if (!isInitSuccess()) {
            return "-10000";
        }
        if (TextUtils.isEmpty(playUrl)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return "-10001";
        }
        return EasyDataSourceJni.getInstance().genAgentUrl(playUrl);
    }

    public String getLocalProxyPath(String taskId, int port) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return "-10000";
        }
        if (TextUtils.isEmpty(taskId) || port <= 0) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return "-10001";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("http://127.0.0.1:");
        stringBuffer.append(port);
        stringBuffer.append("/mghttpagent/");
        stringBuffer.append(taskId);
        stringBuffer.append("/playlist.m3u8");
        return stringBuffer.toString();
    }

    public String getLocalProxyPath(String playUrl) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return "-10000";
        }
        if (TextUtils.isEmpty(playUrl)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return "-10001";
        }
        return EasyDataSourceJni.getInstance().genAgentUrl(playUrl);
    }

    public int getHttpport() {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        // The native port is returned unchecked; the start paths treat a value <= 0 as failure.
        return EasyDataSourceJni.getInstance().getLocalServerPort();
    }

    public boolean getPreheatTaskEnable() {
        // Returns false when not initialised, which callers cannot tell apart from a disabled
        // setting.
        return isInitSuccess() && EasyDataSourceJni.getInstance().getPreheatTaskEnable();
    }

    public int getPreheatTaskLimitCount() {
        return !isInitSuccess() ? -10000 : EasyDataSourceJni.getInstance().getPreheatTaskLimitCount();
    }

    /// 获取预下列表信息
    public EasyPreTaskInfo[] queryPreTaskInfo() {
        // Returns null when not initialised, so callers must check before iterating.
        return !isInitSuccess() ? null : EasyDataSourceJni.getInstance().queryPreTaskInfo();
    }

    /**
     * @param taskId   任务hash
     * @param position 当前进度点，不可小于0
     */
    public int seekTask(String taskId, int position) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }

        // Position 0 is accepted; only negative positions are rejected.
        if (TextUtils.isEmpty(taskId) || position < 0) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().seekTask(taskId, position);
    }

    public int setPlaySpeed(String taskId, float speed) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || speed <= 0) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setPlaySpeed(taskId, speed);
    }

    public int setGlobalConfig(String json) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        if (TextUtils.isEmpty(json)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setGlobalConfig(json);
    }

    public int setGlobalConfigPair(String key, String value) {
        if (!isInitSuccess()) {
            ErrorLog.formatSkullMessage(TAG, "自研p2p初始化失败");
            return -10000;
        }
        // Only the key is checked; the value may be empty or null and still reaches native.
        if (TextUtils.isEmpty(key)) {
            ErrorLog.formatSkullMessage(TAG, "传入key不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setGlobalConfigPair(key, value);
    }

    public int setM3u8Content(String taskId, String m3u8Str) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(m3u8Str)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }

        return EasyDataSourceJni.getInstance().setM3u8Content(taskId, m3u8Str);
    }

    public int setFileDuration(String taskId, int duration) {
        if (!isInitSuccess()) {
            return -10000;
        }
        // duration goes to native unchecked, so 0 or negative values pass.
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }

        return EasyDataSourceJni.getInstance().setFileDuration(taskId, duration);
    }

    public int setPriority(String taskId, int priority) {
        if (!isInitSuccess()) {
            return -10000;
        }
        // Any int priority passes, negative values included.
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setPriority(taskId, priority);
    }

    public int setIndexesFileHash(String taskId, String hash) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(hash)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }

        return EasyDataSourceJni.getInstance().setIndexesFileHash(taskId, hash);
    }

    /**
     * 设置播放器的buffer时长，传入值除以1000后下发
     */
    public int setPlayerBuffer(String taskId, int bufferTime) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        // Integer division truncates toward zero: 2500 becomes 2, 999 becomes 0 and -1500 becomes
        // -1.
        bufferTime = bufferTime / 1000;
        return EasyDataSourceJni.getInstance().setPlayerBuffer(taskId, bufferTime);
    }

    public int setPlayerSuuid(String taskId, String suuid) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(suuid)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setPlayerSuuid(taskId, suuid);
    }

    /**
     * 设置备播地址
     */
    public int setBackupUrlJson(String taskId, String backupUrls) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(backupUrls)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setBackupUrlJson(taskId, backupUrls);
    }

    public int setBusinessType(String taskId, int businessType) {
        if (!isInitSuccess()) {
            return -10000;
        }
        // businessType 0 is accepted; only negative values are rejected.
        if (TextUtils.isEmpty(taskId)
                || businessType < 0) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().setBusinessType(taskId, businessType);
    }

    public int setBusinessSuuid(String taskId, String businessSuuid) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)
                || TextUtils.isEmpty(businessSuuid)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }

        return EasyDataSourceJni.getInstance().setBusinessSuuid(taskId, businessSuuid);
    }

    public int queryTaskInfo(String taskId, EasyTaskInfo taskInfo) {
        if (!isInitSuccess()) {
            return -10000;
        }
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        // taskInfo is handed to native without a null check.
        return EasyDataSourceJni.getInstance().queryTaskInfo(taskId, taskInfo);
    }

    public int readDataDirect(String taskId, String fileName, byte[] readData, long offset, long readSize, long[] filedOffsets, int[] errorCodes) {
        if (!isInitSuccess()) {
            return -10000;
        }
        // Only taskId is checked; fileName, the buffer, offset, size and both output arrays are
        // passed through unchecked.
        if (TextUtils.isEmpty(taskId)) {
            ErrorLog.formatSkullMessage(TAG, "传入参数不可以为null");
            return -10001;
        }
        return EasyDataSourceJni.getInstance().readDataDirect(taskId, fileName, readData, offset, readSize, filedOffsets, errorCodes);
    }

    public void onLogCallBack(int level, String str) {
        // The event is dropped silently when no callback is set; the getter is read twice per
        // call.
        if (getOnEasyDataSourceCallBack() != null) {
            getOnEasyDataSourceCallBack().onLogCallBack(level, str);
        }
    }

    public void onPreTaskCallBack(String action, int countPre) {
        // The event is dropped when no callback is set, and countPre is forwarded unchanged.
        if (getOnEasyDataSourceCallBack() != null) {
            getOnEasyDataSourceCallBack().onPreTaskCallBack(action, countPre);
        }
    }

    /**
     * Returns null until initSDK passes its argument checks or setOnEasyDataSourceCallBack is
     * called.
     */
    public OnEasyDataSourceCallBack getOnEasyDataSourceCallBack() {
        return onEasyDataSourceCallBack;
    }
}
