/*
 * Keeps one DownloadNotification per download URL in a process-wide singleton, so progress, pause,
 * error and finish events for a URL redraw the same system notification. ApkDownloadManager uses
 * hasNotification to spot a download already under way, and the handler creates entries on demand.
 * Entries leave only through removeNotification.
 */
package com.cyvenor.ssp.apkDownload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.BaseApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ApkNotificationCache {
    /**
     * Read once when the singleton is built; if the application context is null at that moment,
     * the one-argument getOrCreateNotification never creates an entry.
     */
    private Context context = BaseApplication.getContext();

    public boolean hasNotification(String url){
        return notifications.containsKey(url);
    }


    public static class InstanceHolder{
        public static final ApkNotificationCache INSTANCE = new ApkNotificationCache();
    }


    public static ApkNotificationCache getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private Map<String,DownloadNotification> notifications = new HashMap<>();

    /**
     * Null or empty URLs are ignored.
     */
    public void removeNotification(@Nullable String url){
        if(TextUtils.isEmpty(url))
            return;
        notifications.remove(url);
    }

    private ApkNotificationCache(){

    }

    /**
     * Returns the cached entry, or creates one with a random id in 0..9999 and a separately drawn
     * request code, builds its install notification and caches it. Returns null for an empty URL
     * or a null context.
     */
    @Nullable
    public DownloadNotification getOrCreateNotification(String url){
        if(TextUtils.isEmpty(url))
            return null;
        if (notifications.containsKey(url)){
            return notifications.get(url);
        }else {
            DownloadNotification downloadNotification = null;
            int rq = new Random().nextInt(10000);
            if(context != null){
                downloadNotification = new DownloadNotification(context,new Random().nextInt(10000));
                downloadNotification.requestCode = rq;
                downloadNotification.buildInstallNotification();
                notifications.put(url, downloadNotification);
                return downloadNotification;
            }
        }
        return null;
    }

    /**
     * Works the same way, except that a new entry takes the caller's notification id, while an
     * existing entry keeps its own id. There is no context check here; a DownloadNotification with
     * a null context skips building.
     */
    @Nullable
    public DownloadNotification getOrCreateNotification(@NonNull String url, int notificationId){
        if(TextUtils.isEmpty(url))
            return null;
        if (notifications.containsKey(url)){
            return notifications.get(url);
        }else {
            DownloadNotification downloadNotification = null;
            int rq = new Random().nextInt(10000);
            downloadNotification = new DownloadNotification(context, notificationId);
            downloadNotification.requestCode = rq;
            downloadNotification.buildInstallNotification();
            notifications.put(url, downloadNotification);
            return downloadNotification;
        }
    }


}
