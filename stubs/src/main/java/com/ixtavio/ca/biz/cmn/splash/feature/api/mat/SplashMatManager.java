// Stand-in for the splash ad SDK's feature module (its material downloader), which the tree does
// not hold. No splash material is downloaded or cached: no cached ids, no traffic, no size; pausing,
// starting and clearing have nothing to act on; no download task is taken, a material has no stored
// file, and the traffic and size thresholds have nothing to limit.
package com.ixtavio.ca.biz.cmn.splash.feature.api.mat;

import android.content.Context;

import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.entity.DLInfoEntity;

import java.util.ArrayList;

public class SplashMatManager {
    private static volatile SplashMatManager sInstance;

    private SplashMatManager() {
    }

    public static SplashMatManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SplashMatManager.class) {
                if (sInstance == null) {
                    sInstance = new SplashMatManager();
                }
            }
        }
        return sInstance;
    }

    public void init() {
    }

    public ArrayList<Integer> getCachedMatIds() {
        return new ArrayList<>();
    }

    public Long getDailyLteTraffic() {
        return 0L;
    }

    public Long getMaterialTotalSize() {
        return 0L;
    }

    public void clearInvalidMat() {
    }

    public void pauseAll() {
    }

    public void startAll() {
    }

    public void setDailyLteTrafficThreshold(long threshold) {
    }

    public void setMaterialConsumptionThreshold(long threshold) {
    }

    public boolean addAsyncDownloadMatTask(DLInfoEntity entity) {
        return false;
    }

    public void syncDownloadMat(DLInfoEntity entity) {
    }

    public String getMatStoreUri(DLInfoEntity entity) {
        return null;
    }
}
