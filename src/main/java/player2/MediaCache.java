/*
 * Builds file paths under a "valsaro" folder inside the app's external cache directory and trims
 * that folder through SofaMediaPlayer. Both path builders and the trim call go through
 * getCacheDir, which creates the folder on demand, so callers need no setup step. Failures in
 * those three callers are only logged and turn into an empty path or a no-op.
 */
package player2;

import android.content.Context;

import com.sohu.sofa.sofaplayer_java.SofaMediaPlayer;
import com.sohu.valsaro.sdk.util.LogManager;

import app.util10.StringUtils2;

import java.io.File;

public class MediaCache {
    public static final String LOG_TAG = "a";

    /**
     * 16 MiB, that is 16,777,216 bytes; the maximum below is 100 MiB, that is 104,857,600 bytes.
     */
    public static final long MIN_CACHE_BYTES = 16 * 1024 * 1024L;

    public static final long MAX_CACHE_BYTES = 100 * 1024 * 1024L;

    public static boolean enabled = true;

    public String cacheDir;

    public boolean isCacheInUse = false;

    public boolean isCacheDirty = false;

    public static String getCacheDir(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, which throws
        // here. The callers catch that and return an empty string or skip the trim.
        String rootDir = context.getExternalCacheDir().getAbsolutePath();
        String subFolder = "/valsaro";
        File f = new File(rootDir + subFolder);
        // Creating a folder that already exists is harmless, so this runs on every call.
        f.mkdirs();
        rootDir = f.getAbsolutePath();
        return rootDir;
    }

    public static String buildTimedCachePath(Context context, long vid, int streamId) {
        String cachePathPrefix = "";
        try {
            String fileName = vid + "_" + streamId;
            LogManager.d(LOG_TAG, "fileName ? " + fileName);
            if (StringUtils2.isNotEmpty(fileName)) {
                String cacheDir = getCacheDir(context);
                // The time suffix is milliseconds divided by 10,000,000, so it changes every
                // 10,000 seconds. For example, vid 7 and stream 1 at 25,000,000 ms give "7_1_2".
                cachePathPrefix = cacheDir + "/" + fileName + "_" + System.currentTimeMillis() / 10 / 1000 / 1000;
                LogManager.d(LOG_TAG, "cachePathPrefix ? " + cachePathPrefix);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return cachePathPrefix;
    }

    public static String buildNamedCachePath(Context context, String fileName) {
        String cachePathPrefix = "";
        try {
            String cacheDir = getCacheDir(context);
            cachePathPrefix = cacheDir + "/" + fileName;
            LogManager.i(LOG_TAG, "cachePathPrefix ? " + cachePathPrefix);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return cachePathPrefix;
    }

    public static void checkAndRemoveCacheImmediately(Context context, long max_size, float keep_ratio) {
        LogManager.d(LOG_TAG, "checkAndRemoveCacheImmediately max_size ? " + max_size + " | keep_ratio ? " + keep_ratio);
        try {
            String rootDir = getCacheDir(context);
            LogManager.d(LOG_TAG, "checkAndRemoveCacheImmediately dir ? " + rootDir);
            // Both Error and Exception from the trim call are only logged, so the caller never
            // sees either.
            SofaMediaPlayer.checkAndRemoveCache(rootDir, max_size, keep_ratio);
        } catch (Exception e) {
            LogManager.d(LOG_TAG, "e ? " + e);
        } catch (Error error) {
            LogManager.d(LOG_TAG, "error? " + error);
        }
    }

    /**
     * 判断这个文件路径是否为 mp4 格式
     */
    public static boolean isMp4Path(String filePath) {
        // Only these two exact-case spellings match, anywhere in the path, so "clip.Mp4" gives
        // false and "clip.mp4.tmp" gives true.
        boolean result = StringUtils2.isNotEmpty(filePath)
                && (filePath.contains(".mp4") || filePath.contains(".MP4"));
        LogManager.d(LOG_TAG, "path ? " + filePath);
        LogManager.d(LOG_TAG, "ismp4 ? " + result);
        return result;
    }

}
