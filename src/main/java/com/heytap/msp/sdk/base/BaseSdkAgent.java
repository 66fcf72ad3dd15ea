package com.heytap.msp.sdk.base;

import android.app.Activity;
import android.content.Context;

import com.heytap.login.ActivityTracker;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.msp.sdk.base.common.DialogResourceConfig;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.AppContextHolder;

/**
 * The MSP kits' common agent: the app context and top activity the kits run in, each kit's
 * install/upgrade dialog texts, and the callbacks of kit calls still waiting for an answer.
 */
public final class BaseSdkAgent {

    private static final BaseSdkAgent INSTANCE = new BaseSdkAgent();

    private final Map<String, DialogResourceConfig> dialogConfigs = new ConcurrentHashMap<>();
    private final Set<Callback<?>> bizCallbacks = ConcurrentHashMap.newKeySet();

    private BaseSdkAgent() {
    }

    public static BaseSdkAgent getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    /** The activity on top (the last resumed one), or null. */
    public Activity getTopActivity() {
        return ActivityTracker.INSTANCE.getCurrentActivity();
    }

    public void setDialogResourceConfig(String kitId, DialogResourceConfig config) {
        if (kitId != null && config != null) {
            dialogConfigs.put(kitId, config);
        }
    }

    public DialogResourceConfig getDialogResourceConfig(String kitId) {
        return kitId == null ? null : dialogConfigs.get(kitId);
    }

    /** Keeps a kit call's callback until its answer arrives or it is removed. */
    public void addBizCallback(Callback<?> callback) {
        if (callback != null) {
            bizCallbacks.add(callback);
        }
    }

    /** Takes the callback out; true when it was still waiting (so it may be answered). */
    public boolean takeBizCallback(Callback<?> callback) {
        return callback != null && bizCallbacks.remove(callback);
    }

    public void removeBizCallback(Callback<?> callback) {
        if (callback != null) {
            bizCallbacks.remove(callback);
        }
    }

    public void removeAllBizCallbacks() {
        bizCallbacks.clear();
    }
}
