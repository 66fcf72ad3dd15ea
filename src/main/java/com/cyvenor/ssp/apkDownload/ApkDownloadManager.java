package com.cyvenor.ssp.apkDownload;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.b.BaseDialog;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.ToastUtils2;
import com.cyvenor.ssp.apkDownload.listener.TaskListener;
import com.cyvenor.ssp.apkDownload.model.DownloadMessage;
import com.cyvenor.ssp.download.FileDownloader;
import com.cyvenor.ssp.download.dao3.DownloadInfo2;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ApkDownloadManager {
    private Map<String, TaskListener> taskListeners;
    private BaseDialog lifecycleHelper;
    private Context context;
    private DownloadStateHandler handler;
    private boolean foreground;
    private WeakReference<DownloadCallback> callbackRef;
    private boolean callbackInvoked;

    public static class InstanceHolder{
        public static final ApkDownloadManager INSTANCE = new ApkDownloadManager();
    }

    public static ApkDownloadManager getInstance(){
        return ApkDownloadManager.InstanceHolder.INSTANCE;
    }

    public static BaseDialog getLifecycleHelper(ApkDownloadManager manager){
        return manager.lifecycleHelper;
    }

    private ApkDownloadManager(){

    }

    public void init(){
        context = BaseApplication.getContext();
        handler = new DownloadStateHandler(this);
    }

    public boolean isForeground() {
        return foreground;
    }

    public void installDownloadedApk(String url){
        FileDownloader fileDownloader = FileDownloader.getInstance(BaseApplication.getContext());
        DownloadInfo2 downloadInfo = fileDownloader.findTaskByUrl(url);
        if(downloadInfo != null){
            String file = downloadInfo.filePath;
            if(!TextUtils.isEmpty(file)){
                AppUsageStatsUtils.installApk(file);
            }else{
                Toast.makeText(context,R.string.install_fail,Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void updateProgress(String uuid ,int progress){
        if(CollectionUtil.isEmpty(taskListeners))
            return;
        TaskListener listener = taskListeners.get(uuid);
        if(listener != null){
            listener.onDownloadProgress(uuid,progress);
        }
    }

    public void pauseTask(String uuid){
        if(CollectionUtil.isEmpty(taskListeners))
            return;
        TaskListener listener = taskListeners.get(uuid);
        if(listener != null){
            listener.onDownloadFailed(uuid);
        }
    }

    public void cancelTask(String uuid){
        if(CollectionUtil.isEmpty(taskListeners))
            return;
        TaskListener listener = taskListeners.get(uuid);
        if(listener != null){
            listener.onDownloadFinished(uuid);
        }
    }

    public void startDownload(Context context,@Nullable String uuid, String url, DownloadCallback callback){
        if(TextUtils.isEmpty(url) || BaseApplication.getContext() == null)
            return;
        this.callbackRef = new WeakReference(callback);
        FileDownloader fileDownloader;
        if (ApkNotificationCache.getInstance().hasNotification(url)){
            fileDownloader = FileDownloader.getInstance(BaseApplication.getContext());
            DownloadInfo2 downloadInfo = fileDownloader.findTaskByUrl(url);
            if(downloadInfo != null){
                Integer statue = downloadInfo.status;
                if(statue != null && statue == 2){
                    if(!TextUtils.isEmpty(downloadInfo.filePath))
                        AppUsageStatsUtils.installApk(downloadInfo.filePath);
                }else{
                    ToastUtils2.showMessage(R.string.toast_apk_downloading);
                }
                return;
            }

        }
        callbackInvoked = false;
        if(BaseApplication.getContext() == null)
            return;
        fileDownloader = FileDownloader.getInstance(BaseApplication.getContext());
        fileDownloader.startDownload(uuid,url,downloadListener);
    }

    public void startOrResume(Context context,@Nullable String uuid, @NonNull String url,int notificationId){
        FileDownloader fileDownloader = FileDownloader.getInstance(BaseApplication.getContext());
        DownloadInfo2 downloadInfo = null;
        downloadInfo = fileDownloader.findTaskByUuid(uuid);
        try{
            if(downloadInfo != null){
                if((downloadInfo.downloadedSize > downloadInfo.totalSize)){
                    fileDownloader.startDownload(uuid, url,downloadListener);
                    return;
                }
                if(downloadInfo.status == 4 || downloadInfo.status == 3){
                    fileDownloader.resumeDownload(downloadInfo,downloadListener);
                }else if(downloadInfo.status == 1){
                    fileDownloader.pauseDownload(downloadInfo);
                    DownloadMessage downloadData = new DownloadMessage();
                    if(notificationId != -1){
                        downloadData.useRandomNotificationId = false;
                        downloadData.notificationId = notificationId;
                    }
                    downloadData.downloadInfo = downloadInfo;
                    sendMessage(4,downloadData);
                }else if(downloadInfo.status == 0){
                    fileDownloader.startDownload(downloadInfo.uuid,downloadInfo.url,downloadListener);
                }
            }else{
                fileDownloader.startDownload(uuid,url,downloadListener);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private FileDownloader.DownloadListener2 downloadListener = new FileDownloader.DownloadListener2() {
        private int lastProgress = 0;
        @Override
        public void onFinished(String key, DownloadInfo2 downloadInfo) {
            DownloadMessage downloadData = new DownloadMessage();
            downloadData.downloadInfo = downloadInfo;
            sendMessage(1,downloadData);
        }

        @Override
        public void onProgress(String key, DownloadInfo2 downloadInfo,int progress) {
            if(!callbackInvoked && callbackRef != null){
                callbackInvoked = true;
                try{
                    DownloadCallback callback = callbackRef.get();
                    if(callback != null){
                        callback.onReady();
                    }
                }catch (Throwable e){

                }
            }
            DownloadMessage downloadData = new DownloadMessage();
            downloadData.downloadInfo = downloadInfo;
            downloadData.progress = progress;
            if(lastProgress == progress){
                return;
            }
            sendMessage(2,downloadData);
            lastProgress = progress;
        }

        @Override
        public void onError(String key, DownloadInfo2 downloadInfo, String errorMsg) {
            DownloadMessage downloadData = new DownloadMessage();
            downloadData.downloadInfo = downloadInfo;
            downloadData.errorMessage = errorMsg;
            sendMessage(3,downloadData);
        }

        @Override
        public void onPaused(String key, DownloadInfo2 downloadInfo) {
            DownloadMessage downloadData = new DownloadMessage();
            downloadData.downloadInfo = downloadInfo;
            sendMessage(4,downloadData);
        }
    };




    private void sendMessage(int what,Object obj){
        if(handler == null)
            return;

        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public interface DownloadCallback{
        public void onReady();
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
