package com.heytap.mspsdk.core;

import android.content.Context;

import com.heytap.msp.IMspCoreBinder;

import app.AppContextHolder;

/**
 * The MSP SDK's run time: the app context, and the MSP core's binder once the core has handed it
 * over (ApiProxy's result receiver sets it). Calls go over IPC while the binder is held.
 */
public final class SdkRunTime {

    private static final SdkRunTime INSTANCE = new SdkRunTime();

    private volatile IMspCoreBinder coreBinder;

    private SdkRunTime() {
    }

    public static SdkRunTime getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** Whether IPC to the MSP core is up: its binder is held and alive. */
    public boolean isIpcEnabled(Object target) {
        IMspCoreBinder binder = coreBinder;
        return binder != null && binder.asBinder().isBinderAlive();
    }

    public IMspCoreBinder getCoreBinder() {
        return coreBinder;
    }

    public void setCoreBinder(IMspCoreBinder coreBinder) {
        this.coreBinder = coreBinder;
    }
}
