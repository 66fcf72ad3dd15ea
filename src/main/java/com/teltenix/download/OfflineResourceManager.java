/*
 * Keeps an in-memory cache of offline ads and their downloadable resources loaded from a local
 * database, and runs a repeating scan on the main thread. Each scan prunes expired resources, caps
 * the stored resources at 15 and starts a download for one pending resource. init must run first:
 * it sets the context, fills both maps and schedules the first scan one second later. Download
 * callbacks clear the shared downloading flag and schedule the next scan, so scans keep chaining
 * until a scan finds nothing pending or throws.
 */
package com.teltenix.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvivel.mgutil.SourceKitLogger;
import com.teltenix.db.dao3.MgmiOfflineAd;
import com.teltenix.db.dao3.MgmiOfflineAdDao;
import com.teltenix.db.dao3.MgmiOfflineAdResourceDao;
import com.teltenix.db.dao3.OfflineAdDatabase;
import com.teltenix.db.dao3.OfflineAdResource;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.AdRequestState;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineResourceManager {
    public static final String TAG = "a";

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static OfflineResourceManager instance;

    /**
     * Keyed by ad id; filled only by init, and null until init runs.
     */
    private HashMap<Long, MgmiOfflineAd> ads;
    /**
     * Keyed by resource URL, so a later row with the same URL replaces an earlier one;
     * scanResources returns early while this is still null.
     */
    private HashMap<String,OfflineAdResource> resources;

    private Context context;
    private DownloadTask downloadTask;
    /**
     * True from the start of a download until one of its callbacks runs, so at most one
     * DownloadTask is active at a time.
     */
    private boolean downloading = false;
    private static final int WHAT_SCAN = 0x09;
    /**
     * Bound to the main looper, so each scan runs on the main thread; an exception ends that scan
     * with only a log line and schedules no further scan.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SCAN:
                    try {
                        scanResources();
                    } catch (Exception ex) {
                        SourceKitLogger.d(TAG, "scan error");
                    }

                    break;
                default:
                    break;
            }
        }
    };

    private OfflineResourceManager() {
    }

    public static OfflineResourceManager getInstance() {
        if (instance == null) {
            synchronized (OfflineResourceManager.class) {
                if (instance == null) {
                    instance = new OfflineResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * The application context is kept rather than the caller's, so a short-lived context such as
     * an Activity is not held by the singleton; calling init again replaces both maps and queues
     * another scan.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        ads = new HashMap<>();
        resources = new HashMap<>();
        try{
            // 1、刷新广告脚本数据
            MgmiOfflineAdDao adDao = getAdDao() ;
            if(adDao!=null){
                // Sorted newest update first, but the HashMap does not keep that order.
                List<MgmiOfflineAd> list = adDao.queryBuilder()
                        .orderDesc(MgmiOfflineAdDao.Properties.UpdateTime).list();
                if(list!=null){
                    for (int i = 0; i < list.size(); i++) {
                        MgmiOfflineAd adBean = list.get(i);
                        if (adBean != null) {
                            ads.put(adBean.getId(), adBean);
                        }
                    }
                }

            }
            // 2、刷新脚本资源数据
            MgmiOfflineAdResourceDao resDao =  getAdResourceDao() ;
            if(resDao!=null){
                List<OfflineAdResource> resourceList = resDao.loadAll() ;
                if (resourceList != null) {
                    for (int i = 0; i < resourceList.size(); i++) {
                        OfflineAdResource res = resourceList.get(i);
                        if (res != null) {
                            resources.put(res.getUrl(),res);
                        }
                    }
                }
            }

        }catch (Exception ex){
            SourceKitLogger.d(TAG,"initialize exception:"+ex.getMessage());
        }

        scheduleScan();
    }

    /**
     * Each call queues another message, so repeated calls can run several scans; the downloading
     * flag stops them from starting parallel downloads.
     */
    public void scheduleScan() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WHAT_SCAN, 1000);
        }
    }

    private void postScan(long delay) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(WHAT_SCAN, delay);
        }
    }

    /**
     * Runs three passes in order: delete expired resources, trim the stored rows to the newest 15,
     * then start a download for one pending resource.
     */
    private void scanResources() {
        if(resources == null){
            return;
        }
        SourceKitLogger.d(TAG,"scan");
        // 首先清理过期的广告资源
        // 过期的广告 进行清理
        List<OfflineAdResource> toDelete = new ArrayList<>();
        for (Map.Entry<String, OfflineAdResource> entry : resources.entrySet()) {
            OfflineAdResource res = entry.getValue() ;
            if (res != null && res.isExpired()) {
                SourceKitLogger.d(TAG,"resource expired : " + res.getUrl());
                toDelete.add(res);
            }
        }
        if(!toDelete.isEmpty()){
            for (int i = 0; i < toDelete.size(); i++) {
                OfflineAdResource res = toDelete.get(i);
                if (res != null) {
                    MgmiOfflineAdResourceDao dao = getAdResourceDao();
                    if (dao != null) {
                        // The row, the map entry and the file on disk are all removed, so the next
                        // scan sees none of them.
                        dao.delete(res);
                    }
                    resources.remove(res.getUrl());
                    SourceKitLogger.d(TAG,"delete resource - " + res.getUrl());
                    // 删除文件
                    File file = new File(res.getPath()) ;
                    if(file.exists()){
                        file.delete() ;
                        SourceKitLogger.d(TAG,"delete file - " + res.getPath());
                    }
                }
            }
        }
        // 删除超出15个的资源及其文件
        MgmiOfflineAdResourceDao resDao = getAdResourceDao() ;
        if(resDao!=null){
            // 判断资源是否超过15个
            List<OfflineAdResource> old = resDao.queryBuilder().orderAsc(MgmiOfflineAdResourceDao.Properties.id).list() ;
            if(old!=null && old.size()>15){
                SourceKitLogger.d(TAG,"over 15 resource");
                for(int i = 0 ; i<old.size()-15 ; i++){
                    OfflineAdResource asset = old.get(i);
                    if (asset != null) {
                        resDao.delete(asset);
                        resources.remove(asset.getUrl());
                        SourceKitLogger.d(TAG,"delete resource - " + asset.getUrl());
                        // 删除
                        File file = new File(asset.getPath()) ;
                        if(file.exists()){
                            file.delete() ;
                            SourceKitLogger.d(TAG,"delete resource - " + asset.getPath());
                        }
                    }
                }
            }
        }
        // 查找待下载的资源
        OfflineAdResource download = null ;
        // HashMap iteration order is unspecified, so which pending resource is picked first is not
        // defined.
        for (Map.Entry<String, OfflineAdResource> entry : resources.entrySet()) {
            OfflineAdResource res = entry.getValue();
            if (res != null && !res.isCompleted() && !res.isFailed()) {
                download = res;
                break;
            }
        }
        if (download != null) {
            // If a download is already running, this returns at once and the scan schedules
            // nothing; the running download's callback schedules the next scan.
            downloadResource(download);
        } else {
            SourceKitLogger.d(TAG,"nothing to download");
        }
    }

    private void downloadResource(final OfflineAdResource resource) {
        if (resource == null || downloading) {
            return;
        }
        // 确认下载
        downloading = true ;
        SourceKitLogger.d(TAG,"download - " + resource.getUrl());
        downloadTask = new DownloadTask(context, resource, new DownloadTask.DownloadCallback() {
            @Override
            public void onComplete(OfflineAdResource res) {
                if (res != null) {
                    SourceKitLogger.d(TAG,"download success - " + res.getUrl());
                    SourceKitLogger.d(TAG,"download success - " + res.getPath());
                }
                if(context!=null){
                    AdNetManager manager = AdNetManager.getInstance() ;
                    if(manager!=null && manager.getRequestClient()!=null){
                        AdRequestState state = new AdRequestState() ;
                        state.setRealUrl(res.getUrl());
                        manager.getRequestClient().onRequestTimeout(state);
                    }
                }

                // The flag must be cleared before the scan is scheduled, or the next scan would
                // skip its download.
                downloading = false;
                // A new scan one second later picks up the next pending resource.
                scheduleScan();
            }

            @Override
            public void onError(OfflineAdResource res, String url) {
                if (res != null) {
                    SourceKitLogger.d(TAG,"download failed - " + url);
                    SourceKitLogger.d(TAG,"download failed - " + res.getUrl());
                    // 保存资源状态
                    updateResourceStatus(res);
                }
                if(context!=null){
                    AdNetManager manager = AdNetManager.getInstance() ;
                    if(manager!=null && manager.getRequestClient()!=null){
                        AdRequestState state = new AdRequestState() ;
                        state.setRealUrl(res.getUrl());
                        manager.getRequestClient().onRequestCanceled(state);
                    }
                }
                downloading = false;
                // Waits three seconds before rescanning after an error, instead of the one-second
                // delay used after success.
                postScan(3000);
            }

            @Override
            public void onFailed(OfflineAdResource res, int httpCode, Exception e, String url) {
                if (res != null) {
                    SourceKitLogger.d(TAG,"download http failed - " + url);
                    SourceKitLogger.d(TAG,"download http failed - " + res.getUrl());
                    // 保存资源状态
                    updateResourceStatus(res);
                    String value = String.format("301%s", String.valueOf(httpCode)) ;
                    if (e != null && !(e instanceof SocketTimeoutException)) {
                        boolean unknownHost = e instanceof UnknownHostException;
                    }
                }
                downloading = false;
                // 3秒后重新调度扫描
                postScan(3000);
            }
        });
        downloadTask.start();
    }

    /**
     * A null DAO or resource does nothing, and any database exception is swallowed without a log
     * line.
     */
    private void updateResourceStatus(OfflineAdResource resource) {
        try {
            MgmiOfflineAdResourceDao dao = getAdResourceDao();
            if (dao == null || resource == null) {
                return;
            }
            dao.update(resource);
        } catch (Exception ex) {
        }
    }


    /**
     * Returns null when the database cannot be opened, and every caller here checks for null
     * before using the result.
     */
    public MgmiOfflineAdDao getAdDao(){
        try{
            MgmiOfflineAdDao dao = OfflineAdDatabase.getInstance(context).getMgmiOfflineAdDao();
            return dao ;
        }catch (Exception ex){
            SourceKitLogger.d(TAG,"getAdDao exception: "+ex.getMessage());
        }

        return  null ;
    }

    public MgmiOfflineAdResourceDao getAdResourceDao(){
        try{
            MgmiOfflineAdResourceDao dao = OfflineAdDatabase.getInstance(context).getMgmiOfflineAdResourceDao();
            return dao ;
        }catch (Exception ex){
            SourceKitLogger.d(TAG,"getAdResDao exception: "+ex.getMessage());
        }

        return  null ;
    }
}
