package com.ixtavio.ca.video.ui.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.utils.ShakeManager;

/**
 * The one ShakeManager of the app, shared by all shake ad views: each view adds itself as a
 * listener while shown and removes itself after, and the sensor is shared between them.
 */
public final class AppShakeManager {
    private static volatile ShakeManager sInstance;

    private AppShakeManager() {
    }

    @NonNull
    public static ShakeManager getInstance(@NonNull Context context) {
        ShakeManager instance = sInstance;
        if (instance == null) {
            synchronized (AppShakeManager.class) {
                instance = sInstance;
                if (instance == null) {
                    // The application context, so the shared manager never holds an Activity.
                    Context appContext = context.getApplicationContext();
                    instance = new ShakeManager(appContext != null ? appContext : context);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }
}
