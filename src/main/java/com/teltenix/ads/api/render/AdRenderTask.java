/*
 * Downloads one ad resource by URL on a background executor and reports the result to an
 * AdRenderCallback on the main thread. The constructor binds a CallbackHandler2 to the main
 * looper. startDownload runs an ImageLoadTask, and its success or failure callback posts one of
 * two message codes. The handler turns those codes into onShow or onHide. On success, the URL is
 * first mapped in CacheManager to the cached file's absolute path.
 */
package com.teltenix.ads.api.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.cache.CacheManager;
import com.teltenix.imageload.ImageLoadCallback2;
import com.teltenix.imageload.ImageLoadTask;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 依靠url下载资源文件，
 */
public class AdRenderTask {
    private String url;
    private CallbackHandler2 handler;

    public AdRenderTask(AdRenderCallback callback,String url) {
        // Binding to the main looper makes onShow and onHide run on the UI thread, whichever
        // thread reports the load result.
        handler = new CallbackHandler2(Looper.getMainLooper(), callback);
        this.url = url;
    }

    public void startDownload() {
        download(AdGlobalContext.getAppContext(), url);
    }

    /**
     * Any exception from posting is swallowed, so it never reaches the image loader's callback.
     */
    public void notifyDownloaded() {
        try {
            if (handler != null) {
                // 45828：下载成功，回调显示
                handler.sendEmptyMessage(45828);
            }
        }catch (Exception e)
        {
            return;
        }
    }

    public void notifyFailed() {
        try {
            if (handler != null) {
                // 45829：下载失败，回调消失
                handler.sendEmptyMessage(45829);
            }
        }catch (Exception e)
        {
            return;
        }
    }

    private void download(@NonNull Context mCtx, String url) {
        ImageLoadTask imageLoadTask = new ImageLoadTask(mCtx, url, new ImageLoadCallback2() {
            @Override
            public void onLoadSuccess(String url, File cacheFile) {
                // Stored before notifyDownloaded, so the url-to-path entry already exists when
                // onShow runs.
                CacheManager.getInstance().put(url, cacheFile.getAbsolutePath());
                notifyDownloaded();
            }

            @Override
            public void onLoadFailed() {
                notifyFailed();
            }
        });
        // startDownload returns at once; the result arrives later through the handler.
        BackgroundExecutor2.getInstance().execute(imageLoadTask);
    }

    /**
     * 就是执行显示和消失的回调，对AdRenderCallback的弱引用仅仅用于此处
     */
    public static class CallbackHandler2 extends Handler {
        /**
         * Held weakly, so a pending download doesn't keep the callback alive. Once the callback is
         * collected, queued messages are dropped without a call.
         */
        public WeakReference<AdRenderCallback> renderRef;

        public CallbackHandler2(Looper looper, AdRenderCallback renderCallback) {
            super(looper);
            renderRef = new WeakReference<AdRenderCallback>(renderCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes not matched below fall through the switch and do nothing.
            if(renderRef==null||renderRef.get()==null){
                return;
            }
            switch (msg.what) {
                case 45828: {
                    if (renderRef != null) {
                        AdRenderCallback callback = renderRef.get();
                        if(callback!=null ){
                            try{
                                // Exceptions from the callback are swallowed so they don't
                                // propagate into the main looper.
                                callback.onShow();
                            }catch (Exception e)
                            {
                            }
                        }
                    }
                    break;
                }
                case 45829: {
                    if (renderRef != null) {
                        AdRenderCallback callback = renderRef.get();
                        if(callback!=null ){
                            try{
                                callback.onHide();
                            }catch (Exception e)
                            {
                            }

                        }
                    }
                    break;
                }
            }

        }
    }
}
