/*
 * Resolves app-specific storage locations: the external Downloads files directory, a cache folder,
 * free space on a path and a general files path. Lookups through AdGlobalContext catch every
 * Throwable and report failure as null or an empty string. resolveCacheFolder tries the external
 * cache folder, then getCacheDir, then a path under /data/data built from the package name.
 */
package com.renvivel.mgutil;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.teltenix.ads.api.AdGlobalContext;

import java.io.File;
import java.io.IOException;

public class StorageUtils {
	// 用私有权限机制下载
	public static String getDownloadDirPath() {
		try {
			File extDir = AdGlobalContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			if (null != extDir) return extDir.toString();
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		return "";
	}

	public static File getDownloadDir() {
		File ret = null;
		try {
			ret = AdGlobalContext.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		} catch (Throwable th) {
			th.printStackTrace();
		}
		return ret;
	}

	public static File externalCacheDir() {
		File ret = null;
		try {
			ret = AdGlobalContext.getApplication().getExternalCacheDir();
		} catch (Throwable th) {
			th.printStackTrace();
		}
		return ret;
	}
	/**
	 * Creates the external cache folder if absent and only then adds an empty .nomedia file, which
	 * keeps the media scanner out of it. A failed mkdirs returns null; a null directory from
	 * externalCacheDir throws here and is caught in resolveCacheFolder.
	 */
	private static File ensureCacheFolder(Context context) {
		File cacheFolder = externalCacheDir();
		if (!cacheFolder.exists()) {
			if(!cacheFolder.mkdirs()){
				return null;
			}

			try {
				new File(cacheFolder, ".nomedia").createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cacheFolder;
	}

	public static File getCacheFolder(Context context) {
		return resolveCacheFolder(context, true);
	}

	public static File resolveCacheFolder(Context context, boolean allowBackup) {
		File cacheFolder = null;
		try {
			cacheFolder = ensureCacheFolder(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cacheFolder == null) {
			// 退回到应用内部缓存目录
			cacheFolder = context.getCacheDir();
		}
		// For a non-null context the result is never null; this last fallback builds a File
		// without checking it exists.
		if (cacheFolder == null) {
			String cacheDir = "/data/data/" + context.getPackageName() + "/cache/";
			cacheFolder = new File(cacheDir);
		}
		return cacheFolder;
	}



	/**
	 * Binary megabytes: 1.5 gives 1.5 * 1024 * 1024 = 1572864 bytes, with any fraction truncated.
	 */
	public static long mbToBytes(double mb) {
		return (long) ((mb * 1024) * 1024);
	}

	public static long getAvailableBytes(String path) {
		try {
			StatFs sf = new StatFs(path);
			// Counts blocks available to the app, which can be fewer than all free blocks; an
			// invalid path gives 0.
			return sf.getBlockSizeLong() * sf.getAvailableBlocksLong();
		} catch (Exception e) {
			return 0;
		}
	}

	public static String getAppStoragePath(Context context) {
		String appStoragePath;
		// Internal files are used only when external storage is both unmounted and removable;
		// otherwise a null or failing getExternalFilesDir is caught and also falls back to
		// internal files.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
			appStoragePath = context.getFilesDir().getAbsolutePath();
		} else {
			try {
				appStoragePath = context.getExternalFilesDir(null).getAbsolutePath();
			} catch (Exception e) {
				e.printStackTrace();
				appStoragePath = context.getFilesDir().getAbsolutePath();
			}
		}

		return appStoragePath;
	}

}
