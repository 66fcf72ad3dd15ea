// Stand-in for the splash ad SDK's feature module (its material downloader), which the tree does
// not hold. No splash material is downloaded or cached: no cached ids, no traffic, no size; pausing,
// starting and clearing have nothing to act on.
package com.ixtavio.ca.biz.cmn.splash.feature.api.mat;

import android.content.Context;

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
}
