package com.velrolix.core;

import android.app.Application;
import android.content.Context;

/**
 * Shared state of the SDK core: the app context, the host's ids (app key, channel token, device
 * and user ids, OAID) and the content now playing (video id, live id), for the core's reports.
 */
public class CoreMain {
    private static volatile CoreMain sInstance;

    private volatile Context context;
    private volatile boolean mainProcess;
    private volatile boolean debug;
    private volatile String imei;
    private volatile String appKey;
    private volatile String chToken;
    private volatile String oaid;
    private volatile String userId;
    private volatile String macAddress;
    private volatile String vid;
    private volatile String liveid;

    public static CoreMain getInstance() {
        if (sInstance == null) {
            synchronized (CoreMain.class) {
                if (sInstance == null) {
                    sInstance = new CoreMain();
                }
            }
        }
        return sInstance;
    }

    /** Called from the host's attachBaseContext, before onCreate. */
    public void attachBaseContext(Context base) {
        if (base != null && context == null) {
            Context app = base.getApplicationContext();
            context = app != null ? app : base;
        }
    }

    public void initparams(String imei, String appKey, String chToken) {
        this.imei = imei;
        this.appKey = appKey;
        this.chToken = chToken;
    }

    public void onCreate(Application application, boolean isMainProcess, String oaid, String userId, boolean debug) {
        if (application != null) {
            this.context = application;
        }
        this.mainProcess = isMainProcess;
        this.oaid = oaid;
        this.userId = userId;
        this.debug = debug;
    }

    public Context getContext() {
        return context;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getImei() {
        return imei;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChToken() {
        return chToken;
    }

    public String getOaid() {
        return oaid;
    }

    public String getUserId() {
        return userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }
}
