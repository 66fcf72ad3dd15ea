/*
 * Queues web ad resources that are not yet cached and starts one ResourceDownloadTask for them on
 * a shared cached executor.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;

import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.FileUtils2;
import com.teltenix.cache.CacheManager;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.model.WebviewResourceBean;

import java.util.ArrayList;
import java.util.List;

public class WebviewResourcePreloader {
    /**
     * Accumulates across calls on the same instance, and each call with pending entries hands the
     * whole list to a new task.
     */
    public List<WebviewResourceBean> resources = new ArrayList<>();

    public void preloadResources(Context appContext,List<VASTStaticResource> staticResources) {
        if (staticResources != null) {
            int i = 0;
            for (int count = staticResources.size(); i < count; i++) {
                VASTStaticResource staticResource = staticResources.get(i);
                if (staticResource != null) {
                    String addr = staticResource.getUrl();
                    boolean downloaded = false;
                    String targetPath = null;
                    // A null URL is never looked up and is queued anyway; ResourceDownloadTask
                    // then skips it.
                    if(addr != null){
                        targetPath = CacheManager.getInstance().get(addr);
                        if(FileUtils2.fileExists(targetPath)){
                            downloaded = true;
                        }
                    }
                    if (!downloaded) {
                        WebviewResourceBean data = new WebviewResourceBean(staticResource.getType(), staticResource.getUrl());
                        this.resources.add(data);
                    }
                }
            }
        }
        if (resources != null && resources.size() > 0) {
             // appContext must be non-null whenever anything is queued; the task receives its
             // application context.
             ResourceDownloadTask task = new ResourceDownloadTask(appContext.getApplicationContext(), resources);
            task.executeOnExecutor(BackgroundExecutor2.getInstance().getCachedExecutor(),0);
        }
    }
}
