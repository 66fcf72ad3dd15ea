/*
 * Adapts a SohuDownloadManager to the IDownloadManager interface. init obtains the engine,
 * registers mObserver on it and stores the caller's DownloadEventListener. After that, task calls
 * (create, pause, resume, delete, query) are forwarded to the engine, and engine callbacks are
 * converted through transformDownloadInof into DownloadInfo objects for the listener. Every
 * forwarding method checks mSohuDownloadManager for null, so calls made before init or after
 * release do nothing or return null. Only config key 3, the default download path kept in
 * PlayerSettings, is supported; other config keys and all task options return "6601" or null.
 */
package com.sohu.valsaro.api;

import android.text.TextUtils;

import com.sh.playersdk.IPluginContext;
import com.sh.playersdk.download.DownloadEventListener;
import com.sh.playersdk.download.DownloadInfo;
import com.sh.playersdk.download.IDownloadManager;
import com.sh.playersdk.download.OnCreateTaskCallback;
import com.sohu.valsaro.sdk.config.PlayerSettings;
import com.sohu.valsaro.sdk.download.SohuDownloadInfo;
import com.sohu.sohuvideo.sdk.download.SohuDownloadManager;
import com.sohu.valsaro.sdk.download.SohuDownloadObserver;
import com.sohu.valsaro.sdk.util.LogManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadManager implements IDownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Receives converted status, progress and error events; it is set in init and read by every
     * observer callback, and each callback skips delivery while it is null.
     */
    private DownloadEventListener mEMUIlistener;
    /**
     * Engine instance from init; release sets it to null, which turns the forwarding methods into
     * no-ops.
     */
    private SohuDownloadManager mSohuDownloadManager;

    /**
     * Wait, start, completion and pause callbacks all become onStatusChanged with the converted
     * state, and progress becomes onProgressUpdate.
     */
    private SohuDownloadObserver mObserver = new SohuDownloadObserver() {
        @Override
        public void onWait(SohuDownloadInfo sohuDownloadInfo) {
            if (mEMUIlistener != null) {
                mEMUIlistener.onStatusChanged(DownloadManager.this, transformDownloadInof(sohuDownloadInfo));
            }
        }

        @Override
        public void onStart(SohuDownloadInfo sohuDownloadInfo) {
            if (mEMUIlistener != null) {
                mEMUIlistener.onStatusChanged(DownloadManager.this, transformDownloadInof(sohuDownloadInfo));
            }
        }

        @Override
        public void onError(SohuDownloadInfo sohuDownloadInfo, int i) {
            LogManager.e(TAG, "onError(), errorCode=" + i);
            if (mEMUIlistener != null) {
                // Translates the engine's integer code into the listener's string code, starting
                // from "6102": for example i=5 gives "6101", i=18 gives "6006", and an unlisted
                // code such as 7 falls through to an empty string.
                String errorCode = "6102";
                if (i == 5) {
                    errorCode = "6101";
                } else if (i == 6) {
                    errorCode = "6005";
                } else if (i == 9) {
                    errorCode = "6202";
                } else if (i != 11 && i != 12) {
                    // codes 11 and 12 keep the default error code
                    if (i == 18) {
                        errorCode = "6006";
                    } else if (i == 1) {
                        errorCode = "6401";
                    } else if (i == 13) {
                        errorCode = "6201";
                    } else {
                        errorCode = "";
                    }
                }
                // The task info is converted here, so a null SohuDownloadInfo reaches the listener
                // as a null DownloadInfo.
                mEMUIlistener.onError(DownloadManager.this, transformDownloadInof(sohuDownloadInfo), errorCode);
            }
        }

        @Override
        public void onCompleted(SohuDownloadInfo sohuDownloadInfo) {
            if (mEMUIlistener != null) {
                mEMUIlistener.onStatusChanged(DownloadManager.this, transformDownloadInof(sohuDownloadInfo));
            }
        }

        @Override
        public void onPause(SohuDownloadInfo sohuDownloadInfo) {
            if (mEMUIlistener != null) {
                mEMUIlistener.onStatusChanged(DownloadManager.this, transformDownloadInof(sohuDownloadInfo));
            }
        }

        // Added and removed tasks are not reported to the listener.
        @Override
        public void onAdd(SohuDownloadInfo sohuDownloadInfo) {

        }

        @Override
        public void onRemoved(SohuDownloadInfo sohuDownloadInfo) {

        }

        @Override
        public void onProgress(SohuDownloadInfo sohuDownloadInfo) {
            if (mEMUIlistener != null) {
                mEMUIlistener.onProgressUpdate(DownloadManager.this, transformDownloadInof(sohuDownloadInfo));
            }
        }
    };

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public boolean isSupportDownload() {
        LogManager.i(TAG, "isSupportDownload()");
        return true;
    }

    @Override
    public String init(IPluginContext iPluginContext, DownloadEventListener downloadEventListener, String s) {
        // The engine comes from getInstance with the plugin context and the third argument, and
        // mObserver is registered before the listener is stored; callbacks that arrive in between
        // are skipped by the null checks instead of failing.
        mSohuDownloadManager = SohuDownloadManager.getInstance(iPluginContext, s);
        mSohuDownloadManager.registerSohuDownloadObserver(mObserver);
        mEMUIlistener = downloadEventListener;
        // The same string is returned whatever getInstance produced.
        return "0000";
    }

    @Override
    public void release() {
        LogManager.i(TAG, "release() ");
        if (mSohuDownloadManager != null) {
            // The observer is detached before pauseAllTasks, so pause callbacks triggered by the
            // bulk pause no longer reach the listener; destroy follows, and the reference is
            // cleared so later calls see null.
            mSohuDownloadManager.unregisterDownloadObserver(mObserver);
            mSohuDownloadManager.pauseAllTasks();
            mSohuDownloadManager.destroy();
            mSohuDownloadManager = null;
        }
    }

    @Override
    public void createTask(String s, String s1,  String s2, OnCreateTaskCallback onCreateTaskCallback) {
        LogManager.i(TAG, "createTask mediaInfo ? " + s);

        // Locks on the class object, so createTask and deleteTask are serialized across every
        // DownloadManager instance, not just this one; without a prior init the call is dropped
        // and this method never invokes the callback.
        synchronized (getClass()) {
            LogManager.i(TAG, "createTask synchronized block mediaInfo ? " + s);
            if (null != mSohuDownloadManager) {
                mSohuDownloadManager.createTask(s, s1, s2, onCreateTaskCallback);
            }
        }
        LogManager.i(TAG, "createTask end mediaInfo ? " + s);
    }

    @Override
    public String getConfig(int i) {
        LogManager.i(TAG, "getConfig(), i=" + i);

        // Only key 3 is answered with the stored default download path; an empty or unset path
        // yields null, just like any other key.
        if (i == 3) {
            String defaultPath = PlayerSettings.gettDefaultDownloadPath();
            if (!TextUtils.isEmpty(defaultPath)) {
                return defaultPath;
            }
        }
        return null;
    }

    @Override
    public String setConfig(int i, String s) {
        LogManager.i(TAG, "setConfig(), i=" + i + ", s=" + s);

        // Key 3 stores the path without validation and reports "0000"; any other key is rejected
        // with "6601" and nothing is stored.
        if (i == 3) {
            PlayerSettings.setDefaultDownloadPath(s);
        } else {
            return "6601";
        }
        return "0000";
    }

    @Override
    public void pauseTask(List<String> list) {
        LogManager.i(TAG, "pauseTask");
        if (null != mSohuDownloadManager) {
            // Each id is paused separately in list order; before init or after release the whole
            // list is ignored.
            for (String contentId : list) {
                mSohuDownloadManager.pauseTask(contentId);
                LogManager.i(TAG, "pauseTask contentId ? " + contentId);
            }
        }
    }

    @Override
    public void resumeTask(List<String> contentIds) {
        LogManager.i(TAG, "resumeTask");
        if (null != mSohuDownloadManager) {
            for (String contentId : contentIds) {
                // Mirrors pauseTask: ids are resumed one by one, and nothing happens without an
                // engine.
                mSohuDownloadManager.resumeTask(contentId);
                LogManager.i(TAG, "resumeTask contentId ? " + contentId);
            }
        }
    }


    @Override
    public String setTaskOption(String s, int i, String s2) {
        // Task options are not supported: setting always returns "6601" and getTaskOption always
        // returns null.
        return "6601";
    }

    @Override
    public String getTaskOption(String s, int i) {
        return null;
    }

    @Override
    public void deleteTask(List<String> contentIds) {
        LogManager.i(TAG, "deleteTask");
        // Shares the class-level lock with createTask, so a deletion cannot interleave with a task
        // being created.
        synchronized (getClass()) {
            LogManager.i(TAG, "synchronized block");
            if (mSohuDownloadManager != null) {
                for (String contentId : contentIds) {
                    mSohuDownloadManager.deleteTask(contentId);
                    LogManager.i(TAG, "deleteTask contentId ? " + contentId);
                }
            }
        }
        LogManager.i(TAG, "end");
    }

    @Override
    public DownloadInfo getDownloadTask(String s) {
        if (mSohuDownloadManager != null) {
            // Looks up by content id; a missing task converts to null through
            // transformDownloadInof.
            return transformDownloadInof(mSohuDownloadManager.getTaskByContentId(s));
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getDownloadTasks(int i) {
        LogManager.i(TAG, "getDownloadTasks(), type=" + i);
        if (mSohuDownloadManager != null) {
            List<SohuDownloadInfo> sohuDownloadInfos = null;
            // Type 0 selects all tasks, 1 uncompleted and 2 completed; any other type leaves the
            // list null and the method returns null.
            if (i == 0) {
                sohuDownloadInfos = mSohuDownloadManager.getAllTasks();
            } else if (i == 1) {
                sohuDownloadInfos = mSohuDownloadManager.getUncompletedTasks();
            } else if (i == 2) {
                sohuDownloadInfos = mSohuDownloadManager.getCompletedTasks();
            }

            // An empty engine list is reported as null, not as an empty list; null entries are
            // dropped, so the result can be shorter than the engine's list.
            if (sohuDownloadInfos != null && !sohuDownloadInfos.isEmpty()) {
                List<DownloadInfo> downloadInfos = new ArrayList<>();
                for (SohuDownloadInfo sohuDownloadInfo : sohuDownloadInfos) {
                    DownloadInfo downloadInfo = transformDownloadInof(sohuDownloadInfo);
                    if (downloadInfo != null) {
                        downloadInfos.add(downloadInfo);
                    }
                }
                return downloadInfos;
            }
        }
        return null;
    }

    /**
     * Builds a new DownloadInfo on each call from the engine record; null input gives null.
     */
    private DownloadInfo transformDownloadInof(SohuDownloadInfo sohuDownloadInfo) {
        if (sohuDownloadInfo == null) {
            return null;
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.contentId = sohuDownloadInfo.getContent_id();
        // Remaps engine states to listener states: 1 to 2, 2 to 0, 3 to 1, 4 to 3, 5 to 4, and 6
        // or any unknown value to 5.
        switch (sohuDownloadInfo.getDownloadState()) {
            case 1:
                downloadInfo.status = 2;
                break;
            case 2:
                downloadInfo.status = 0;
                break;
            case 3:
                downloadInfo.status = 1;
                break;
            case 4:
                downloadInfo.status = 3;
                break;
            case 5:
                downloadInfo.status = 4;
                break;
            case 6:
            default:
                downloadInfo.status = 5;
                break;
        }
        downloadInfo.path = sohuDownloadInfo.getSaveDir();
        // Definitions 1, 2, 4 and 8 map to resolutions 1 to 4 (for example, definition 4 gives 3);
        // any other definition leaves resolution unassigned.
        switch (sohuDownloadInfo.getDefinition()) {
            case 1:
                downloadInfo.resolution = 1;
                break;
            case 2:
                downloadInfo.resolution = 2;
                break;
            case 4:
                downloadInfo.resolution = 3;
                break;
            case 8:
                downloadInfo.resolution = 4;
                break;
        }
        // Integer division truncates, so a total of 3,000,000 bytes reports 2929.
        downloadInfo.totalSize = sohuDownloadInfo.getTotal_size() / 1024L;//kb
        // Done size is the total scaled by progress, truncated to a whole number, then divided by
        // 1024: a total of 2,048,000 with progress 0.5 gives 1,024,000 and then 1000.
        downloadInfo.doneSize = (long) (sohuDownloadInfo.getTotal_size() * sohuDownloadInfo.getProgress()) / 1024L;
        try {
            // Speed is the total multiplied by the progress speed with no division; any exception
            // is only logged, which leaves speed at its default.
            downloadInfo.speed = (long) (sohuDownloadInfo.getTotal_size() * sohuDownloadInfo.getProgressSpeed());
        } catch (Exception e) {
            LogManager.d(TAG, "e ? " + e);
        }
        downloadInfo.priority = sohuDownloadInfo.getPriority();
        downloadInfo.extra = sohuDownloadInfo.getExtra();
        return downloadInfo;
    }
}
