// Stand-in for the splash ad SDK's feature module (its cached-ad database), which the tree does not
// hold. No splash ad is stored, so there is nothing to clear.
package com.ixtavio.ca.biz.cmn.splash.feature.api.loader;

import android.content.Context;

public class SplashDBManager {
    private static final SplashDBManager INSTANCE = new SplashDBManager();

    private SplashDBManager() {
    }

    public static SplashDBManager getInstance() {
        return INSTANCE;
    }

    public void clearInvalidAdInDb(Context context) {
    }
}
