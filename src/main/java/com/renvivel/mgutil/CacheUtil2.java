/*
 * Starts file downloads through the shared DownloadManager2, first asking it to free cache space
 * when needed. reserveCacheSpace compares the target directory's size with a megabyte budget to
 * decide how much space to request. Both download methods then either call freeSpace and start the
 * download from its success listener, or start the download at once. downloadFile only logs the
 * outcome, while downloadFileWithCallback passes it to a DownloadCallback. getCachedFilePath asks
 * the manager where a URL was stored.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

import java.io.File;

import com.renvivel.cache.DownloadManager2;
import com.renvivel.cache.DownloadManager2.DownloadRequest;
import com.renvivel.cache.DownloadManager2.FreeSpaceListener;
import com.renvivel.cache.callback.ProgressCallback;
import com.teltenix.ads.api.AdGlobalContext;

/**
 * 缓存的工具类
 */
public class CacheUtil2 {

  /**
   * Returns the whole budget in bytes once the directory at path uses at least the budget minus
   * 5242880 bytes (5 MB), else 0. For example, with a 100 MB budget a 95 MB directory yields the
   * 100 MB byte count, and a 94 MB directory yields 0. An empty path, a missing path or a path
   * that is not a directory also yields 0.
   */
  public static long reserveCacheSpace(String path,int size ){
    try{
      if(!TextUtils.isEmpty(path)){
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
          long dirSize = FileUtils2.getDirectorySize(file);
          if (dirSize >= StorageUtils.mbToBytes(size) - 5242880L) {
            return StorageUtils.mbToBytes(size);
          }
        }
      }
    }catch(Exception e){
      // Exceptions, for example from the size walk, are printed and fall through to return 0.
      e.printStackTrace();
    }
    return 0;
  }

  public static final String getCachedFilePath(String url) {
    if (TextUtils.isEmpty(url))
      return null;
    // An empty URL gives null without touching the manager.
    return DownloadManager2.getInstance(AdGlobalContext.getAppContext()).getDownloadedPath(url);
  }

  /**
   * 尝试下载文件
   */
  public static void downloadFile(final String path ,int size, final String url) {
    // A size of zero or less skips the space check, so the download starts with no cleanup.
    final long reservedSpace = size > 0 ? reserveCacheSpace(path,size) : 0;
    final DownloadManager2 manager = DownloadManager2.getInstance(AdGlobalContext.getAppContext());
    if(reservedSpace > 0){
      if (manager != null) {
        // The download starts only from onSpaceFreed. If cleanup fails, nothing is downloaded and
        // only a debug line is logged. The trailing null and 0 are passed to freeSpace unchanged.
        manager.freeSpace(reservedSpace, new FreeSpaceListener() {

          @Override
          public void onSpaceFreed() { // 清理缓存完成
            if (manager != null) {
              // Progress is ignored, and success or failure is only logged under the "mgmi" tag.
              manager.startDownload(new DownloadRequest().setPath(path).setUrl(url).setListener(new ProgressCallback() {
                @Override
                public void onProgress(long worked, long total, String url) {
                  // Do nothing here
                }

                @Override
                public void onSuccess(String url) {
                  SourceKitLogger.i("mgmi", "MgmiDownloadManager onFinish，url："+url);
                }

                @Override
                public void onError(int reason, String url) {
                  SourceKitLogger.i("mgmi", "MgmiDownloadManager onFail，url："+url+"，reason："+reason);
                }
              }));
            }
          }

          @Override
          public void onSpaceFailed() { // 清理缓存失败
            SourceKitLogger.d("mgmi", "MgmiDownloadManager onFreeSizeFail");
          }
        }, null, 0);
      }
    }else{
      if (manager != null) {
        // Taken when no space was reserved; the same request is built and started immediately.
        manager.startDownload(new DownloadRequest().setPath(path).setUrl(url).setListener(new ProgressCallback() {
          @Override
          public void onProgress(long worked, long total, String url) {
            // Do nothing here
          }

          @Override
          public void onSuccess(String url) {
            SourceKitLogger.i("mgmi", "MgmiDownloadManager onFinish，url："+url);
          }

          @Override
          public void onError(int reason, String url) {
            SourceKitLogger.i("mgmi", "MgmiDownloadManager onFail，url："+url+"，reason："+reason);
          }
        }));
      }
    }
  }
  /**
   * 尝试下载文件 监听下载情况
   */
  public static void downloadFileWithCallback(final String path ,int size, final String url, final DownloadCallback callback) {
    // Same flow as downloadFile, but it reports to callback. On the cleanup path a failed cleanup
    // reaches no callback. Both paths deliver onFinish and onFail for the download itself.
    final long reservedSpace = size > 0 ? reserveCacheSpace(path,size) : 0;
    final DownloadManager2 manager = DownloadManager2.getInstance(AdGlobalContext.getAppContext());
    if(reservedSpace > 0){
      if (manager != null) {
        manager.freeSpace(reservedSpace, new FreeSpaceListener() {

          @Override
          public void onSpaceFreed() { // 清理缓存完成
            if (manager != null) {
              manager.startDownload(new DownloadRequest().setPath(path).setUrl(url).setListener(new ProgressCallback() {

                @Override
                public void onProgress(long worked, long total, String url) {
                  // Do nothing here
                }

                @Override
                public void onSuccess(String url) {
                  // A null callback simply discards the result.
                  if (callback != null) {
                    callback.onFinish(url);
                  }
                }

                @Override
                public void onError(int reason, String url) {
                  if (callback != null) {
                    callback.onFail(reason, url);
                  }
                }
              }));

            }
          }

          @Override
          public void onSpaceFailed() { // 清理缓存失败
          }
        }, null, 0);
      }
    }else{
      if (manager != null) {
        manager.startDownload(new DownloadRequest().setPath(path).setUrl(url).setListener(new ProgressCallback() {

          @Override
          public void onSuccess(String url) {
            if (callback != null) {
              callback.onFinish(url);
            }
          }

          @Override
          public void onProgress(long worked, long total, String url) {

          }

          @Override
          public void onError(int reason, String url) {
            if (callback != null) {
              callback.onFail(reason,url);
            }
          }
        }));
      }
    }
  }

  /**
   * Receives the final outcome of downloadFileWithCallback. reason is the code DownloadManager2
   * passed to onError, forwarded unchanged.
   */
  public interface DownloadCallback {

    public void onFinish(String url);

    public void onFail(int reason, String url);
  }

}
