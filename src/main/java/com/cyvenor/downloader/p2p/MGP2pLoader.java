/*
 * Loads the native P2P library, preferring a copy under a configurable update path and falling
 * back to the one packaged with the app. The update path and context are static state that must be
 * set before loadLibrary runs, since load reads both. loadLibrary tries load first and then
 * System.loadLibrary, leaving the outcome in a volatile flag. testLoadSo runs that sequence on a
 * new thread, and isSoLoad reports the result.
 */
package com.cyvenor.downloader.p2p;

import android.content.Context;
import android.text.TextUtils;

import com.cyvenor.downloader.util.AppState;
import com.cyvenor.downloader.util.DownloadLog;

import java.io.File;

public class MGP2pLoader {

    /**
     * Must be set through setContext before loadLibrary, because load passes it to
     * AppState.getSubDir to pick the subdirectory under the update path.
     */
    private static Context mContext;
    //P2P模块更新路径
    private static String mUpdatePath = "";
    //加载so库是否成功
    private static volatile boolean mIsSoLoad = false;
    private static final String P2P_MODEL_MGTV = "mgtvp2p";
    /**
     * Full file name used for the update-path lookup; System.loadLibrary takes the bare name above
     * and maps it to the platform file name itself.
     */
    private static final String LIB_P2P_MODEL_MGTV = "lib" + P2P_MODEL_MGTV + ".so";

    /**
     * Tries the copy under the update path: with update path "/u" and subdirectory "s" it loads
     * "/u/s/libmgtvp2p.so", and a trailing separator on the path is not doubled. It returns false
     * without touching mIsSoLoad when the path or subdirectory is empty, and only
     * UnsatisfiedLinkError is caught.
     */
    private static boolean load(String loadPath) {
        if (TextUtils.isEmpty(loadPath)) {
            return false;
        }
        DownloadLog.log("[load]" + P2P_MODEL_MGTV + " load start, " + "timestamp_[1]: " + System.currentTimeMillis());
        try {
            String subDir = AppState.getSubDir(mContext);
            if (TextUtils.isEmpty(subDir)) {
                return false;
            }
            String loadPathTemp;
            String separator = File.separator;
            if (loadPath.endsWith(separator)) {
                loadPathTemp = loadPath.concat(subDir).concat(separator).concat(LIB_P2P_MODEL_MGTV);
            } else {
                loadPathTemp = loadPath.concat(separator).concat(subDir).concat(separator).concat(LIB_P2P_MODEL_MGTV);
            }
            DownloadLog.log("[load]" + P2P_MODEL_MGTV + " load, soPath: " + loadPathTemp);
            System.load(loadPathTemp);
            mIsSoLoad = true;
            DownloadLog.log("[load]" + P2P_MODEL_MGTV + " load success" + ", timestamp_[2]: " + System.currentTimeMillis() + ", path: " + loadPathTemp);
        } catch (UnsatisfiedLinkError e) {
            DownloadLog.log("[load]" + P2P_MODEL_MGTV + " load failed, e: " + e.toString());
            mIsSoLoad = false;
        }
        return mIsSoLoad;
    }

    /**
     * Synchronized so concurrent callers, such as the thread from testLoadSo, don't load at the
     * same time. The updated copy wins, and only when it fails does the packaged library get
     * tried; the result is whichever attempt ran last.
     */
    public synchronized static boolean loadLibrary() {

        if (load(mUpdatePath)) {
            return true;
        }

        DownloadLog.log("[loadLibrary]" + P2P_MODEL_MGTV + " loadLibrary timestamp_[1]: " + System.currentTimeMillis());
        try {

            System.loadLibrary(P2P_MODEL_MGTV);
            mIsSoLoad = true;
        } catch (UnsatisfiedLinkError e) {
            mIsSoLoad = false;
            DownloadLog.log("[loadLibrary]" + P2P_MODEL_MGTV + " loadLibrary failed, e: " + e.getStackTrace());
        }
        DownloadLog.log("[loadLibrary]" + P2P_MODEL_MGTV + " loadLibrary timestamp_[2]: " + System.currentTimeMillis());
        return mIsSoLoad;
    }

    /**
     * Returns at once, so the outcome is only visible later through isSoLoad, which the volatile
     * flag makes readable from other threads.
     */
    public static void testLoadSo(final Context context) {

        setContext(context);

        new Thread() {
            @Override
            public void run() {
                loadLibrary();
            }
        }.start();
    }

    public static boolean isSoLoad() {
        return mIsSoLoad;
    }

    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Read on each loadLibrary call, so it must be set before loading; the default empty path
     * skips straight to the packaged library.
     */
    public static void setUpdatePath(String path) {
        mUpdatePath = path;
    }
}
