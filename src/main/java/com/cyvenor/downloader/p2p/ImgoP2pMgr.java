/*
 * Exposes one shared P2P manager whose IP2pMgr methods forward to an inner manager, which the
 * constructor always takes from YFP2pMgr.getInstance(). getInstance builds the wrapper lazily with
 * double-checked locking on a volatile field, so callers on any thread see the same object.
 * Alongside forwarding it defines integer codes for callbacks, copy results, status, device type,
 * network errors and HTTP error types. It also adds setM3u8Data, which calls the Yfnet library
 * directly. init and unInit are synchronized on the wrapper so they do not overlap each other; the
 * other calls take no lock.
 */
package com.cyvenor.downloader.p2p;

import android.content.Context;
import android.text.TextUtils;

import com.cyvenor.downloader.p2p.yunfan.YFP2pMgr;
import com.yunfan.net.Yfnet;

/**
 * 对当前P2P管理类的包装，调用均转发给mP2pMgr
 */

public class ImgoP2pMgr implements IP2pMgr {
    // 当前工作的P2pMgr
    private IP2pMgr mP2pMgr;

    /**
     * volatile so that the unlocked null check in getInstance sees a fully constructed object once
     * syncInit publishes it.
     */
    private static volatile ImgoP2pMgr mInstance = null;

    /**
     * Several callback codes share values: CACHE_FINISH and FINISH_DOWNLOAD are both 0,
     * CACHESTORAGE_NOSPACE and NO_SPACE both 1, and URL_INVALID and URL_OUTOFDATA both 3, so a
     * switch cannot list such a pair as separate cases.
     */
    public static final int CALLBACK_ID_CACHE_FINISH            = (int) 0;
    public static final int CALLBACK_ID_CACHESTORAGE_NOSPACE    = (int) 1;
    public static final int CALLBACK_ID_DISK_NOT_ACCESS         = (int) 2;
    public static final int CALLBACK_ID_URL_INVALID             = (int) 3;
    public static final int CALLBACK_ID_FINISH_DOWNLOAD         = (int) 0;
    public static final int CALLBACK_ID_NO_SPACE                = (int) 1;
    public static final int CALLBACK_ID_URL_OUTOFDATA           = (int) 3;
    public static final int CALLBACK_ID_MONGOTV_SPECIAL         = (int) 18116;
    public static final int CALLBACK_ID_HTTP_ERROR              = (int) 18117;
    public static final int CALLBACK_ID_READDATA_CONFLICT       = (int) 18118;
    public static final int CALLBACK_ID_HTTP_BEGIN              = (int) 18119;
    public static final int CALLBACK_ID_HTTP_END                = (int) 18120;
    public static final int CALLBACK_ID_FLOW_INFO               = (int) 19212;
    public static final int CALLBACK_ID_CDN_M3U8                = (int) 19304;
    public static final int CALLBACK_ID_P2P_LOG                 = (int) 18718;
    public static final int CALLBACK_ID_TASK_NOT_EXIST          = (int) 18731;
    /**
     * Result codes for a copy operation, numbered 0 to 5 in the order listed.
     */
    public static final int RESULT_ID_COPY_FINISHED             = (int) 0;
    public static final int RESULT_ID_CREATE_TARGET_FAILED      = (int) 1;
    public static final int RESULT_ID_READDATA_FAILED           = (int) 2;
    public static final int RESULT_ID_DOWNPATH_NOSPACE          = (int) 3;
    public static final int RESULT_ID_DOWNPATH_CANNOT_WRITE     = (int) 4;
    public static final int RESULT_ID_WRITE_FAILED              = (int) 5;

    /**
     * STATUS_ERROR has the same value, -1, as E_NET_FALSE.
     */
    public static final int STATUS_OK                           = (int) 0;
    public static final int STATUS_ERROR                        = (int) -1;

    /**
     * Device type values; ImgoP2pTask uses them to choose its dnsPro value.
     */
    public static final int TYPE_PHONE                          = 0;
    public static final int TYPE_PAD                            = 1;

    // 错误提示常量值
    /* false */
    public static final int E_NET_FALSE                         = (int) -1;
    /* ok */
    public static final int E_NET_OK                            = (int) 0;
    /* send error */
    public static final int E_NET_SEND_ERROR                    = (int) -2;
    /* recv error */
    public static final int E_NET_RECV_ERROR                    = (int) -3;
    /* connect error */
    public static final int E_NET_CON_ERROR                     = (int) -4;
    /* parameter error */
    public static final int E_NET_ERROR_PARA                    = (int) -5;
    /* file is not exist */
    public static final int E_NET_NO_FILE                       = (int) -6;
    /* time out */
    public static final int E_NET_TIME_OUT                      = (int) -7;
    /* no data */
    public static final int E_NET_NO_DATA                       = (int) -8;
    /* disk not enough*/
    public static final int E_NET_DISK_NOT_ENOUGH               = (int) -9;
    /* create task failed*/
    public static final int E_NET_CREATE_TASK_FAILED            = (int) -10;
    /* cache no buffer*/
    public static final int E_NET_BUFFER_NOT_ENOUGH             = (int) -11;
    /* no task by hash when do task*/
    public static final int E_NET_NO_TASK_BY_HASH               = (int) -12;
    /* path no access*/
    public static final int E_NET_PATH_NOT_ACCESS               = (int) -13;
    /* no init*/
    public static final int E_NET_NO_INIT                       = (int) -14;
    /* GetMethodID fail*/
    public static final int E_NET_GET_JAVA_METHOD_FAIL          = (int) -15;
    /* GetEnv fail*/
    public static final int E_NET_GET_JVM_FAIL                  = (int) -16;
    /* bind local http port fail*/
    public static final int E_NET_BIND_LOCAL_HTTP_PORT_FAIL     = (int) -17;
    /* net auth is doing*/
    public static final int E_NET_AUTH_DOING                    = (int) -18;
    /* net auth fail*/
    public static final int E_NET_AUTH_FAIL                     = (int) -19;
    /* exceed the max client num*/
    public static final int E_NET_AUTH_EXCEED_CLIENT_NUM        = (int) -20;
    /* domain not in the white list*/
    public static final int E_NET_DOMAIN_NOT_IN_WHITELIST       = (int) -21;
    /* net auth disable*/
    public static final int E_NET_AUTH_DISABLE                  = (int) -22;
    /* read again*/
    public static final int E_NET_READ_AGAIN                    = (int) -555;

    /**
     * A positive code, unlike the network codes above, which are 0 or negative.
     */
    public static final int E_NET_TASK_FINISH                   = (int) 1;



    /**
     * 错误类型
     */
    /* 域名解析错误 */
    public static final int HTTP_ERROR_TYPE_DNS_FAIL        = 1;
    /* TCP连接错误 */
    public static final int HTTP_ERROR_TYPE_TCP_CONNECT_ERROR    = 2;
    /* TCP连接超时 */
    public static final int HTTP_ERROR_TYPE_TCP_CONNECT_TIMEOUT    = 3;
    /* TCP发送数据错误 */
    public static final int HTTP_ERROR_TYPE_TCP_SEND_ERROR    = 4;
    /* TCP接收数据错误 */
    public static final int HTTP_ERROR_TYPE_TCP_RECV_ERROR    = 5;
    /* HTTP请求数据超时 */
    public static final int HTTP_ERROR_TYPE_HTTP_REQUEST_TIMEOUT    = 6;
    /* HTTP状态码错误 */
    public static final int HTTP_ERROR_TYPE_HTTP_STATUS_ERROR    = 7;

    /**
     * type is not used; the inner manager is the YFP2pMgr singleton whatever type is passed.
     */
    private ImgoP2pMgr(int type) {
        mP2pMgr = YFP2pMgr.getInstance();
    }

    /**
     * 获取单例
     */
    public static ImgoP2pMgr getInstance() {
        // The first check runs without a lock so that later calls avoid synchronization; syncInit
        // checks again under the class lock so only one instance is built. Every call passes type
        // 0.
        if (mInstance == null) {
            syncInit(0);
        }
        return mInstance;
    }

    private static synchronized void syncInit(int type) {
        if (mInstance == null) {
            mInstance = new ImgoP2pMgr(type);
        }
    }

    /**
     * Always returns 0.
     */
    public int getSwitchP2p() {
        return 0;
    }

    @Override
    public void setPlaySpeed(int speed) {
        mP2pMgr.setPlaySpeed(speed);

    }

    @Override
    public void CleanCache() {
        // Only UnsatisfiedLinkError is caught and printed; other exceptions from the inner manager
        // propagate to the caller.
        try {
            mP2pMgr.CleanCache();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }

    }

    @Override
    public synchronized int init(Config config, Context context) {
        // Returns the inner manager's result unchanged.
        return mP2pMgr.init(config, context);
    }

    @Override
    public synchronized void unInit() {
        mP2pMgr.unInit();

    }

    @Override
    public boolean hasInit() {
        return mP2pMgr.hasInit();
    }

    @Override
    public ImgoTaskInfo getTaskInfo(ImgoP2pTask task) {
        return mP2pMgr.getTaskInfo(task);
    }

    @Override
    public int isTaskExist(ImgoP2pTask task) {
        return mP2pMgr.isTaskExist(task);
    }

    @Override
    public int runTask(ImgoP2pTask task) {
        return mP2pMgr.runTask(task);
    }

    @Override
    public int createTask(ImgoP2pTask task) {
        return mP2pMgr.createTask(task);
    }

    @Override
    public String getProxyUrl(ImgoP2pTask task) {
        return mP2pMgr.getProxyUrl(task);
    }

    @Override
    public void SetVideoDuration(ImgoP2pTask task, int duration) {
        mP2pMgr.SetVideoDuration(task, duration);

    }

    @Override
    public void setNotifyListener(OnNotifyMsgListener listener) {
        mP2pMgr.setNotifyListener(listener);

    }

    @Override
    public void addNotifyListener(OnNotifyMsgListener listener) {
        mP2pMgr.addNotifyListener(listener);

    }

    @Override
    public void removeNotifyListener(OnNotifyMsgListener listener) {
        mP2pMgr.removeNotifyListener(listener);

    }

    @Override
    public int setApkType(int apkType) {
        return mP2pMgr.setApkType(apkType);
    }

    @Override
    public void setPlayingTimepoint(ImgoP2pTask task, int timepoint, boolean playing) {
        mP2pMgr.setPlayingTimepoint(task, timepoint, playing);

    }

    @Override
    public void enableP2pDownload(boolean enable) {
        mP2pMgr.enableP2pDownload(enable);

    }

    /**
     * Arguments pass straight through; retFileSize and reused are arrays so the inner manager can
     * write results back through them.
     */
    @Override
    public long readData(ImgoP2pTask task, String hash, byte[] buffer, long length, long expectTime, long[] retFileSize, int[] reused) {
        return mP2pMgr.readData(task, hash, buffer, length, expectTime, retFileSize, reused);
    }

    @Override
    public void enableP2pUpload(boolean enable) {
        mP2pMgr.enableP2pUpload(enable);

    }

    @Override
    public int startLog() {
        return mP2pMgr.startLog();
    }

    @Override
    public int stopLog() {
        return mP2pMgr.stopLog();
    }

    @Override
    public int getHttpport() {
        return mP2pMgr.getHttpport();

    }

    @Override
    public void setTaskPlayingStatus(ImgoP2pTask task, boolean playing) {
        mP2pMgr.setTaskPlayingStatus(task, playing);

    }

    @Override
    public void deleteTask(ImgoP2pTask task) {
        // Forwards only when isSSWW returns true; as written, isSSWW returns false, so the task is
        // not deleted through this wrapper.
        if (isSSWW()) {
            mP2pMgr.deleteTask(task);
        }

    }

    private boolean isSSWW() {
        boolean enabled = false;
        return enabled;
    }

    public int setM3u8Data(String cid, String data) {
        int ret = -1;
        // TextUtils.isEmpty treats null and "" alike, so either missing argument returns -1
        // without calling Yfnet; otherwise Yfnet's return value is passed back.
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(data)) {
            ret = Yfnet.YfSetM3u8Data(cid, data);
        }
        return ret;
    }
}
