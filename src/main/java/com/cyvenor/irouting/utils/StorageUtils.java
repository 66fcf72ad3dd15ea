/*
 * Resolves storage paths for the DNS module and holds its shared defaults for IP count, timeout,
 * cache lifetime, retries and the JSON media type. Both path getters return "" instead of null
 * when no path is available, which is why JniHttpdns tests isEmpty to pick between them.
 */
package com.cyvenor.irouting.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import okhttp3.MediaType;

/**
 * Utils about storage path
 */

public class StorageUtils {

  public static Context appContext = null;

  public static String getStoragePath() {
    String cachePath = "";
    if (isStorageMounted()) {
      cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    }
    return cachePath;
  }

  public static String getExternalCachePath() {
    String cachePath = "";
    // The host must assign appContext before this can return the app's external cache directory;
    // until then the result is "".
    if (appContext != null) {
      File cacheDir = appContext.getExternalCacheDir();
      if (cacheDir != null) {
        cachePath = cacheDir.getAbsolutePath();
      }
    }
    return cachePath;
  }

  public static boolean isStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

  public static int maxIps = 10;

  public static int timeoutMs = 5000;

  public static int cacheTtlMs = 600 * 1000; // httpdns的本地缓存时间，默认10分钟

  public static int retryCount = 2; // 后台请求次数，默认2次

  public static final MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
}
