/*
 * Computes and clears the app's cache, which is the directory from
 * StoragePaths.getCacheMarkerFile() plus, when external storage is mounted, the context's external
 * cache directory. Each public entry point wraps its task in an RxJava Observable that runs on the
 * IO scheduler and delivers the result to a new LiveData, so callers receive it asynchronously.
 * Both tasks walk the directory trees recursively: clearCacheTask goes through deleteRecursively
 * and getCacheSizeTask goes through getDirSize.
 */
package com.heytap.yoli.mine.utils;

import android.content.Context;
import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common3.StoragePaths;

import com.heytap.yoli.component.utils.NumberFormatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 缓存工具
 *
 */
public class CacheUtils {

    /**
     * Deletes on the IO scheduler and posts true (false if the task throws) to the returned LiveData, so callers must observe
     * it; the value is not set when this returns.
     */
    public static MutableLiveData<Boolean> clearCache(Context context) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Observable.just(0) only supplies a value that triggers the map; the task ignores the
        // integer it receives.
        Observable.just(0).map(integer -> clearCacheTask(context, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::postValue, throwable -> liveData.postValue(false));
        return liveData;
    }

    /**
     * Deletes children depth-first before the directory itself, because a non-empty directory
     * cannot be deleted. It stops and returns false at the first child that fails, which leaves
     * the remaining children in place. A null argument returns false, and a non-directory goes
     * straight to the final delete.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null when the directory cannot be read, and this is treated as a
            // failure.
            if (children == null) {
                return false;
            }

            for (int i = 0; i < children.length; ++i) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir != null && ((File) dir).delete();
    }

    /**
     * Sums file lengths in bytes through all subdirectories. Any exception at a level, including
     * one from a null listing, is printed, and the total gathered so far at that level is
     * returned.
     */
    private static long getDirSize(File dir) {
        long dirSize = 0L;

        try {
            File[] files = dir.listFiles();

            for (int i = 0; i < files.length; ++i) {
                if (files[i].isDirectory()) {
                    dirSize += getDirSize(files[i]);
                } else {
                    dirSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dirSize;
    }

    /**
     * The returned LiveData stays empty until the size has been summed on the IO scheduler and
     * formatted by NumberFormatUtils.formatSize.
     */
    public static LiveData<String> getCacheSize(Context context) {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        Observable.just(0).map(integer -> getCacheSizeTask(context, integer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveData::postValue);
        return liveData;
    }

    private static Boolean clearCacheTask(Context context, Integer integer) throws Exception {
        deleteRecursively(StoragePaths.getCacheMarkerFile());
        // Environment.getExternalStorageState() returns "mounted" when external storage is
        // available for reading and writing; in any other state the external cache is left
        // untouched.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            deleteRecursively(context.getExternalCacheDir());
        }
        // Returns true whatever deleteRecursively reports, so the LiveData receives false only
        // when an exception escapes this method.
        return true;
    }

    private static String getCacheSizeTask(Context context, Integer integer) throws Exception {
        long size = getDirSize(StoragePaths.getCacheMarkerFile());
        if ("mounted".equals(Environment.getExternalStorageState())) {
            size += getDirSize(context.getExternalCacheDir());
        }
        return NumberFormatUtils.formatSize(size);
    }
}
