package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.manager;

import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;

/**
 * Hands the splash module's life-cycle callback (one {@link SplashLifeCycleManager} per process) to
 * the SDK core through the splash UI adapter.
 */
public final class LifeCycleCallbackProvider {
    private static volatile ILifeCycleCallback sCallback;

    private LifeCycleCallbackProvider() {
    }

    public static ILifeCycleCallback getInstance() {
        if (sCallback == null) {
            synchronized (LifeCycleCallbackProvider.class) {
                if (sCallback == null) {
                    sCallback = new SplashLifeCycleManager();
                }
            }
        }
        return sCallback;
    }
}
