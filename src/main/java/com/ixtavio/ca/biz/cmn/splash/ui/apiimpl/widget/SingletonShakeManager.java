/*
 * Holds one process-wide ShakeManager, built lazily with double-checked locking on a volatile
 * field. The context of the first call builds it; contexts passed on later calls are ignored.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.utils.ShakeManager;

public class SingletonShakeManager extends ShakeManager {
    private static volatile SingletonShakeManager instance;

    public static SingletonShakeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SingletonShakeManager.class) {
                if (instance == null) {
                    instance = new SingletonShakeManager(context);
                }
            }
        }
        return instance;
    }

    private SingletonShakeManager(Context context) {
        super(context);
    }
}
