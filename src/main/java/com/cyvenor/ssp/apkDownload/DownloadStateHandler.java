/*
 * Runs on the handler's Looper thread and turns the download events posted by ApkDownloadManager
 * into UI work. It informs the manager's per-task listeners, redraws the cached notification for
 * the URL, tracks the manager's foreground flag and installs finished APKs. It holds the manager
 * weakly and ignores every message once the manager is gone, as well as messages whose data or
 * DownloadInfo2 is null. Notifications come from ApkNotificationCache, so an event for a URL with
 * no entry creates one.
 */
package com.cyvenor.ssp.apkDownload;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.rallerel.imgo.BaseApplication;
import app.util10.AppUtils2;
import com.rallerel.imgo.util.ToastUtils2;
import com.cyvenor.ssp.apkDownload.model.DownloadMessage;
import com.cyvenor.ssp.download.dao3.DownloadInfo2;

import java.lang.ref.WeakReference;

class DownloadStateHandler extends Handler {
    /**
     * Weak, so a queued message does not keep the manager reachable.
     */
    private WeakReference<ApkDownloadManager> ownerRef;

    public DownloadStateHandler(ApkDownloadManager manager) {
        this.ownerRef = new WeakReference<>(manager);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        ApkDownloadManager apkDownloadManager = ownerRef.get();
        if(apkDownloadManager != null){
            // 1: finished, 2: progress, 3: error, 4: paused
            switch (msg.what){
                // Finish: tells the listener, redraws the notification as ongoing at 100% with the
                // completion text, clears the foreground flag, installs the file when a path
                // exists and shows a completion toast. The cache entry stays, so a later
                // startDownload for this URL takes its existing-task branch instead of downloading
                // again.
                case 1:{
                    DownloadMessage data = (DownloadMessage) msg.obj;
                    if(data != null){
                        DownloadInfo2 downloadInfo = data.downloadInfo;
                        if(downloadInfo != null){
                            String url = downloadInfo.url;
                            String uuid = downloadInfo.uuid;
                            apkDownloadManager.cancelTask(uuid);
                            DownloadNotification downloadNotification = ApkNotificationCache.getInstance().getOrCreateNotification(url);
                            if(downloadNotification != null){
                                downloadNotification.configure(false,true);
                                downloadNotification.updateProgress(uuid,url,null,
                                        BaseApplication.getContext().getResources().getString(R.string.notification_complete_content_text),100);
                            }

                            apkDownloadManager.setForeground(false);
                            if(!TextUtils.isEmpty(data.downloadInfo.filePath)){
                                AppUtils2.installApk(BaseApplication.getContext(), data.downloadInfo.filePath);
                            }
                            ToastUtils2.showShortRes(R.string.notification_complete_content_text);
                        }
                    }
                    break;
                }
                // Progress: forwards the percentage and redraws the notification with the default
                // title and text. The toast shows only while the foreground flag is false, which
                // is before the first progress event and after a finish, because the flag is set
                // true right after.
                case 2:{
                    DownloadMessage data = (DownloadMessage) msg.obj;
                    if(data != null){
                        DownloadInfo2 downloadInfo = data.downloadInfo;
                        if(downloadInfo != null){
                            String url = downloadInfo.getUrl();
                            String uuid = data.downloadInfo.getUuid();
                            apkDownloadManager.updateProgress(uuid,data.progress);
                            DownloadNotification downloadNotification = ApkNotificationCache.getInstance().getOrCreateNotification(url);
                            if(downloadNotification != null){
                                downloadNotification.configure(false,true);
                                downloadNotification.updateProgress(uuid,url,null,null,data.progress);
                            }

                            if(!apkDownloadManager.isForeground()){
                                ToastUtils2.showShortRes(R.string.toast_apk_downloading);
                            }
                            apkDownloadManager.setForeground(true);
                        }
                    }
                    break;
                }
                // Error: reports the failure to the listener and leaves a dismissible, non-ongoing
                // notification with the network-error text, or a fixed fallback text when the
                // application context is null.
                case 3:{
                    DownloadMessage data = (DownloadMessage) msg.obj;
                    if(data != null){
                        DownloadInfo2 downloadInfo = data.downloadInfo;
                        if(downloadInfo != null){
                            apkDownloadManager.pauseTask(downloadInfo.uuid);
                            DownloadNotification downloadNotification = ApkNotificationCache.getInstance().getOrCreateNotification(downloadInfo.url);
                            int progress;
                            // Avoids dividing by zero; 512 of 2048 bytes gives 0.25 × 100 = 25,
                            // truncated to an int.
                            if (downloadInfo.totalSize == 0) {
                                progress = 0;
                            } else {
                                progress = (int) ((float) downloadInfo.downloadedSize * 1.0f / (float)downloadInfo.totalSize * 100);
                            }
                            if(downloadNotification != null){
                                downloadNotification.configure(false,false);
                                if(BaseApplication.getContext() == null){
                                    downloadNotification.updateProgress(downloadInfo.uuid, downloadInfo.url,null,"下载失败,请重试!",progress);
                                }else{
                                    downloadNotification.updateProgress(downloadInfo.uuid, downloadInfo.url,null,BaseApplication.getContext().getString(R.string.x_common_net_err),progress);
                                }
                            }
                        }
                    }
                    break;
                }
                // Pause: no listener is called. When useRandomNotificationId is false, as
                // startOrResume sets it for a given id, a missing entry is created with
                // data.notificationId; otherwise the random-id overload is used. The notification
                // becomes dismissible and shows the paused text at the computed progress.
                case 4:{
                    DownloadMessage data = (DownloadMessage) msg.obj;
                    if(data != null){
                        DownloadInfo2 downloadInfo = data.downloadInfo;
                        if(downloadInfo != null){
                            String uuid = downloadInfo.uuid;
                            DownloadNotification downloadNotification = data.useRandomNotificationId?ApkNotificationCache.getInstance().getOrCreateNotification(downloadInfo.url):ApkNotificationCache.getInstance().getOrCreateNotification(downloadInfo.url,data.notificationId);
                            int progress;
                            if (downloadInfo.totalSize == 0) {
                                progress = 0;
                            } else {
                                progress = (int) ((float) downloadInfo.downloadedSize * 1.0f / (float)downloadInfo.totalSize * 100);
                            }
                            if(downloadNotification != null){
                                downloadNotification.configure(false,false);
                                if(BaseApplication.getContext() == null){
                                    downloadNotification.updateProgress(downloadInfo.uuid, downloadInfo.url,null,"已暂停下载，点击继续",progress);
                                }else{
                                    downloadNotification.updateProgress(downloadInfo.uuid, downloadInfo.url,null,BaseApplication.getContext().getString(R.string.apk_download_paused),progress);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

    }
}
