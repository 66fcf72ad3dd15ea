/*
 * Bridges a native download engine to Java: most public methods are native calls keyed by task ID,
 * while engine events arrive through pushCallerMessage, are posted to a Handler and run on that
 * Handler's looper, where they go to the download or report listener. The single shared instance
 * holds the Handler and both listeners. initHandler must therefore run before any event is pushed,
 * and listeners should be set before events arrive or those events are lost to the null checks or
 * the catch. init starts the native side and then forwards user data as int or string entries.
 */
package com.cyvenor.downloader.p2p;

import android.os.Handler;
import android.os.Looper;

import com.rallerel.imgo.util.LogUtil2;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;
import com.cyvenor.downloader.p2p.mg.IP2PListener;
import com.cyvenor.downloader.p2p.mg.IReportThreeListener;
import com.cyvenor.downloader.p2p.mg.MGTaskInfo;
import com.cyvenor.downloader.p2p.mg.Utils;
import com.cyvenor.irouting.HttpDnsDomains;

import java.util.HashMap;
import java.util.Map;

public class DownloadFacade {
    private static final String TAG = "DownloadSDK";
    private IP2PListener mDownloadListener;
    private IReportThreeListener mReportListener;
    /**
     * Created once by initHandler; pushMessage posts to it, so its looper is the thread every
     * listener callback runs on.
     */
    private Handler mMsgHandler;
    private static DownloadFacade mInstance;
    /**
     * Message codes passed as msg to pushCallerMessage; arg1 is a task ID in the listener cases,
     * and arg2 is an error code or a byte payload depending on the code.
     */
    private final static int MSG_OFFLINE_DOWNLOAD_FINISHED = 100;
    private final static int MSG_OFFLINE_DOWNLOAD_ERROR = 101;

    private final static int MSG_ONLINE_PLAY = 2;
    private final static int MSG_OFFLINE_PLAY_ERROR = 105;
    private final static int MSG_DOWNLOAD_INFO = 11;
    private final static int MSG_REPORT_P2P_PROXY = 200;
    private final static int MSG_REPORT_THREE_SUCCESS = 201;
    private final static int MSG_REP0RT_THREE_FAILED = 202;
    private final static int MSG_PARSE_M3U8_ERROR = 203;

    private DownloadFacade() {

    }

    /**
     * Lazily creates the instance; synchronized on the class, so concurrent first calls share one
     * object.
     */
    public synchronized static DownloadFacade instance() {
        if (mInstance == null) {
            mInstance = new DownloadFacade();
        }
        return mInstance;
    }

    public int init(String packageName, String cfgFilePath, String logFilePath, final Map<String, Object> paraUserData) {
        // The native result is returned as is, and user data is forwarded even when initRet
        // reports a failure.
        int initRet = initNative(packageName, cfgFilePath, logFilePath);
        setUserData(paraUserData);
        return initRet;
    }

    /**
     * Runs on the caller's thread and only queues work; dispatch happens later on the Handler's
     * looper, in posting order.
     */
    private synchronized void pushMessage(final int msg, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5) {
        mMsgHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchCallerMessage(msg, arg1, arg2, arg3, arg4, arg5);
            }
        });
    }

    /**
     * Each case unboxes its arguments by cast, so an argument of the wrong type, or a null where
     * an Integer is needed, throws; the catch logs any Throwable so a bad message does not
     * propagate into the Handler thread's looper.
     */
    private void dispatchCallerMessage(int msg, final Object arg1, final Object arg2, final Object arg3, final Object arg4, final Object arg5) {
        try {
            switch (msg) {
                case MSG_OFFLINE_DOWNLOAD_FINISHED:
                    LogUtil2.info(TAG, "Dispatch callback: offline download finish, taskID: " + arg1);
                    if (mDownloadListener != null) {
                        mDownloadListener.onOfflineDownloadFinish((Integer) arg1);
                    }
                    break;
                case MSG_ONLINE_PLAY:
                    LogUtil2.info(TAG, "Dispatch callback: online play, taskID: " + arg1);
                    if (mDownloadListener != null) {
                        mDownloadListener.onOnlinePlayError((Integer) arg1, (Integer) arg2);
                    }
                    break;
                case MSG_OFFLINE_PLAY_ERROR:
                    LogUtil2.info(TAG, "Dispatch callback: offline play error, taskID: " + arg1);
                    if (mDownloadListener != null) {
                        mDownloadListener.onOfflinePlayError((Integer) arg1);
                    }
                    break;
                case MSG_OFFLINE_DOWNLOAD_ERROR:
                    LogUtil2.info(TAG, "Dispatch callback: offline download taskID: " + arg1 + ", errorCode: " + arg2);
                    if (mDownloadListener != null) {
                        mDownloadListener.onOfflineDownloadError((Integer) arg1, (Integer) arg2);
                    }
                    break;
                case MSG_DOWNLOAD_INFO:
                    // Only the task ID and the decoded text reach the listener; the three numeric
                    // progress arguments are always passed as 0.
                    final byte[] bte = (byte[]) arg2;
                    final String info = Utils.byteArrayToString(bte);
                    LogUtil2.info(TAG, "Dispatch callback: download info: " + info);
                    mDownloadListener.onOfflineDownloadProgress((Integer) arg1, 0, 0, 0, info);
                    break;
                case MSG_REPORT_P2P_PROXY:
                    final byte[] bteReport = (byte[]) arg2;
                    final String parameter = Utils.byteArrayToString(bteReport);
                    LogUtil2.info(TAG, "Dispatch callback: report info: " + parameter);
                    final Map<String, String> mapReport = new HashMap<String, String>();
                    // Parses the payload as a query string: each &-separated piece is split at its
                    // first '=', so "a=1&b=x=y" yields a→"1" and b→"x=y"; pieces without '=' are
                    // dropped, and a repeated key keeps its last value.
                    String[] sourceStrArray = parameter.split("&");
                    for (int j = 0; j < sourceStrArray.length; j++) {
                        if (sourceStrArray[j].contains("=")) {
                            int startIndex = sourceStrArray[j].indexOf("=");
                            mapReport.put(
                                sourceStrArray[j].substring(0, sourceStrArray[j].indexOf("=")),
                                sourceStrArray[j].substring(startIndex + 1, sourceStrArray[j].length()));
                        }
                    }
                    // The event name depends on whether "dlRs" appears anywhere in the raw text,
                    // keys and values alike; both events are sent with test mode switched on.
                    if (parameter.contains("dlRs")) {
                        PlayerStatisticReporter.getInstance().setTestMode(true).sendCustomEvent("event_hls_dlrs_new", mapReport, null);
                    } else {
                        PlayerStatisticReporter.getInstance().setTestMode(true).sendCustomEvent("event_hls_dlproc_new", mapReport, null);
                    }
                    break;
                case MSG_REPORT_THREE_SUCCESS:
                    LogUtil2.info(TAG, "Dispatch callback: report three success, taskID: " + (Integer) arg1);
                    mReportListener.onReportThreeSuccess((Integer) arg1);
                    break;
                case MSG_REP0RT_THREE_FAILED:
                    LogUtil2.info(TAG, "Dispatch callback: report three failed, taskID: " + (Integer) arg1 + ", errorCode: " + (Integer) arg2);
                    mReportListener.onReportThreeFailed((Integer) arg1, (Integer) arg2);
                    break;
                // Reported through the same onReportThreeFailed callback as a report failure, with
                // the task ID and error code as given.
                case MSG_PARSE_M3U8_ERROR:
                    LogUtil2.info(TAG, "Dispatch callback: parse m3u8 error, taskID: " + (Integer) arg1 + ", errorCode: " + (Integer) arg2);
                    mReportListener.onReportThreeFailed((Integer) arg1, (Integer) arg2);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            LogUtil2.info(TAG, e.toString());
        }
    }

    public void setUserData(final Map<String, Object> paraUserData) {

        // Null or empty maps are ignored; the outer catch below also covers failures from
        // iterating the map itself.
        if (paraUserData == null || paraUserData.size() == 0) {
            return;
        }

        try {
            for (Map.Entry<String, Object> entry : paraUserData.entrySet()) {
                if (entry == null) {
                    continue;
                }
                try {
                    final Object value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    // A Long value passes this check and is narrowed to an int below. An entry that
                    // throws is skipped by the inner catch, which goes on with the rest. An int of -1 is treated as
                    // unset and is not forwarded. Values of any other type are ignored.
                    if (value.getClass() == Integer.class || value.getClass() == Long.class) {
                        if (((Number) value).intValue() == -1) {
                            continue;
                        }
                        // Example: an Integer 5 leads to setUserDataInt(key, 5), while an Integer
                        // -1 is skipped before this call.
                        setUserDataInt(entry.getKey(), ((Number) value).intValue());
                    } else if (value.getClass() == String.class) {
                        setUserDataString(entry.getKey(), (String) entry.getValue());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Declared native, so each body comes from the loaded native library; calling any of them
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    public native int createTask(int taskType, int downloadType, String hostPath, String key, String orgUrl, String referer, String attachPara, int mappingclass, int status);

    public native int runTask(int taskId);

    public native byte[] getTaskInfoByJson(int taskId);

    public native MGTaskInfo getTaskInfoByStruct(int taskId);

    public native void setPlayingPos(int taskID, int playingPos);

    public native byte[] buildURL(int taskID);

    public native int stopTask(int taskId);

    public native int pauseTask(int taskId);

    public native int deleteOfflineCacheAll();

    public native int getErrorCode(int taskId);

    public native byte[] getVersion();

    public native void pushEvent(int eventType);

    public native void deinit();

    /**
     * level is accepted but not passed on; only tag, length, tagType and errorMsg reach
     * Utils.printTag.
     */
    private void printTag(String tag, int level, int length, String tagType, String errorMsg) {
        Utils.printTag(tag, length, tagType, errorMsg);
    }

    private native int initNative(String packageName, String cfgFilePath, String logFilePath);

    public native void setUserDataInt(String userIntKey, int userIntValue);

    public native void setUserDataString(String userStrKey, String userStrValue);

    public native void setPlayTime(int taskID, int playDuration, int videoDuration);

    public native void setServerConfig(String serverConfig);

    public native int deleteOfflineCache(String netIP, String videoInfo);

    public native byte[] getOfflineM3U8Path(int taskID);

    /**
     * Static entry that routes through instance(), so it creates the singleton if needed; posting
     * then still requires mMsgHandler to have been set.
     */
    private static void pushCallerMessage(int msg, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        instance().pushMessage(msg, arg1, arg2, arg3, arg4, arg5);
    }

    /**
     * Forwards a server host to HttpDnsDomains unchanged.
     */
    private static void addDomain(String sServerIP) {
        HttpDnsDomains.addDomain(sServerIP);
    }

    /**
     * Only the first call takes effect; later calls with another looper keep the original Handler.
     */
    public void initHandler(Looper mainLooper) {
        if (mMsgHandler == null) {
            mMsgHandler = new Handler(mainLooper);
        }
    }

    /**
     * Synchronized setters; dispatch reads these fields on the Handler thread without taking the
     * lock.
     */
    public synchronized void setDownloadListener(IP2PListener listener) {
        mDownloadListener = listener;
    }

    public synchronized void setReportDownloadListener(IReportThreeListener listener) {
        mReportListener = listener;
    }
}
