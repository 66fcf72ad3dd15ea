// Stands in for com.cyvenor.easydatasource.jni.EasyDataSourceJni, the JNI bridge of the native
// data-source SDK (libmgds, which app.nativeload.NativeLibLoader loads); the native library is
// not in the tree. Only the members EasyDataSourceManager calls. It answers as an SDK that is not
// initialised: init fails, isInited is false, every task call gives the manager's "not
// initialised" code (-10000), no task id is created, there is no local port, agent url, version,
// pre-download task or data, and settings are not kept.
package com.cyvenor.easydatasource.jni;

public class EasyDataSourceJni {

    private static final int NOT_INITED = -10000;

    private static final EasyDataSourceJni INSTANCE = new EasyDataSourceJni();

    public static EasyDataSourceJni getInstance() {
        return INSTANCE;
    }

    public int initSDK(String appId, String appKey, int appScene, int screen, String extraJson,
                       OnEasyDataSourceCallBack callBack) {
        return NOT_INITED;
    }

    public int unInitSDK() {
        return NOT_INITED;
    }

    public boolean isInited() {
        return false;
    }

    public String getSdkVersion() {
        return null;
    }

    public void setAppScene(int appScene) {
    }

    public void enableLogCallback(boolean enable) {
    }

    public void setLogLevel(int logLevel) {
    }

    public void enableHttpsReport(boolean enable) {
    }

    public void enableP2PDownload(boolean enable) {
    }

    public void enableP2PUpload(boolean enable) {
    }

    public void enableTrickleICE(boolean enable) {
    }

    public String createTask(String playUrl, String taskId, int taskType) {
        return "";
    }

    public int stopTask(String taskId) {
        return NOT_INITED;
    }

    public int runTask(String taskId, int arg1, int arg2, int arg3) {
        return NOT_INITED;
    }

    public int syncStopTask(String taskId) {
        return NOT_INITED;
    }

    public int resumeTask(String taskId) {
        return NOT_INITED;
    }

    public int pauseTask(String taskId) {
        return NOT_INITED;
    }

    public int shiftCachePolicy(String taskId, int newCachePolicy, int curPos, int prefetchNumber) {
        return NOT_INITED;
    }

    public int getLocalServerPort() {
        return 0;
    }

    public String genAgentUrl(String playUrl) {
        return "";
    }

    public boolean getPreheatTaskEnable() {
        return false;
    }

    public int getPreheatTaskLimitCount() {
        return 0;
    }

    public EasyPreTaskInfo[] queryPreTaskInfo() {
        return new EasyPreTaskInfo[0];
    }

    public int seekTask(String taskId, int position) {
        return NOT_INITED;
    }

    public int setPlaySpeed(String taskId, float speed) {
        return NOT_INITED;
    }

    public int setGlobalConfig(String json) {
        return NOT_INITED;
    }

    public int setGlobalConfigPair(String key, String value) {
        return NOT_INITED;
    }

    public int setM3u8Content(String taskId, String m3u8Str) {
        return NOT_INITED;
    }

    public int setFileDuration(String taskId, int duration) {
        return NOT_INITED;
    }

    public int setPriority(String taskId, int priority) {
        return NOT_INITED;
    }

    public int setIndexesFileHash(String taskId, String hash) {
        return NOT_INITED;
    }

    public int setPlayerBuffer(String taskId, int bufferTime) {
        return NOT_INITED;
    }

    public int setPlayerSuuid(String taskId, String suuid) {
        return NOT_INITED;
    }

    public int setBackupUrlJson(String taskId, String backupUrls) {
        return NOT_INITED;
    }

    public int setBusinessType(String taskId, int businessType) {
        return NOT_INITED;
    }

    public int setBusinessSuuid(String taskId, String businessSuuid) {
        return NOT_INITED;
    }

    public int queryTaskInfo(String taskId, EasyTaskInfo taskInfo) {
        return NOT_INITED;
    }

    public int readDataDirect(String taskId, String fileName, byte[] readData, long offset, long readSize,
                              long[] filedOffsets, int[] errorCodes) {
        return NOT_INITED;
    }
}
