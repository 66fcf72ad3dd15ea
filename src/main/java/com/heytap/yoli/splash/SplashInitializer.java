/*
 * Whenever the app-resume hook fires, it takes the context from AppContextHolder and, if that
 * context is an Application, registers a new gray-config activity lifecycle callbacks object on
 * it.
 */
package com.heytap.yoli.splash;

import android.app.Application;
import android.content.Context;

import app.hooks.LifecycleHooks;

import app.AppContextHolder;

import com.heytap.config.business.GlobalGrayConfigManager;

public class SplashInitializer implements LifecycleHooks {

    @Override
    public void onAppResume(Context context) {
        Context mContext = AppContextHolder.getInstance().getContext();
        if (mContext instanceof Application) {
            ((Application)mContext).registerActivityLifecycleCallbacks(new GlobalGrayConfigManager.GlobalGrayLifecycleCallbacks());
        }
    }
}
