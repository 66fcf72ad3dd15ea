/*
 * Loads a native library through up to three strategies and reports which one worked. loadLibrary
 * first tries System.loadLibrary, and on any throwable it hands the logged message to retryload.
 * retryload tries System.load on the app's own lib directory, then falls back to BackupLibLoader's
 * extraction from the APK. The returned LAYER_ constant names the step that succeeded.
 */
package com.cyvenor.drm.loader;

import android.content.Context;

import com.cyvenor.drm.log.DebugLog;

/**
 * so加载类，action：
 * </p>
 * 先调用System.loadLibrary()进行加载，如果失败，
 * 再进行BackupLibLoader.load()兼容性加载
 */
public class LibLoader {
    private static final String TAG = "LibLoader";

    // info status.
    /**
     * load failed
     */
    public static final int LAYER_EXCEPTION = -1;
    /**
     * loadLibrary
     */
    public static final int LAYER_LOADLIBRARY = 0;
    /**
     * load lib directly
     */
    public static final int LAYER_LOAD = 1;
    /**
     * try to load from backup lib
     */
    public static final int LAYER_BACKUP_LOAD = 2;

    /**
     * 加载so库。
     * 首先尝试直接加载，如果失败则尝试其他加载方式。
     *
     * @param libName 库名
     * @return 成功加载所用的方式
     */
    public static int loadLibrary(Context context, String libName) throws UnsatisfiedLinkError, SecurityException,
            NullPointerException {
        try {
            DebugLog.i(TAG, "loadLibrary " + libName);
            System.loadLibrary(libName);
            DebugLog.i(TAG, "loadLibrary " + libName + " success");
            return LAYER_LOADLIBRARY;
        } catch (UnsatisfiedLinkError e) {
            String logMsg = "";
            // logMsg is empty at this point, so the result is just the label plus the cause, for
            // example "loadLibrary UnsatisfiedLinkError" followed by the error message. It becomes
            // the prefix of later failure messages.
            logMsg += logMsg + "loadLibrary UnsatisfiedLinkError " + getErrMsg(e);
            DebugLog.e(TAG, logMsg);
            DebugLog.e(TAG, "change to retryload");
            if (null != context) {
                DebugLog.i(TAG, "retryload " + libName);
                // The sibling catch arms do not catch errors thrown from retryload, so an
                // UnsatisfiedLinkError from the backup loader leaves this method.
                return retryload(context, libName, logMsg);
            }
            // Without a context no fallback path can be built, so this failure is returned as
            // LAYER_EXCEPTION rather than thrown.
            return LAYER_EXCEPTION;
        } catch (Exception e) {
            String logMsg = "";
            logMsg += logMsg + "loadLibrary Exception " + getErrMsg(e);
            DebugLog.e(TAG, logMsg);
            DebugLog.e(TAG, "change to retryload");
            if (null != context) {
                DebugLog.i(TAG, "retryload " + libName);
                return retryload(context, libName, logMsg);
            }
            return LAYER_EXCEPTION;
        } catch (Throwable e) {
            String logMsg = "";
            logMsg += logMsg + "loadLibrary Throwable " + getErrMsg(e);
            DebugLog.e(TAG, logMsg);
            DebugLog.e(TAG, "change to retryload");
            if (null != context) {
                DebugLog.i(TAG, "retryload " + libName);
                return retryload(context, libName, logMsg);
            }
            return LAYER_EXCEPTION;
        }
    }

    public static String getErrMsg(Throwable eMsg) {
        if (null != eMsg) {
            // getMessage may itself return null, which string concatenation renders as "null".
            return eMsg.getMessage();
        } else {
            return "";
        }
    }

    /**
     * 从应用目录的lib下直接加载，失败后用兼容方式加载
     *
     * @param strErrMsg 之前的失败信息
     * @return 成功加载所用的方式
     */
    private static int retryload(Context context, String libName, String strErrMsg) throws UnsatisfiedLinkError,
            SecurityException, NullPointerException {
        if (strErrMsg == null)
            strErrMsg = "";
        try {
            // The lib directory is taken as a sibling of getFilesDir, so for libName foo on
            // Android this yields <parent of files dir>/lib/libfoo.so.
            String factLibNamePath = context.getFilesDir().getParentFile().getAbsolutePath() + "/lib/"
                    + System.mapLibraryName(libName);
            DebugLog.i(TAG, "retry Load:" + factLibNamePath);
            System.load(factLibNamePath);
            return LAYER_LOAD;
        } catch (UnsatisfiedLinkError e) {
            strErrMsg += "System.load catch UnsatisfiedLinkError" + getErrMsg(e);
            DebugLog.e(TAG, strErrMsg);
            // If the backup loader throws, the error propagates out of retryload, so
            // LAYER_BACKUP_LOAD is returned only after that load succeeded.
            BackupLibLoader.load(context, libName, strErrMsg);// 用兼容方式加载
            return LAYER_BACKUP_LOAD;
        } catch (Exception e) {
            strErrMsg += "System.load catch Exception" + getErrMsg(e);
            DebugLog.e(TAG, strErrMsg);
            BackupLibLoader.load(context, libName, strErrMsg);// 用兼容方式加载
            return LAYER_BACKUP_LOAD;
        } catch (Throwable e) {
            strErrMsg += "System.load catch Throwable" + getErrMsg(e);
            DebugLog.e(TAG, strErrMsg);
            BackupLibLoader.load(context, libName, strErrMsg);// 用兼容方式加载
            return LAYER_BACKUP_LOAD;
        }
    }
}
